/*
 * Passes any clicked view straight on to the activity's onLockItemClick handler.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.view.View

private class LockItemClick(private val activity: ArtBoardActivity) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        activity.onLockItemClick(clickedView)
    }
}
