/*
 * Sealed network-call state that callers can match exhaustively with when.
 */
package com.g3.community_core.data.model.generic

sealed class NetworkResult<out T>(
    val data: T? = null,
    val message: String? = null,
    val throwable: Throwable? = null
) {

    class Success<T>(data: T?) : NetworkResult<T>(data)
    /**
     * Only Error needs a message, and it can still carry partial data and the cause.
     */
    class Error<T>(message: String, throwable: Throwable? = null, data: T? = null) :
        NetworkResult<T>(data, message, throwable)

    class Loading<T>(data: T? = null) : NetworkResult<T>(data)
    class InitialState<T> : NetworkResult<T>()

}
