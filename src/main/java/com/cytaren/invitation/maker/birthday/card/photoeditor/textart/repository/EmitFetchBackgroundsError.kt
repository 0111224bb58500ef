/*
 * Reports a failed background fetch: it records the throwable with Crashlytics, then emits an
 * error result carrying the exception message.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<List<BackgroundModel>>>.emitFetchBackgroundsError(e: Throwable) {
    // Recording happens before the emit, so the report is kept even if the downstream emit throws.
    FirebaseCrashlytics.getInstance().recordException(e)
    val result: NetworkResult<List<BackgroundModel>> = NetworkResult.error(e.message ?: "Error Occurred")
    emit(result)
}
