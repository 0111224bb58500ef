/*
 * Logs a throwable to Crashlytics, then emits an error result whose text puts a fixed prefix
 * before the throwable's message.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal class SaveTemplateLocalError {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<Boolean>>, e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        // A null message is written into the text as the word null.
        collector.emit(
            NetworkResult.error("Error saving template locally: ${e.message}")
        )
    }
}
