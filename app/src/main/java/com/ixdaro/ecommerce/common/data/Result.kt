package com.ixdaro.ecommerce.common.data

/**
 * The state of a load: its status, the data on success, the message (and cause) on error.
 */
data class Result<out T>(val status: Status, val data: T?, val message: String?, val throwable: Throwable? = null) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T?): Result<T> = Result(Status.SUCCESS, data, null)

        fun <T> error(message: String?, throwable: Throwable? = null, data: T? = null): Result<T> =
            Result(Status.ERROR, data, message, throwable)

        fun <T> loading(data: T? = null): Result<T> = Result(Status.LOADING, data, null)
    }
}
