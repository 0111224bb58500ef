/*
 * Extension helpers let a flow that produces background-category lists emit NetworkResult loading
 * and error states. The error path both reports the throwable to Crashlytics and turns it into a
 * message the collector can show.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<List<BgCategoryModel>>>.emitFetchBackgroundsCategoriesLoading() {
    emit(NetworkResult.loading())
}

internal suspend fun FlowCollector<NetworkResult<List<BgCategoryModel>>>.emitFetchBackgroundsCategoriesError(e: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(e)
    // The exception is recorded before emitting, so it reaches Crashlytics even if emit suspends
    // or throws. A throwable with a null message produces the fixed fallback text instead.
    emit(NetworkResult.error(e.message ?: "Error Occurred"))
}
