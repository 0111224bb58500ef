/*
 * Turns a flow of nullable template-category lists into a flow of NetworkResult values. Each
 * upstream emission passes through FetchTemplateCategoriesCollector. Nothing runs until collect is
 * called, and each collect call collects the upstream anew.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchTemplateCategoriesMapper(
    private val upstream: Flow<List<TemplateCategoryModel>?>
) : Flow<NetworkResult<List<TemplateCategoryModel>>> {

    override suspend fun collect(collector: FlowCollector<NetworkResult<List<TemplateCategoryModel>>>) {
        upstream.collect(FetchTemplateCategoriesCollector(collector))
    }
}
