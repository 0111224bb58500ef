/*
 * Adapts the activity's onStickerClick to a one-argument function, so a picked sticker goes
 * straight to the activity.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel

internal class StickerClickHandler(private val activity: ArtBoardActivity) :
    Function1<StickersModel, Unit> {
    override fun invoke(sticker: StickersModel) {
        activity.onStickerClick(sticker)
    }

}
