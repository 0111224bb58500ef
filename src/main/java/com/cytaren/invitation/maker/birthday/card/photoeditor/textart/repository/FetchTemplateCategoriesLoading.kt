/*
 * Emits a loading result to a collector of template-category results. Because invoke is an
 * operator, an instance is called like a function.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchTemplateCategoriesLoading {

    suspend operator fun invoke(collector: FlowCollector<NetworkResult<List<TemplateCategoryModel>>>) {
        collector.emit(NetworkResult.loading())
    }
}
