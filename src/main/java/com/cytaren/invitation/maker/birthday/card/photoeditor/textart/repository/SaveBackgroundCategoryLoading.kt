/*
 * Emits a loading result to a collector of background-category save results.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

internal class SaveBackgroundCategoryLoading {

    suspend operator fun invoke(collector: FlowCollector<NetworkResult<Boolean>>) {
        collector.emit(NetworkResult.loading())
    }
}
