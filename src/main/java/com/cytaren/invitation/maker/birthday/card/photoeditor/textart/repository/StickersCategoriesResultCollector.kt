/*
 * Adapts a collector of sticker-category results so it can accept raw nullable lists, wrapping
 * each list in a success or error result.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import kotlinx.coroutines.flow.FlowCollector

class StickersCategoriesResultCollector(
    private val downstream: FlowCollector<NetworkResult<List<StickersCategoryModel>>>
) : FlowCollector<List<StickersCategoryModel>?> {
    override suspend fun emit(value: List<StickersCategoryModel>?) {
        // Null and empty lists both become the same error, so downstream never gets an empty
        // success. An empty list yields the error, and a one-item list yields success.
        val result = if (!value.isNullOrEmpty()) {
            NetworkResult.success(value)
        } else {
            NetworkResult.error("No stickers available")
        }
        downstream.emit(result)
    }
}
