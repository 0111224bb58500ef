/*
 * Logs a throwable to Crashlytics, then emits it to the collector as an error result.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal class SaveTemplateCategoryRemoteError {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<Boolean>>, e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        // Uses the throwable's message, or a fixed fallback text when the message is null.
        collector.emit(NetworkResult.error(e.message ?: "Error Occurred"))
    }
}
