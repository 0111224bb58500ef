/*
 * Emits a loading result to a template-list collector. As an operator invoke, an instance is
 * called like a function with the collector as its argument.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchTemplateLoading {

    suspend operator fun invoke(collector: FlowCollector<NetworkResult<List<TemplateModel>>>) {
        collector.emit(NetworkResult.loading())
    }
}
