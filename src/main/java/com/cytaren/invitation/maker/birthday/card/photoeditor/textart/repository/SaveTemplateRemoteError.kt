/*
 * Reports a failed remote template save by first recording the throwable to Crashlytics, then
 * emitting an error that carries its message, or fixed text when it has none.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.emitSaveTemplateRemoteError(
    e: Throwable
) {
    FirebaseCrashlytics.getInstance().recordException(e)
    emit(
        NetworkResult.error(
            message = e.message ?: "Error Occurred"
        )
    )
}
