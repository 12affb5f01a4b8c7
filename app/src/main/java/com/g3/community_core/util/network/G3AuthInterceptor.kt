/*
 * Rewrites each outgoing request using the shared G3CommunityCore config and the stored user
 * token. It appends vendor, language and country query parameters to the existing URL and leaves
 * the method and body unchanged. It then adds an auth header and a device-type header before
 * passing the request on. Unlike AuthInterceptor, it takes the vendorCode value from
 * sourceVendorCode and the API key from sourceApiKey.
 */
package com.g3.community_core.util.network

import com.g3.community_core.G3CommunityCore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class G3AuthInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val g3Config = G3CommunityCore.instance.config
        val sourceVendorCode = g3Config?.sourceVendorCode.orEmpty()
        val languageFilter = g3Config?.languageFilter.orEmpty()
        val country = g3Config?.countryCode.orEmpty()

        val originalRequest = chain.request()
        val oldUrl = originalRequest.url
        val newUrlBuilder = oldUrl.newBuilder()

        // Add query parameters
        if (sourceVendorCode.isNotBlank() && oldUrl.queryParameter("vendorCode").isNullOrBlank())
            // The value comes from sourceVendorCode and is added only when the URL has no
            // non-blank vendorCode, so ?vendorCode=A keeps A and gets no second entry.
            newUrlBuilder.addQueryParameter("vendorCode", sourceVendorCode)
        if (languageFilter.isNotBlank())
            newUrlBuilder.addQueryParameter("languageFilter", languageFilter)
        if (country.isNotBlank()) {
            newUrlBuilder.addQueryParameter("countryFilter", country)
        }

        // Rebuild request with modified URL
        val requestBuilder = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)
            .url(newUrlBuilder.build())

        // Add headers based on token state
        val apiKey = g3Config?.sourceApiKey.orEmpty()
        val token = G3CommunityCore.instance.sharedPreferenceManager.getUserToken()
        // Same rule as AuthInterceptor: token only once config is fetched, else apikey if set.
        if (G3CommunityCore.instance.isConfigFetched && !token.isNullOrBlank()) {
            requestBuilder.addHeader("x-access-token", token)
        } else if (apiKey.isNotBlank()) {
            // With no usable token and a blank sourceApiKey, no auth header is sent at all.
            requestBuilder.addHeader("apikey", apiKey)
        }
        // This header is added whichever auth branch ran, even when no auth header was added.
        requestBuilder.addHeader("device-type", "android")

        return chain.proceed(requestBuilder.build())
    }
}
