package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

// Turns the remote insert result into success only when it reported true.
class SaveStickersRemoteMapCollector(
    private val downstream: FlowCollector<NetworkResult<Boolean>>,
) : FlowCollector<NetworkResult<Boolean>> {
    override suspend fun emit(value: NetworkResult<Boolean>) {
        // Null or false data, and any loading or error value, becomes an error; the incoming
        // message is dropped.
        downstream.emit(
            if (value.data != true) NetworkResult.error("Failed to insert sticker remotely repos")
            else NetworkResult.success(true)
        )
    }
}
