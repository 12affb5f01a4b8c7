/*
 * Chooses a Flow adapter for each Retrofit service method based on its declared return type.
 */
package com.ixdaro.ecommerce.common.utility.flowcalladapterfactory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

class FlowCallAdapterFactory
    @JvmOverloads constructor(private val timeout: Long = 3) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try its other adapter factories, so methods that do not
        // return Flow are unaffected.
        if (getRawType(returnType) != Flow::class.java) return null
        check(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        // The upper bound unwraps variance, so Flow<out User> yields User. Flow<User> goes to
        // BodyCallAdapter, while Flow<Response<User>> passes on to FlowCallAdapter with User as
        // the body type.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != Response::class.java) {
            return BodyCallAdapter<Any>(responseType)
        }
        check(responseType is ParameterizedType) { "Response must be parameterized as Response<Foo> or Response<out Foo>" }
        val successBodyType = getParameterUpperBound(0, responseType)
        return FlowCallAdapter<Any>(successBodyType, timeout)
    }
}
