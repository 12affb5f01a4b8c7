/*
 * Sends one OkHttp request behind a reCAPTCHA step, as a suspend function value taking a
 * CoroutineScope. invoke waits for DataModule.addReCaptcha to finish with the request builder,
 * then sends the built request on success. On failure, an ApiException's mapped
 * RecaptchaOperations decides between sending anyway and throwing RecaptchaException, and any
 * other failure throws a generic one.
 */
package com.ixdaro.ecommerce.common.dagger.module

import com.google.android.gms.common.api.ApiException
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.RecaptchaOperations
import com.ixdaro.ecommerce.common.toOperationPair
import com.ixdaro.ecommerce.common.utility.RecaptchaException
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class DataModuleApplyRecaptchaClosure(
    private val scope: CoroutineScope,
    private val chain: Interceptor.Chain,
    private val requestBuilder: Request.Builder,
    private val dataModule: DataModule,
    private val recaptchaInput: Pair<Boolean, String>
) : suspend (CoroutineScope) -> Response {

    override suspend fun invoke(coroutineScope: CoroutineScope): Response {
        // The recaptcha token is fetched in the captured scope, not in the receiving one
        val deferred = scope.async { dataModule.addReCaptcha(recaptchaInput, requestBuilder) }
        Logger.d("RecaptchaUtility::runblocking start")
        // Suspends until addReCaptcha returns; result.first tells whether it succeeded and
        // result.second carries the failure.
        val result = deferred.await()
        Logger.d("RecaptchaUtility::runblocking below await")
        return if (result.first) {
            // The builder is built only after the awaited call, so whatever addReCaptcha set on it
            // goes out.
            chain.proceed(requestBuilder.build())
        } else {
            try {
                val exception = result.second
                if (exception is ApiException) {
                    // The cast assumes the first value of toOperationPair is a
                    // RecaptchaOperations.
                    when (exception.toOperationPair().first as RecaptchaOperations) {
                        // BYPASS and NONE let the request go out without a successful reCAPTCHA.
                        RecaptchaOperations.BYPASS, RecaptchaOperations.NONE -> {
                            chain.proceed(requestBuilder.build())
                        }
                        RecaptchaOperations.RETRY -> {
                            // The true flag marks this failure as retryable, unlike SHOW_ERROR.
                            throw RecaptchaException(exception.status.statusMessage, true)
                        }
                        RecaptchaOperations.SHOW_ERROR -> {
                            throw RecaptchaException(exception.status.statusMessage)
                        }
                    }
                } else {
                    throw RecaptchaException("Something went wrong")
                }
            } catch (exception: Throwable) {
                // Logs any throwable from the try block, such as the RecaptchaExceptions above or
                // a failure of chain.proceed in the bypass branch, then rethrows it unchanged.
                ExceptionLogger.logException(exception)
                throw exception
            }
        }
    }
}
