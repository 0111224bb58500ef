/*
 * Wraps a source flow of Boolean results so each value it emits passes through
 * SaveStickersRemoteMapCollector before reaching the collector.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveStickersRemoteFlow(
    private val source: Flow<NetworkResult<Boolean>>,
) : Flow<NetworkResult<Boolean>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<Boolean>>) {
        // The source runs only when this flow is collected.
        source.collect(SaveStickersRemoteMapCollector(collector))
    }
}
