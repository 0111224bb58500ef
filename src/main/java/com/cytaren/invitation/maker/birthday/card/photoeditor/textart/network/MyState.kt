/*
 * Two end states of a fetch: the data arrived, or it failed.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.network

sealed class MyState {
    object Fetched : MyState()
    object Error : MyState()
}
