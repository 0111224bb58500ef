/*
 * Emits one loading result to the given collector and nothing else.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

internal class SaveTemplateLocalLoading {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<Boolean>>) {
        collector.emit(NetworkResult.loading())
    }
}
