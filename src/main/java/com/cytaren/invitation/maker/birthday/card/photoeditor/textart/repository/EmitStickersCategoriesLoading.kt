/*
 * Emits one loading result into a collector of sticker-category results, and does no fetching or
 * error handling itself.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<List<StickersCategoryModel>>>.emitStickersCategoriesLoading() {
    emit(NetworkResult.loading())
}
