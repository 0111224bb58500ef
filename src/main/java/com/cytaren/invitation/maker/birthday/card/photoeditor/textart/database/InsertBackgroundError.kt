/*
 * Reports a failure in three ways: a debug log line tagged FIREBASEERROR, a Crashlytics record,
 * and an error NetworkResult whose text is "Error: " followed by the throwable's message.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import android.util.Log
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.insertBackgroundError(it: Throwable) {
    Log.d("FIREBASEERROR", "flow  exc " + it.localizedMessage)
    FirebaseCrashlytics.getInstance().recordException(it)
    emit(NetworkResult.error("Error: " + it.message))
}
