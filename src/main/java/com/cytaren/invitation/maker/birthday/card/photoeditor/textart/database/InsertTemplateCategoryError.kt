/*
 * Handles errors from the insert flow. It logs the throwable's message, records it in Crashlytics,
 * then emits an error result with that message to this collector.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import android.util.Log
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<Boolean>>.insertTemplateCategoryError(e: Throwable) {
    Log.d("FIREBASEERROR", "flow  exc " + e.localizedMessage)
    FirebaseCrashlytics.getInstance().recordException(e)
    emit(NetworkResult.error("Error: ${e.message}"))
}
