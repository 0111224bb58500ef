/*
 * Emits one loading result into a collector of sticker-list results, without fetching or recording
 * anything.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<List<StickersModel>>>.emitStickersLoading() {
    emit(NetworkResult.loading())
}
