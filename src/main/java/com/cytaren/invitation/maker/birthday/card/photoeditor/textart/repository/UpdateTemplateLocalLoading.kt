/*
 * Emits one loading result into the collector before the local template update finishes.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.emitUpdateTemplateLocalLoading() {
    emit(NetworkResult.loading())
}
