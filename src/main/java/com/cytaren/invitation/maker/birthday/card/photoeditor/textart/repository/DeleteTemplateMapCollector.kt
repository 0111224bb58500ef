/*
 * Wraps a downstream collector and rebuilds each delete outcome as a new success or error result
 * before passing it on.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

class DeleteTemplateMapCollector(
    private val collector: FlowCollector<NetworkResult<Boolean>>,
) : FlowCollector<NetworkResult<Boolean>> {

    override suspend fun emit(value: NetworkResult<Boolean>) {
        // Only data exactly equal to true counts as success; false or null data becomes an error,
        // whatever the incoming status.
        val result: NetworkResult<Boolean> = if (value.data != true) {
            NetworkResult.error("Failed to delete Template")
        } else {
            NetworkResult.success(true)
        }

        collector.emit(result)
    }
}
