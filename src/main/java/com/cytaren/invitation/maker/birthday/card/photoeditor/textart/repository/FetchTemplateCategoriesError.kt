/*
 * Reports a failed fetch of template categories by recording the throwable in Crashlytics and then
 * emitting an error result built from its message.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal class FetchTemplateCategoriesError {

    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<List<TemplateCategoryModel>>>,
        e: Throwable
    ) {
        FirebaseCrashlytics.getInstance().recordException(e)
        // Uses a fixed fallback text when the throwable has no message.
        collector.emit(NetworkResult.error(e.message ?: "Error Occurred"))
    }
}
