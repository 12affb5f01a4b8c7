package com.ixdaro.ecommerce.common.utility.flowcalladapterfactory

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends the call; its response goes to [onResponse], a transport failure resumes [continuation] with the error. */
internal fun <T, R> Call<T>.enqueueResponse(continuation: Continuation<R>, onResponse: (Response<T>) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = onResponse(response)

        override fun onFailure(call: Call<T>, t: Throwable) = continuation.resumeWithException(t)
    })
}

/** Cancels the call when the waiting coroutine is cancelled. */
internal fun Call<*>.registerOnCancellation(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation {
        try {
            cancel()
        } catch (ex: Throwable) {
            // Cancelling an already finished call has nothing to undo.
        }
    }
}
