/*
 * Logs a failed template save to Crashlytics and emits a prefixed error result.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<Boolean>>.saveFavouriteTemplateError(e: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(e)
    // A null message is still interpolated and prints as the text null after the prefix.
    emit(
        NetworkResult.error(
            "Error saving template locally: ${e.message}"
        )
    )
}
