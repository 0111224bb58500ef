/*
 * Flow adapter that collects the raw category-list source and routes every item through
 * FetchBackgroundsCategoriesCollector. Nothing is emitted until collect is called.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchBackgroundsCategoriesFlow(
    private val source: Flow<List<BgCategoryModel>?>,
) : Flow<NetworkResult<List<BgCategoryModel>>> {

    override suspend fun collect(collector: FlowCollector<NetworkResult<List<BgCategoryModel>>>) {
        source.collect(FetchBackgroundsCategoriesCollector(collector))
    }
}
