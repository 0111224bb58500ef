/*
 * Emits a single loading result to a collector of delete results.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.emitDeleteTemplateLoading() {
    emit(NetworkResult.loading())
}
