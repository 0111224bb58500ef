/*
 * Lets a collector of sticker-list results accept raw nullable lists, turning each list into a
 * success or error result.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import kotlinx.coroutines.flow.FlowCollector

class StickersResultCollector(
    private val downstream: FlowCollector<NetworkResult<List<StickersModel>>>
) : FlowCollector<List<StickersModel>?> {
    override suspend fun emit(value: List<StickersModel>?) {
        // Null and empty lists both map to the same error. For example, an empty list emits the
        // error, and two stickers emit success.
        val result = if (!value.isNullOrEmpty()) {
            NetworkResult.success(value)
        } else {
            NetworkResult.error("No stickers available")
        }
        downstream.emit(result)
    }
}
