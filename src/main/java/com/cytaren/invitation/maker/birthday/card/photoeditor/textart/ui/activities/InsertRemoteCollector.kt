/*
 * Shows each result of a remote template save as progress-bar and toast feedback on the activity.
 * remoteTemplateCollector returns a collector for a caller to pass to a flow's collect, and emit
 * runs once for each NetworkResult. LOADING shows the bar, while SUCCESS and ERROR hide it. Unlike
 * the local save, emit does not switch dispatcher, so the flow must be collected on the main
 * thread because emit touches views and shows toasts.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.util.Log
import android.widget.Toast
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import kotlinx.coroutines.flow.FlowCollector

internal class InsertRemoteCollector(private val activity: ArtBoardActivity) :
    FlowCollector<NetworkResult<Boolean>> {
    override suspend fun emit(value: NetworkResult<Boolean>) {
        when (value.status) {
            Status.LOADING -> {
                Log.d("VIEWMODEL", "LOADING1")
                println("Shared Flow loading: ${value.message}")
                FuncsUtil.showProgress(activity.binding.pBar)
            }

            Status.SUCCESS -> {
                Log.d("VIEWMODEL", "SUCCESS2")
                println("Shared Flow success: ${value.message}")
                FuncsUtil.hideProgress(activity.binding.pBar)
                // Only SUCCESS tells the user with a toast, and the Boolean payload is never read.
                Toast.makeText(
                    activity,
                    "Template Saved Remote Successfully.",
                    Toast.LENGTH_SHORT
                ).show()
            }

            Status.ERROR -> {
                Log.d("VIEWMODEL", "ERROR3")
                FuncsUtil.hideProgress(activity.binding.pBar)
                println("Shared Flow Error: ${value.message}")
            }
        }
    }

}

internal fun remoteTemplateCollector(activity: ArtBoardActivity) = InsertRemoteCollector(activity)
