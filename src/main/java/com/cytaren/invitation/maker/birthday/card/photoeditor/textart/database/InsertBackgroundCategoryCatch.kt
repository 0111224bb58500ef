/*
 * Reports a failure from the background-category insert flow: logs the message, records the
 * exception with Crashlytics, then emits an error result carrying the exception's message.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import android.util.Log
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.insertBackgroundCategoryError(e: Throwable) {
    Log.d("FIREBASEERROR", "flow  exc ${e.localizedMessage}")
    FirebaseCrashlytics.getInstance().recordException(e)
    emit(NetworkResult.error("Error: ${e.message}"))
}
