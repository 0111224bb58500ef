/*
 * Wraps a bound reference to ArtBoardActivity.onBgCategoryItemClick as a two-argument function, so
 * an adapter can take it as a click callback and pass the clicked position and the category list
 * straight to the activity.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BgCategoryItemClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        ArtBoardActivity::class.java,
        "onBgCategoryItemClick",
        "onBgCategoryItemClick(ILjava/util/List;)V",
        0
    ), Function2<Int, List<BgCategoryModel>, Any?> {
    override fun invoke(pos: Int, list: List<BgCategoryModel>) {
        (receiver as ArtBoardActivity).onBgCategoryItemClick(pos, list)
    }
}
