/*
 * Adapts a Retrofit call into a cold Flow that, when collected, suspends until the response
 * arrives and then emits its body once.
 */
package com.ixdaro.ecommerce.common.utility.flowcalladapterfactory

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException

/**
 * A adapter which uses a Flow builder to exposes [Call] as a [Flow].
 **/
class BodyCallAdapter<T: Any>(
    private val responseType: Type
) : CallAdapter<T, Flow<T>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<T>): Flow<T> {
        return flow {
            // A 2xx response with a body resumes the coroutine with that body. A null body becomes
            // a NullPointerException and a non-2xx code becomes an HttpException, and resumeWith
            // rethrows either one to the collector.
            val any: T =
                suspendCancellableCoroutine { continuation ->
                    call.enqueueResponse(continuation) { continuation.resumeWith(it.runCatching { if (it.isSuccessful) body() ?: throw NullPointerException("Response body is null: $it") else throw HttpException(it) }) }
                    call.registerOnCancellation(continuation)
                }
            emit(any)
        }
    }
}
