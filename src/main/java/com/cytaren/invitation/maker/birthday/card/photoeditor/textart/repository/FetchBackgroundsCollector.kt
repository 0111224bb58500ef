/*
 * Maps each nullable background list from upstream into a success or error result and forwards it
 * to the wrapped collector, one result per upstream item.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import kotlinx.coroutines.flow.FlowCollector

class FetchBackgroundsCollector(
    private val collector: FlowCollector<NetworkResult<List<BackgroundModel>>>,
) : FlowCollector<List<BackgroundModel>?> {

    override suspend fun emit(value: List<BackgroundModel>?) {
        // Null and empty lists both produce the error, and the smart cast after isNullOrEmpty lets
        // the non-null list go into success.
        val result: NetworkResult<List<BackgroundModel>> = if (!value.isNullOrEmpty()) {
            NetworkResult.success(value)
        } else {
            NetworkResult.error("No background available")
        }

        collector.emit(result)
    }
}
