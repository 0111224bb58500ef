/*
 * Adapts the activity's onBgClick to a two-argument function, so a chosen background and its
 * string go straight to the activity.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel

internal class BgClickHandler(private val activity: ArtBoardActivity) :
    Function2<BackgroundModel, String, Unit> {
    override fun invoke(backgroundModel: BackgroundModel, optional: String) {
        activity.onBgClick(backgroundModel, optional)
    }
}
