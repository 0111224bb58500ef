/*
 * Reports a failure by recording the throwable to Crashlytics and then emitting an error
 * NetworkResult that reads "Error: " plus the message, the same text deleteTemplate emits.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.deleteTemplateError(it: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(it)
    emit(NetworkResult.error("Error: " + it.message))
}
