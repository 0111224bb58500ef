/*
 * Lets a collector of template results accept raw nullable lists, turning each list into a success
 * or error result.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import kotlinx.coroutines.flow.FlowCollector

class TemplateResultCollector(
    private val downstream: FlowCollector<NetworkResult<List<TemplateModel>>>
) : FlowCollector<List<TemplateModel>?> {
    override suspend fun emit(value: List<TemplateModel>?) {
        // Null and empty lists give the same error. For example, an empty list emits the error,
        // and one template emits success.
        val result = if (!value.isNullOrEmpty()) {
            NetworkResult.success(value)
        } else {
            NetworkResult.error("No Template available")
        }
        downstream.emit(result)
    }
}
