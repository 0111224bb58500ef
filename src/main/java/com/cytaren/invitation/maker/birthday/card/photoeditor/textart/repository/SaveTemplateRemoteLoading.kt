/*
 * Emits one loading result into the collector before the remote template save finishes.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.emitSaveTemplateRemoteLoading() {
    emit(NetworkResult.loading())
}
