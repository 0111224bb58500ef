/*
 * Maps each upstream result into a Boolean outcome for the wrapped collector.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

class SaveBackgroundRemoteCollector<T>(private val collector: FlowCollector<NetworkResult<Boolean>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            if ((value as NetworkResult<*>).data != true) {
                    NetworkResult.error("Failed to insert background remotely repos")
            } else {
                NetworkResult.success(true)
            }
        )
    }
}
