/*
 * Records a failed sticker-list load as a non-fatal Crashlytics exception, then emits an error
 * result built from the throwable's message.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<List<StickersModel>>>.emitStickersError(e: Throwable) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.recordException(e)
    // A throwable with a null message still yields an error result, carrying the fixed fallback
    // text.
    emit(NetworkResult.error(e.message ?: "Error Occurred"))
}
