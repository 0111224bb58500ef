/*
 * Exposes connectivity to the UI as LiveData by mapping each status from the tracker's flow onto a
 * MyState; asLiveData collects the flow only while the LiveData has active observers.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

class NetworkStatusViewModel(networkStatusTracker: NetworkStatusTracker) : ViewModel() {

    /**
     * Unavailable becomes Error and Available becomes Fetched, with the mapping run on
     * Dispatchers.IO.
     */
    val state: LiveData<MyState> = networkStatusTracker.networkStatus.map { status ->
        when (status) {
            NetworkStatus.Unavailable -> MyState.Error
            NetworkStatus.Available -> MyState.Fetched
        }
    }.asLiveData(Dispatchers.IO) // To shift execution to background thread

}
