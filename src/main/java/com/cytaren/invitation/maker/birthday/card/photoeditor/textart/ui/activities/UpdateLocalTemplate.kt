/*
 * Applies a local template update by collecting the repository's result flow and reflecting each
 * emission in the activity's progress bar, closing the activity on success for pending templates;
 * the internal wrapper simply delegates to it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateLocalTemplate(activity: ArtBoardActivity, cardModel: TemplateModel) {
    // collect suspends the caller until the flow completes, handling emissions one at a time in
    // order.
    activity.viewModel.repo.updateTemplateLocal(cardModel).collect { result ->
        withContext(Dispatchers.Main) {
            when (result.status) {
                Status.ERROR -> {
                    FuncsUtil.hideProgress(activity.binding.pBar)
                    System.out.println("Shared Flow Error: ${result.message}")
                }
                Status.SUCCESS -> {
                    System.out.println("Shared Flow success: ${result.message}")
                    FuncsUtil.hideProgress(activity.binding.pBar)
                    // Only a PENDING template closes the editor after saving; any other status
                    // leaves the activity open.
                    if (cardModel.status == TemplateStatus.PENDING) activity.finish()
                }
                Status.LOADING -> {
                    System.out.println("Shared Flow loading: ${result.message}")
                    FuncsUtil.showProgress(activity.binding.pBar)
                }
                else -> {

                }
            }
        }
    }
}

internal suspend fun updateLocalCollector(activity: ArtBoardActivity, cardModel: TemplateModel) =
    updateLocalTemplate(activity, cardModel)
