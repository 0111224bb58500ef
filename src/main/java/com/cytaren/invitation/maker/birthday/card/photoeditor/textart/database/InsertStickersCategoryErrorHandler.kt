/*
 * Reports a failed sticker-category insert to Crashlytics, then emits an error result with the
 * exception message to the flow collector.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.FlowCollector

class InsertStickersCategoryErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<Boolean>>,
        e: Throwable
    ) {
        FirebaseCrashlytics.getInstance().recordException(e)
        // A null exception message appears in the text as "Error: null".
        collector.emit(NetworkResult.error("Error: ${e.message}"))
    }
}
