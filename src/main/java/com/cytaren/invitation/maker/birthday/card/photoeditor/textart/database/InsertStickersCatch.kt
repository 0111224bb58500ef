/*
 * Reports a sticker insert failure: records the exception with Crashlytics and emits an error
 * result carrying the exception's message, without logging.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.insertStickersError(e: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(e)
    emit(NetworkResult.error("Error: ${e.message}"))
}
