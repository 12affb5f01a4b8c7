package com.ixdaro.ecommerce.common.utility.livedatautil

import com.ixdaro.ecommerce.common.request.Status

/**
 * A value loaded for a screen with its status: the data on success, the message (and cause) on
 * error, whether loading is under way while loading.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?, val throwable: Throwable? = null, val isLoading: Boolean = status == Status.LOADING) {

    /** The error message, under the name the screens read it by. */
    val error: String?
        get() = message

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String?, throwable: Throwable? = null): Resource<T> = Resource(Status.ERROR, null, message, throwable)

        fun <T> failure(message: String?, throwable: Throwable? = null): Resource<T> = error(message, throwable)

        /** [isLoading] true while the request runs, false once it has ended. */
        fun <T> loading(isLoading: Boolean? = true): Resource<T> = Resource(Status.LOADING, null, null, null, isLoading ?: true)
    }
}
