/*
 * Wraps a flow of nullable background lists so that collecting it yields results: each upstream
 * list passes through FetchBackgroundsCollector, and upstream exceptions reach the caller
 * uncaught.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchBackgroundsFlow(
    private val source: Flow<List<BackgroundModel>?>,
) : Flow<NetworkResult<List<BackgroundModel>>> {

    override suspend fun collect(collector: FlowCollector<NetworkResult<List<BackgroundModel>>>) {
        source.collect(FetchBackgroundsCollector(collector))
    }
}
