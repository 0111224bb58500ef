/*
 * Rewrites each upstream save result before passing it downstream: only data exactly equal to true
 * becomes success, and anything else becomes an error with a fixed message.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

class SaveTemplateRemoteCollector(
    private val downstream: FlowCollector<NetworkResult<Boolean>>
) : FlowCollector<NetworkResult<Boolean>> {
    override suspend fun emit(value: NetworkResult<Boolean>) {
        // Null data fails this check as well as false, so upstream error messages are replaced.
        val result: NetworkResult<Boolean> = if (value.data != true) {
            NetworkResult.error(
                message = "Failed to insert background remotely repos"
            )
        } else {
            NetworkResult.success(data = true)
        }
        downstream.emit(result)
    }
}
