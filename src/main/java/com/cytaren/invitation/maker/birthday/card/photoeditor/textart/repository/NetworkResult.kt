/*
 * Wraps an outcome in one of three subclasses, and each subclass fixes its own status, so callers
 * can branch on either the status or the subclass.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

/**
 * What a repository or remote call gives back: its status, the data on success and a message on
 * error. It is covariant, so Loading and an error fit a flow of any element type.
 */
sealed class NetworkResult<out T>(val status: Status, val data: T? = null, val message: String? = null) {
    class Success<out T>(data: T) : NetworkResult<T>(Status.SUCCESS, data)
    class Error(message: String?) : NetworkResult<Nothing>(Status.ERROR, message = message)
    object Loading : NetworkResult<Nothing>(Status.LOADING)

    companion object {
        /**
         * The factories return the base type. Error and Loading are NetworkResult<Nothing>, so
         * error and loading fit any T.
         */
        fun <T> success(data: T): NetworkResult<T> = Success(data)
        fun <T> error(message: String?): NetworkResult<T> = Error(message)
        fun <T> loading(): NetworkResult<T> = Loading
    }
}
