/*
 * Reports a failed delete on a collector of delete results: it records the throwable with
 * Crashlytics, then emits an error result.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.emitDeleteTemplateError(e: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(e)
    // A null exception message falls back to a generic error text.
    val result: NetworkResult<Boolean> = NetworkResult.error(e.message ?: "Error Occurred")
    emit(result)
}
