/*
 * Wraps an operation's outcome as a Status plus optional data, message and throwable, and the
 * companion factories build each state.
 */
package com.ixdaro.ecommerce.common.response

data class Result<out T> (val status: Status, val data: T?, val message: String?,
                          val throwable: Throwable? = null) {
    companion object {
        fun <T> success(data: T): Result<T> {
            // A success never carries a message.
            return Result(Status.SUCCESS, data, null)
        }

        fun <T> error(message: String, throwable: Throwable? = null, data: T? = null): Result<T> {
            // Any data passed in is kept alongside the message and cause.
            return Result(Status.ERROR, data, message, throwable)
        }

        fun <T> loading(data: T? = null, isLoading: Boolean = false): Result<T> {
            return Result(Status.LOADING, data, null)
        }
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
