/*
 * Reports a failed template fetch. The throwable is recorded in Crashlytics first. Then an error
 * result goes to the collector, carrying the throwable's message or a fixed fallback text when it
 * has none.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal class FetchTemplateError {

    suspend operator fun invoke(collector: FlowCollector<NetworkResult<List<TemplateModel>>>, e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        collector.emit(NetworkResult.error(e.message ?: "Error Occurred"))
    }
}
