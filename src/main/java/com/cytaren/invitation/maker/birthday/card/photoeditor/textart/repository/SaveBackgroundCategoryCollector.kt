/*
 * Re-checks each upstream NetworkResult of a background-category save and forwards a newly built
 * success or error to the wrapped collector.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

class SaveBackgroundCategoryCollector(
    private val collector: FlowCollector<NetworkResult<Boolean>>
) : FlowCollector<NetworkResult<Boolean>> {

    override suspend fun emit(value: NetworkResult<Boolean>) {
        // Only data that is exactly true counts as success. False or null data becomes this error,
        // and no upstream message is passed on.
        val result = if (value.data != true) {
            NetworkResult.error("Failed to insert background remotely repos")
        } else {
            NetworkResult.success(true)
        }
        collector.emit(result)
    }
}
