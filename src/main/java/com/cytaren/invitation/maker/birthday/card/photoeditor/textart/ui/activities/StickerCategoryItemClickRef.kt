/*
 * Wraps a bound reference to ArtBoardActivity.onStickerCategoryItemClick as a two-argument
 * function, so an adapter can take it as a click callback and pass the clicked position and the
 * sticker category list straight to the activity.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StickerCategoryItemClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        ArtBoardActivity::class.java,
        "onStickerCategoryItemClick",
        "onStickerCategoryItemClick(ILjava/util/List;)V",
        0
    ), Function2<Int, List<StickersCategoryModel>, Any?> {
    override fun invoke(pos: Int, list: List<StickersCategoryModel>) {
        (receiver as ArtBoardActivity).onStickerCategoryItemClick(pos, list)
    }
}
