/*
 * Records a failure in Crashlytics, then emits it downstream as an error result.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<Boolean>>.saveStickersCategoryRemoteError(e: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(e)
    // A throwable without a message gets a fixed fallback text.
    emit(
        NetworkResult.error(
            e.message ?: "Error Occurred"
        )
    )
}
