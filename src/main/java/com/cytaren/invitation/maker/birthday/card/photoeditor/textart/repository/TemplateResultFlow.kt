/*
 * Wraps a flow of nullable template lists so that collecting it yields one result for each list
 * the source emits.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemplateResultFlow(
    private val source: Flow<List<TemplateModel>?>
) : Flow<NetworkResult<List<TemplateModel>>> {
    override suspend fun collect(
        collector: FlowCollector<NetworkResult<List<TemplateModel>>>
    ) {
        // Source exceptions pass through uncaught to the caller of collect.
        source.collect {
            // A stateless adapter is created for each item over the same downstream, so results
            // arrive in source order.
            TemplateResultCollector(collector).emit(it)
        }
    }
}
