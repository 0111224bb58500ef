/*
 * Wraps a flow of save results so that each collection passes every upstream value through
 * SaveBackgroundCategoryCollector before it reaches the caller's collector.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveBackgroundCategoryMapper(
    private val upstream: Flow<NetworkResult<Boolean>>
) : Flow<NetworkResult<Boolean>> {

    override suspend fun collect(collector: FlowCollector<NetworkResult<Boolean>>) {
        upstream.collect(SaveBackgroundCategoryCollector(collector))
    }
}
