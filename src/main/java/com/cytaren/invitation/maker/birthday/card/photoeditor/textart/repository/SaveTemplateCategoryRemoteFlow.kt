/*
 * Wraps a source flow so each value it emits is rewritten by
 * SaveTemplateCategoryRemoteMapCollector before reaching the downstream collector.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveTemplateCategoryRemoteFlow(
    private val source: Flow<NetworkResult<Boolean>>,
) : Flow<NetworkResult<Boolean>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<Boolean>>) {
        // The source starts only when this flow is collected.
        source.collect(SaveTemplateCategoryRemoteMapCollector(collector))
    }
}
