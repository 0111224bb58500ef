/*
 * Turns the platform's network callbacks into a flow. Collecting networkStatus registers a
 * callback for internet-capable networks, and each callback event becomes one emitted status.
 * Cancelling the collection unregisters the callback.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Reports each change of internet connectivity while networkStatus is collected.
 */
class NetworkStatusTracker(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The flow is cold: every collector registers its own callback, and nothing is emitted before
     * the first callback event.
     */
    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend does not suspend, so it can be called from the callback methods.
                trySend(NetworkStatus.Available)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Unavailable)
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
        // Suspends until the collector cancels, and only then unregisters the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
