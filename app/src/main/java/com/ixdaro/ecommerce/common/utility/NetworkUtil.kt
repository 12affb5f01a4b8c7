/*
 * Handles routing and errors for the app's Retrofit and OkHttp calls. An OkHttp interceptor and
 * onApiHost move requests to the host held in the ixdaro.api.host system property, and
 * createChuckerInterceptor builds an inspection interceptor. The other functions turn a thrown
 * Throwable into a status code, a message, an Error, a new token, or a reaction on a BaseView.
 * Every function that checks status codes treats 401 and 403 as auth failures and 498 as an
 * expired token.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.os.Bundle
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ixdaro.android.shared.BaseResponse
import com.ixdaro.android.shared.BaseResponseNode
import com.ixdaro.android.shared.BaseView
import com.ixdaro.android.shared.Error
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.HttpException

object NetworkUtil {

    /**
     * The one setting that points the app's services at another host: the system property
     * "ixdaro.api.host" (e.g. http://127.0.0.1:8080). When set, every request keeps its path and
     * query and goes to that scheme, host and port; unset, requests go to their own base URLs.
     */
    const val API_HOST_PROPERTY = "ixdaro.api.host"

    /** Added to each of the app's HTTP clients; it sends requests on to the configured host. */
    fun connectivityInterceptor(context: Context): Interceptor {
        // The property is read on every request, so a value set while the app runs applies from
        // the next call.
        return Interceptor { chain ->
            val request = chain.request()
            val host = System.getProperty(API_HOST_PROPERTY)?.toHttpUrlOrNull()
            // If the property is unset, or toHttpUrlOrNull cannot parse it as an http(s) URL, the
            // request goes out as built.
            if (host == null) {
                chain.proceed(request)
            } else {
                // Only scheme, host and port are swapped; path, query, method, headers and body
                // stay. A host value without a port gets the scheme's default, e.g. 80 for http.
                val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
    }

    /** The url on the configured host, as connectivityInterceptor sends requests; unchanged when none is set. */
    fun onApiHost(url: String): String {
        val host = System.getProperty(API_HOST_PROPERTY)?.toHttpUrlOrNull() ?: return url
        // If url itself doesn't parse, the input string comes back unchanged.
        return url.toHttpUrlOrNull()?.newBuilder()?.scheme(host.scheme)?.host(host.host)?.port(host.port)?.build()?.toString() ?: url
    }

    fun createChuckerInterceptor(context: Context): ChuckerInterceptor {
        // Chucker records the traffic, storing at most 250000 bytes of content; with
        // alwaysReadResponseBody(false) it captures only the bodies the app itself reads.
        return ChuckerInterceptor.Builder(context)
            .collector(ChuckerCollector(context))
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()
    }

    /**
     * Returns the status of a Retrofit HttpException, or -1 for null or any other Throwable.
     */
    fun getHttpStatusCode(e: Throwable?): Int {
        if (e is HttpException) {
            return e.code()
        }
        return -1
    }

    /**
     * Checks run in order: ConnectException, then an HttpException with 401 or 403, 498, or an
     * error body. Anything left, including an HttpException without a body, returns the
     * throwable's own message, and null gives an empty string.
     */
    fun getErrorMessage(e: Throwable?): String {
        if (e is ConnectException) {
            return  "Network Error"
        }
        if (e is HttpException) {
            val httpException = e as HttpException?
            val errorBody: ResponseBody? = httpException?.response()?.errorBody()
            if (e.code() == 401 || e.code() == 403) {
                return  "Invalid Token"
            } else if (e.code() == 498) {
                return  "Token expired "
            } else if (errorBody != null) {
                try {
                    val errorBodyString = String(errorBody.bytes())
                    // A body that parses but has no message yields an empty string; a read or
                    // parse failure is logged and falls through to the generic text.
                    val baseResponse = Gson().fromJson<BaseResponse>(errorBodyString, BaseResponse::class.java)
                    return  baseResponse.message ?: ""
                } catch (ex: Exception) {
                    ExceptionLogger.logException(ex)
                }
                return "Something went wrong"
            }
        }
        return e?.message ?: ""
    }

    /**
     * Returns the error node of the body read as BaseResponseNode. It returns null for 401, 403,
     * 498, non-HTTP throwables, a missing body, a body without that node, or a body that fails to
     * read or parse.
     */
    fun getApiError(e: Throwable?): Error? {
        if (e is HttpException) {
            val errorBody: ResponseBody? = e.response()?.errorBody()
            if (e.code() == 401 || e.code() == 403) {
                return null
            } else if (e.code() == 498) {
                return null
            }else if (errorBody != null) {
                try {
                    val errorBodyString = String(errorBody.bytes())
                    val baseResponse =
                        Gson().fromJson(errorBodyString, BaseResponseNode::class.java)
                    if (baseResponse != null && baseResponse.error != null) {
                        return baseResponse.error
                    }
                } catch (ex: IOException) {
                    ExceptionLogger.logException(ex)
                } catch (ex: JsonSyntaxException) {
                    ExceptionLogger.logException(ex)
                }
            }
        }
        return null
    }

    fun getServerErrorMessage(e: Throwable): String? {
        // Expects e to be an HttpException, since this cast throws for any other type. Returns the
        // body's newToken, or null when there is no body or it can't be read.
        val httpException = e as HttpException?
        val errorBody: ResponseBody? = httpException?.response()?.errorBody()
        if (errorBody != null) {
            try {
                val errorBodyString = String(errorBody.bytes())
                return Gson().fromJson<BaseResponse>(errorBodyString, BaseResponse::class.java).newToken
            } catch (ex: IOException) {
                ExceptionLogger.logException(ex)
            }

        }
        return null
    }

    /**
     * Hides loading first, then reacts by kind: network failures show a fixed message and log an
     * analytics event, HTTP errors are handled by status code, and anything else is logged and its
     * message shown.
     */
    fun handleError(e: Throwable, mView: BaseView<*>, api: String?, consumerId: String?,fallbackMessage : String? = null) {
        mView.hideLoading()
        val gson = Gson()
        when (e) {

            is ConnectException, is UnknownHostException, is SocketTimeoutException -> {
                mView.showError("No network connection, please check your internet connection")
                val bundle = Bundle()
                // Every event carries API; CONSUMER_ID is added only when consumerId is non-empty,
                // e.g. "c1" adds both keys while null adds only API. Nothing is logged while
                // App.appContext is null.
                consumerId?.let {
                    if(it.isNotEmpty()){
                        bundle.putString("API", api)
                        bundle.putString("CONSUMER_ID", consumerId)
                        if (App.appContext != null) {
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(
                                App.appContext!!)
                            firebaseAnalytics.logEvent("Request_Timeout", bundle)
                        }
                    }else {
                        bundle.putString("API", api)
                        if (App.appContext != null) {
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(
                                App.appContext!!)
                            firebaseAnalytics.logEvent("Request_Timeout", bundle)
                        }
                    }
                }?: run {
                    bundle.putString("API", api)
                    if (App.appContext != null) {
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(
                            App.appContext!!)
                        firebaseAnalytics.logEvent("Request_Timeout", bundle)
                    }
                }
            }
            is HttpException -> {
                val errorBody: ResponseBody? = e.response()?.errorBody()
                when {
                    // Auth failures go to onUnauthorized and show no message.
                    e.code() == 401 || e.code() == 403 -> {
                        mView.onUnauthorized()
                    }
                    e.code() == 498 -> {
                        // An expired token shows no message here
                    }
                    else -> {
                        // A 502 returns early with a retry prompt, ignoring both fallbackMessage
                        // and the body.
                        if(e.code() == 502){
                            mView.showError("Please Try Again")
                            return
                        }
                        // A non-blank fallbackMessage wins over the server's text; with no
                        // fallback and no body, nothing is shown.
                        if(!fallbackMessage.isNullOrBlank())
                            mView.showError(fallbackMessage)
                        else if (errorBody != null) {
                            try {
                                val errorBodyString = String(errorBody.bytes())
                                val baseResponse = gson.fromJson(
                                    errorBodyString,
                                    BaseResponse::class.java
                                )
                                // Tries the body's BaseResponse message first, then the error node
                                // of BaseResponseNode; if neither has a message, nothing is shown.
                                if (baseResponse?.getMessageValue() != null) {
                                    mView.showError(baseResponse.getMessageValue() ?: "")
                                } else {
                                    val baseResponseNode = gson.fromJson(
                                        errorBodyString,
                                        BaseResponseNode::class.java
                                    )
                                    if (baseResponseNode != null && baseResponseNode.error != null) {
                                        mView.showError(baseResponseNode.error?.message ?: "")
                                    }
                                }

                            } catch (ex: IOException) {
                                ExceptionLogger.logException(ex)
                                mView.showError("Something went wrong")
                            } catch (ex: JsonSyntaxException) {
                                ExceptionLogger.logException(ex)
                                mView.showError("Something went wrong")
                            }

                        }
                    }
                }
            }
            else -> {
                // Any other throwable is logged, and its message, or an empty string, is shown.
                ExceptionLogger.logException(e)
                mView.showError(e.message ?: "")
            }
        }
    }
}
