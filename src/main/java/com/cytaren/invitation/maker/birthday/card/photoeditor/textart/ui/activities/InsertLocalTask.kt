/*
 * Saves a template locally through the view model's repository and shows each result of that save
 * on the activity's progress bar. insertLocalCollector builds a task and runs execute, which
 * returns only when collecting the repository's flow returns. Each response is handled on the main
 * thread. A successful save closes the activity only when the template's status is PENDING.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertLocalTask(
    private val activity: ArtBoardActivity,
    private val templateModel: TemplateModel
) {

    suspend fun execute() {
        // Collecting suspends the caller for as long as the flow keeps emitting.
        activity.viewModel.repo.saveTemplateLocal(templateModel).collect { response ->
            // UI updates for each result run on the main thread
            withContext(Dispatchers.Main) {
                when (response.status) {
                    Status.LOADING -> {
                        println("Shared Flow loading: ${response.message}")
                        FuncsUtil.showProgress(activity.binding.pBar)
                    }

                    Status.SUCCESS -> {
                        println("Shared Flow success: ${response.message}")
                        FuncsUtil.hideProgress(activity.binding.pBar)
                        // Templates with any other status keep the activity open once the bar is
                        // hidden.
                        if (templateModel.status == TemplateStatus.PENDING)
                            activity.finish()
                    }

                    // An error hides the progress and prints the message, but the user is shown
                    // nothing.
                    Status.ERROR -> {
                        FuncsUtil.hideProgress(activity.binding.pBar)
                        println("Shared Flow Error: ${response.message}")
                    }
                }
            }
        }
    }
}

internal suspend fun insertLocalCollector(activity: ArtBoardActivity, templateModel: TemplateModel) =
    InsertLocalTask(activity, templateModel).execute()
