/*
 * Wraps an upstream save-result flow so that each collection routes values through
 * SaveTemplateRemoteCollector, which turns every value into success or error before the caller
 * sees it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveTemplateRemoteFlow(
    private val upstream: Flow<NetworkResult<Boolean>>
) : Flow<NetworkResult<Boolean>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<Boolean>>) {
        upstream.collect(
            SaveTemplateRemoteCollector(collector)
        )
    }
}
