package com.g3.community_core.util.network

import com.g3.community_core.G3CommunityCore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

/**
 * [Interceptor] responsible for attaching all required headers and query parameters
 * to outgoing network requests. If the access token is unavailable
 * the interceptor will automatically fall back to sending the API key.
 */
class AuthInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val g3Config = G3CommunityCore.instance.config
        val sourceVendorCode = g3Config?.sourceVendorCode.orEmpty()
        val vendorCode = g3Config?.vendorCode.orEmpty()
        val languageFilter = g3Config?.languageFilter.orEmpty()
        val country = g3Config?.countryCode.orEmpty()

        // The URL is rebuilt from the original, so parameters already present stay and new ones
        // are appended after them.
        val originalHttpUrl = chain.request().url
        val urlBuilder = originalHttpUrl.newBuilder()
        val originalRequest = chain.request()

        // Add query parameters
        if (vendorCode.isNotBlank()) urlBuilder.addQueryParameter("vendorCode", vendorCode)
        // sourceVendorCode goes on the query only for non-GET requests; POST and PUT also get it
        // in the body.
        if (sourceVendorCode.isNotBlank() && originalRequest.method != "GET")
            urlBuilder.addQueryParameter("sourceVendorCode", sourceVendorCode)
        if (languageFilter.isNotBlank())
            urlBuilder.addQueryParameter("languageFilter", languageFilter)
        if (country.isNotBlank()) {
            urlBuilder.addQueryParameter("countryFilter", country)
        }

        val newBody = originalRequest.body
        // Only modify body if it's a POST or PUT request
        val modifiedBody = if (originalRequest.method == "POST" || originalRequest.method == "PUT") {
            buildRequestBody(newBody)
        } else {
            newBody
        }

        val requestBuilder = originalRequest.newBuilder()
            .method(originalRequest.method, modifiedBody)
            .url(urlBuilder.build())

        val apiKey = g3Config?.communityApiKey.orEmpty()
        val token = G3CommunityCore.instance.sharedPreferenceManager.getUserToken()
        // The access token is used only after config is fetched; otherwise the API key is sent,
        // and with neither set no auth header is added.
        if (G3CommunityCore.instance.isConfigFetched && !token.isNullOrBlank()) {
            requestBuilder.addHeader("x-access-token", token)
        } else {
            if (apiKey.isNotBlank()) {
                requestBuilder.addHeader("apikey", apiKey)
            }
        }
        // Added after the auth header, so both headers are present on every request.
        requestBuilder.addHeader("device-type", "android")

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Extracts the original request body as a JSON string and merges required fields
     * such as country, vendorCode, and sourceVendorCode into it.
     */

    private fun buildRequestBody(originalBody: RequestBody?): RequestBody? {
        val g3Config = G3CommunityCore.instance.config
        val sourceVendorCode = g3Config?.sourceVendorCode.orEmpty()
        val vendorCode = g3Config?.vendorCode.orEmpty()
        val country = g3Config?.countryCode.orEmpty()
        // A body that fails to read becomes null here and is then treated like an empty body.
        val originalBodyString = originalBody?.let { readBodyAsString(it) }

        return try {
            // A non-empty body must be a JSON object; an array or other text throws JSONException
            // and the original body is sent unchanged.
            if (!originalBodyString.isNullOrBlank()) {
                val json = JSONObject(originalBodyString)
                // put overwrites any caller-supplied country, vendorCode or sourceVendorCode with
                // config values, blank ones included.
                json.put("country", country)
                json.put("vendorCode", vendorCode)
                json.put("sourceVendorCode", sourceVendorCode)
                val newJsonRaw = json.toString()
                newJsonRaw.toRequestBody(originalBody?.contentType())
            } else {
                // An empty or missing body is replaced with a new object using the key
                // countryFilter rather than country, and without sourceVendorCode.
                val json = JSONObject().apply {
                    put("vendorCode", vendorCode)
                    put("countryFilter", country)
                }.toString()
                json.toRequestBody(originalBody?.contentType())
            }
        } catch (e: JSONException) {
            G3CommunityCore.instance.logger.logWithThrowable("", e)
            originalBody
        }
    }

    /*
    * Reads the RequestBody content as a UTF-8 string.
    * Returns null if the body is unreadable.
    * */
    private fun readBodyAsString(body: RequestBody): String? {
        return try {
            val buffer = Buffer()
            // writeTo copies the body into the buffer, so the body is read once here and again
            // when the request is sent.
            body.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            null
        }
    }
}
