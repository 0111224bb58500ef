/*
 * Records a failed sticker-category load as a non-fatal Crashlytics exception, then emits an error
 * result to this collector.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<List<StickersCategoryModel>>>.emitStickersCategoriesError(e: Throwable) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.recordException(e)
    // When the throwable has no message, the fixed fallback text is used, so an error result is
    // still emitted.
    emit(NetworkResult.error(e.message ?: "Error Occurred"))
}
