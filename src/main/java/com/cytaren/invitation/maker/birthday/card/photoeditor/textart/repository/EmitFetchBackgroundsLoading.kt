/*
 * Sends a single loading state to a collector of background-list results, suspending until the
 * downstream collector accepts it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<List<BackgroundModel>>>.emitFetchBackgroundsLoading() {
    emit(NetworkResult.loading())
}
