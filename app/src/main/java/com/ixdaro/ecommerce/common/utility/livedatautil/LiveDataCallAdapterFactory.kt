/*
 * Retrofit asks the factory about each service method's return type. For a LiveData type it
 * returns an adapter that wraps every Call in its own LiveData, which sends the request on first
 * activation and posts the result.
 */
package com.ixdaro.ecommerce.common.utility.livedatautil

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods return LiveData<Foo>: the call is sent when the LiveData first becomes
 * active, and its body (null on failure or an HTTP error) is posted once.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit try the next registered adapter factory for any other
        // return type.
        if (getRawType(returnType) != LiveData::class.java) return null
        check(returnType is ParameterizedType) { "LiveData return type must be parameterized as LiveData<Foo>" }
        // The type argument, e.g. User for LiveData<User>, is the body type the converter parses
        // the response into.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<R?>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<R?> = object : LiveData<R?>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // compareAndSet lets only the first activation send the request. Later observers
                // get the value already posted, and a Retrofit Call cannot be enqueued twice.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) = postValue(response.body())

                        override fun onFailure(call: Call<R>, t: Throwable) = postValue(null)
                    })
                }
            }
        }
    }
}
