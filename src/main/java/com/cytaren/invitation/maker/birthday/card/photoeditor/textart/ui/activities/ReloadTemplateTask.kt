package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import kotlinx.coroutines.delay

internal class ReloadTemplateTask(private val activity: ArtBoardActivity) {

    suspend fun execute() {
        // Animation starts 500 ms later; cancelling during the wait skips it.
        delay(500)
        activity.artBoard.animateAllViews()
    }
}
