/*
 * Adapts a Retrofit call into a cold Flow that emits the whole Response, including its code and
 * headers, once the call completes.
 */
package com.ixdaro.ecommerce.common.utility.flowcalladapterfactory

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response

/**
 * A adapter which uses a Flow builder to exposes [Call] as a [Flow].
 **/
class FlowCallAdapter<T: Any>(
    private val responseType: Type,
    timeout: Long
) : CallAdapter<T, Flow<Response<T>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<T>): Flow<Response<T>> {
        return flow {
            // Unlike the body adapter, a 2xx response with a null body is emitted as it is. Only a
            // non-2xx code fails, resuming the collector with an HttpException.
            val any: Response<T> =
                suspendCancellableCoroutine { continuation ->
                    call.enqueueResponse(continuation) { continuation.resumeWith(it.runCatching { if (it.isSuccessful) this else throw HttpException(it) }) }
                    call.registerOnCancellation(continuation)
                }
            emit(any)
        }
    }
}
