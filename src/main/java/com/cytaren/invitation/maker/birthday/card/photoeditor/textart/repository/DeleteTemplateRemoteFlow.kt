/*
 * Adapts a source flow of delete results so that, when it is collected, every item passes through
 * DeleteTemplateMapCollector before reaching the caller.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteTemplateRemoteFlow(
    private val source: Flow<NetworkResult<Boolean>>,
) : Flow<NetworkResult<Boolean>> {

    override suspend fun collect(collector: FlowCollector<NetworkResult<Boolean>>) {
        source.collect(DeleteTemplateMapCollector(collector))
    }
}
