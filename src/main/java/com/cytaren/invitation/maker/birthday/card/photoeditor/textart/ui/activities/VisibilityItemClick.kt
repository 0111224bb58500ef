/*
 * Click callback that relays the clicked view to ArtBoardActivity.onVisibilityItemClick without
 * inspecting it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.view.View

private class VisibilityItemClick(private val activity: ArtBoardActivity) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        activity.onVisibilityItemClick(clickedView)
    }
}
