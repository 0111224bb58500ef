/*
 * Whether an internet-capable network is present, as NetworkStatusTracker emits it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.network

sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
