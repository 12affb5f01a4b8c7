package com.ixdaro.ecommerce.common.data.remote

import okhttp3.Interceptor
import okhttp3.Response

class MockInterceptor : Interceptor {

    /** Mock interceptor is NOT meant for the purposes of actual running the App
     * It is only intended for Testing and bound to be used only in DEBUG mode */
     override fun intercept(chain: Interceptor.Chain): Response {
        // Fails every request it sees, so it must not be added to a client that makes real calls.
        throw IllegalAccessError("MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode")

    }
}
