/*
 * Helpers turn template-list flows into NetworkResult flows. The loading and error emitters run on
 * a FlowCollector, while fetchDataAsNetworkResults wraps each upstream list as a success. Loading
 * or error states are never produced by the mapping itself.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<NetworkResult<List<TemplateModel>>>.emitFetchDataLoading() {
    emit(NetworkResult.loading())
}

internal suspend fun FlowCollector<NetworkResult<List<TemplateModel>>>.emitFetchDataError(e: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(e)
    // A null exception message falls back to a fixed string, so the error result always carries
    // text.
    emit(NetworkResult.error(e.message ?: "Error Occur"))
}

private suspend fun FlowCollector<NetworkResult<List<TemplateModel>>>.emitFetchDataSuccess(list: List<TemplateModel>) {
    emit(NetworkResult.success(list))
}

/**
 * Each upstream list, including an empty one, becomes a success result. Exceptions from upstream
 * pass through map uncaught, so callers must pair this with emitFetchDataError themselves.
 */
internal fun Flow<List<TemplateModel>>.fetchDataAsNetworkResults(): Flow<NetworkResult<List<TemplateModel>>> =
    map<List<TemplateModel>, NetworkResult<List<TemplateModel>>> { NetworkResult.success(it) }
