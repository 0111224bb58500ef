/*
 * Collecting this flow collects the wrapped flow through SaveStickersCategoryRemoteCollector, so
 * downstream receives only success(true) or error results, one per upstream value.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveStickersCategoryRemoteFlow(private val flow: Flow<NetworkResult<Boolean>>) :
    Flow<NetworkResult<Boolean>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<Boolean>>) {
        flow.collect(SaveStickersCategoryRemoteCollector(collector))
    }
}
