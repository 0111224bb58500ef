/*
 * Wraps a flow of nullable sticker lists so that collecting it yields one result for each list the
 * source emits.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StickersResultFlow(
    private val source: Flow<List<StickersModel>?>
) : Flow<NetworkResult<List<StickersModel>>> {
    override suspend fun collect(
        collector: FlowCollector<NetworkResult<List<StickersModel>>>
    ) {
        // Source exceptions are not caught here, and they propagate to the caller of collect.
        source.collect {
            // Each item gets its own stateless adapter over the same downstream, so results arrive
            // in source order.
            StickersResultCollector(collector).emit(it)
        }
    }
}
