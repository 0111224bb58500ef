/*
 * Favourite lists get the same NetworkResult wrapping as templates: explicit emitters for loading
 * and error, plus a mapping operator that marks every list as a success. Errors are logged to
 * Crashlytics before they are emitted to collectors.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.FavouriteModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<NetworkResult<List<FavouriteModel>>>.emitFetchFavouriteLoading() {
    emit(NetworkResult.loading())
}

internal suspend fun FlowCollector<NetworkResult<List<FavouriteModel>>>.emitFetchFavouriteError(e: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(e)
    // The exception is recorded first, then a null message is replaced by the fallback string in
    // the error result.
    emit(NetworkResult.error(e.message ?: "Error Occur"))
}

private suspend fun FlowCollector<NetworkResult<List<FavouriteModel>>>.emitFetchFavouriteSuccess(list: List<FavouriteModel>) {
    emit(NetworkResult.success(list))
}

/**
 * Each emitted list, even an empty one, becomes a success result. Upstream failures are not
 * converted here, so the flow terminates with the exception unless a caller catches it and uses
 * emitFetchFavouriteError.
 */
internal fun Flow<List<FavouriteModel>>.fetchFavouriteAsNetworkResults(): Flow<NetworkResult<List<FavouriteModel>>> =
    map<List<FavouriteModel>, NetworkResult<List<FavouriteModel>>> { NetworkResult.success(it) }
