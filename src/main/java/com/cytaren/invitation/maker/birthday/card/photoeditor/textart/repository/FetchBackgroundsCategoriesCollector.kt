/*
 * Turns each nullable category list from an upstream flow into a result for the wrapped collector,
 * so callers see success or error instead of raw lists.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import kotlinx.coroutines.flow.FlowCollector

class FetchBackgroundsCategoriesCollector(
    private val collector: FlowCollector<NetworkResult<List<BgCategoryModel>>>,
) : FlowCollector<List<BgCategoryModel>?> {

    override suspend fun emit(value: List<BgCategoryModel>?) {
        // An empty list is treated like null: an empty list yields the error, while a list of two
        // categories passes through as success.
        val result: NetworkResult<List<BgCategoryModel>> = if (!value.isNullOrEmpty()) {
            NetworkResult.success(value)
        } else {
            NetworkResult.error("No background categories available")
        }

        collector.emit(result)
    }
}
