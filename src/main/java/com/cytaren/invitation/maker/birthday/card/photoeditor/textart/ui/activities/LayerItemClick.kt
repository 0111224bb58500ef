/*
 * Click callback that forwards the clicked view unchanged to ArtBoardActivity.onLayerItemClick.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.view.View

private class LayerItemClick(private val activity: ArtBoardActivity) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        activity.onLayerItemClick(clickedView)
    }
}
