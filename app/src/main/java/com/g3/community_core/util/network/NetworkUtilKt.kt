/*
 * These are shared Flow helpers for network calls that emit NetworkResult values.
 * applyCommonSideEffects emits Loading first and runs upstream work on Dispatchers.IO. When
 * upstream fails with HTTP 498, it reads a new token from the error body, stores it, broadcasts it
 * through EventBus and collects the upstream again. Any other failure, or one left after retries
 * run out, becomes an Error that carries a message from getErrorMessage. retryWithPolicy is a
 * simpler variant that refreshes the token on 498 and retries.
 */
package com.g3.community_core.util.network

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.GenericResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.util.eventbus.MGTokenEvent
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

fun <T> Flow<NetworkResult<T>>.applyCommonSideEffects(): Flow<NetworkResult<T>> =
    this.retryWhen { cause, attempt ->
        if (cause is HttpException && cause.code() == 498 && attempt < 4) {
            // A missing or unreadable token becomes an empty string, and that value is still
            // stored and posted before the retry.
            val newToken = extractRefreshToken(cause).orEmpty()
            G3CommunityCore.instance.setToken(newToken)
            EventBus.getDefault().post(MGTokenEvent(newToken))
            // Returning true collects the upstream again. Because attempt starts at 0, a 498 is
            // retried at most four times, and the fifth failure falls through to catch. Loading is
            // emitted only once, since onStart sits below retryWhen.
            true
        } else false
    }
        .onStart { emit(NetworkResult.Loading()) }
        .catch { e -> emit(NetworkResult.Error(getErrorMessage(e), e)) }
        .flowOn(Dispatchers.IO)

/**
 * Without a distinct JVM name, this wrapper would have the same static signature as the extension
 * function above and would clash with it.
 */
@JvmName("applyCommonSideEffectsOf")
fun <T> applyCommonSideEffects(flow: Flow<NetworkResult<T>>): Flow<NetworkResult<T>> = flow.applyCommonSideEffects()

fun getErrorMessage(e: Throwable?): String = when (e) {
    is ConnectException, is UnknownHostException, is SocketTimeoutException ->
        "Request Timeout. Please try again after some time"

    is HttpException -> {
        when (e.code()) {
            401, 403 -> "Something went wrong."
            // A 498 usually reaches this point only after the retries in applyCommonSideEffects
            // are used up.
            498 -> "Token expired "
            else -> {
                // string() consumes the error body, so it cannot be read again from this
                // exception.
                val bodyStr = e.response()?.errorBody()?.string()
                try {
                    if (!bodyStr.isNullOrBlank()) {
                        val gson = G3CommunityCore.instance.gson
                        // A body that parses but has no message field yields null, which orEmpty
                        // turns into an empty message; for example, {} produces an empty string.
                        gson.fromJson(bodyStr, GenericResponse::class.java)?.message
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    G3CommunityCore.instance.logger.logWithThrowable("", e)
                    "Something went wrong"
                }.orEmpty()
            }
        }
    }

    else -> e?.message.ifBlankOrDefault { "Something went wrong" }.orEmpty()
}


/**
 * Extracts the refresh token from the error body of an HTTP 498 response.
 */
fun extractRefreshToken(throwable: Throwable): String? {
    // The cast throws for anything but HttpException; callers pass only HttpException.
    val errorBody = (throwable as HttpException).response()?.errorBody()
    return try {
        errorBody?.let { body ->
            val errorJson = String(body.bytes(), Charsets.UTF_8)
            // bytes() consumes the error body. Gson returns null for an empty string, so reading
            // newToken then throws, and the catch below turns that into null.
            Gson().fromJson(errorJson, GenericResponse::class.java).newToken
        }
    } catch (e: Throwable) {
        G3CommunityCore.instance.logger.logWithThrowable("Refresh Token Error", e)
        null
    }
}

fun <T> Flow<T>.retryWithPolicy(): Flow<T> =
    retryWhen { cause, _ ->
        if (cause is HttpException && cause.code() == 498) {
            // Unlike applyCommonSideEffects, this retries every 498 with no attempt limit and
            // posts no MGTokenEvent.
            G3CommunityCore.instance.setToken(extractRefreshToken(cause).orEmpty())
            true
        } else false
    }
