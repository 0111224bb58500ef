/*
 * Handles a failed background-category save by recording the throwable in Crashlytics, then
 * emitting an error result with its message or a fixed fallback text.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal class SaveBackgroundCategoryError {

    suspend operator fun invoke(collector: FlowCollector<NetworkResult<Boolean>>, e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        collector.emit(NetworkResult.error(e.message ?: "Error Occurred"))
    }
}
