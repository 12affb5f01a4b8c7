/*
 * Lets Retrofit methods whose return type is a raw Call carry their own timeout: the factory reads
 * a Timeout annotation and applies it to the Call's own timeout before handing the same Call back.
 */
package com.g3.community_core.util.network

import com.g3.community_core.di.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class TimeoutCallAdapterFactory : CallAdapter.Factory() {
    companion object {
        fun create() = TimeoutCallAdapterFactory()
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Without the annotation, the adapter leaves the call's timeout untouched.
        val timeout =
            annotations.firstOrNull { it is Timeout } as Timeout?
        val adapter =
            retrofit.nextCallAdapter(this, returnType, annotations)

        // Returning null lets Retrofit ask other factories to handle non-Call return types.
        return if (getRawType(returnType) != Call::class.java) {
            null
        } else object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Call<Any> {
                timeout?.let {
                    call.timeout()
                        .timeout(it.value.toLong(), it.unit)
                }
                return call
            }
        }
    }
}
