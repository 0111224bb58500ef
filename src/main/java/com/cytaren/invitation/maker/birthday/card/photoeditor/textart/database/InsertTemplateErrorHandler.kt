/*
 * Logs a failed template insert at debug level, records it in Crashlytics and emits an error
 * result to the collector, so the flow delivers a value instead of rethrowing.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import android.util.Log

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.FlowCollector

class InsertTemplateErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<Boolean>>,
        e: Throwable
    ) {
        Log.d("FIREBASEERROR", "flow  exc ${e.localizedMessage}")
        FirebaseCrashlytics.getInstance().recordException(e)
        collector.emit(NetworkResult.error("Error: ${e.message}"))
    }
}
