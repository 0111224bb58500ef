/*
 * Wraps a flow of nullable sticker-category lists so that collecting it yields one result for each
 * list the source emits.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StickersCategoriesResultFlow(
    private val source: Flow<List<StickersCategoryModel>?>
) : Flow<NetworkResult<List<StickersCategoryModel>>> {
    override suspend fun collect(
        collector: FlowCollector<NetworkResult<List<StickersCategoryModel>>>
    ) {
        // Exceptions thrown by the source are not caught here, so they reach whoever calls
        // collect.
        source.collect {
            // A new stateless adapter is built for each item around the same downstream collector,
            // so results keep the source's order.
            StickersCategoriesResultCollector(collector).emit(it)
        }
    }
}
