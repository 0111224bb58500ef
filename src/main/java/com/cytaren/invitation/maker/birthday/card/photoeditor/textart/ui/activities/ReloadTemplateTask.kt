package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ReloadTemplateTask(private val activity: ArtBoardActivity) {

    suspend fun execute() {
        // Animation starts 500 ms later; cancelling during the wait skips it.
        delay(500)
        activity.artBoard.animateAllViews()
    }
}

// Views are animated on the main thread, wherever the caller runs.
internal suspend fun reloadTemplateFollowUp(activity: ArtBoardActivity) =
    withContext(Dispatchers.Main) { ReloadTemplateTask(activity).execute() }
