/*
 * Emits one loading result into the receiving collector before any outcome.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<Boolean>>.saveFavouriteTemplateLoading() {
    emit(NetworkResult.loading())
}
