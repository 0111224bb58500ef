/*
 * Adapts each nullable list of template categories from an upstream flow into a NetworkResult and
 * forwards it to the wrapped collector, so every upstream value yields exactly one result
 * downstream.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import kotlinx.coroutines.flow.FlowCollector

class FetchTemplateCategoriesCollector(
    private val collector: FlowCollector<NetworkResult<List<TemplateCategoryModel>>>
) : FlowCollector<List<TemplateCategoryModel>?> {

    override suspend fun emit(value: List<TemplateCategoryModel>?) {
        // A null list and an empty list both give the same error result.
        val result = if (value.isNullOrEmpty()) {
            NetworkResult.error("No templates categories available")
        } else {
            NetworkResult.success(value)
        }
        collector.emit(result)
    }
}
