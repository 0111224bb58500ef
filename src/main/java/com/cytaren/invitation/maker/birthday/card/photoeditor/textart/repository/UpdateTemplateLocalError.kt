/*
 * Reports a failed local template update by recording the throwable to Crashlytics, then emitting
 * an error whose text prefixes its message; a null message shows as "null".
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.emitUpdateTemplateLocalError(
    e: Throwable
) {
    FirebaseCrashlytics.getInstance().recordException(e)
    emit(
        NetworkResult.error(
            message = "Error saving template locally: ${e.message}"
        )
    )
}
