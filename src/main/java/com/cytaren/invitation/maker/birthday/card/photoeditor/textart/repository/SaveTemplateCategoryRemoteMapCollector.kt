package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import kotlinx.coroutines.flow.FlowCollector

// Turns the remote insert result into success only when it reported true.
class SaveTemplateCategoryRemoteMapCollector(
    private val downstream: FlowCollector<NetworkResult<Boolean>>,
) : FlowCollector<NetworkResult<Boolean>> {
    override suspend fun emit(value: NetworkResult<Boolean>) {
        // Anything but data equal to true, including loading and error values, becomes this error;
        // the original message is lost.
        downstream.emit(
            if (value.data != true) NetworkResult.error("Failed to insert template remotely repos")
            else NetworkResult.success(true)
        )
    }
}
