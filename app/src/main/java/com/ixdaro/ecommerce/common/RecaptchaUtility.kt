/*
 * Wraps the reCAPTCHA client in two cold flows: initRecaptchaClient creates a handle and stores it
 * in shared state, and execute uses that handle to fetch a token for an action, so a real token
 * needs a successful init first. Each flow turns the task callbacks into channel sends or closes.
 * Failed ApiExceptions go through retryRecaptchaWhen, and a final catch emits any failure as a
 * pair instead of throwing.
 */
package com.ixdaro.ecommerce.common

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.orhanobut.logger.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.retryWhen

object RecaptchaUtility {

    /**
     * Set only by onHandleReady. While it is null, execute sends its placeholder pair and
     * closeRecaptchaClient does nothing.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    // Retries while the attempt count is below the configured limit and the error is not one to bypass
    private fun <T> Flow<T>.retryRecaptchaWhen(): Flow<T> {
        // The attempt count starts at 0, so a stored limit of 2 reruns the upstream after the
        // first and second failures, for three runs in all. A null preferences manager gives a
        // limit of 0. Causes that are not ApiExceptions are never retried, such as the
        // NullPointerException from a null appContext.
        return retryWhen { cause, attempt ->
            val shouldRetry = when {
                attempt < (App.sharedPreferencesManager?.recaptchaRetryCount ?: 0L) && cause is ApiException -> {
                    when (cause.toOperationPair().first) {
                        RecaptchaOperations.BYPASS -> false
                        RecaptchaOperations.NONE, RecaptchaOperations.RETRY, RecaptchaOperations.SHOW_ERROR -> true
                    }
                }
                else -> false
            }
            shouldRetry
        }
    }

    private fun logError(exception: Exception) {
        ExceptionLogger.logException(exception)
    }

    private fun logCloseResult(success: Boolean?) {
        Logger.d("RecaptchaUtility::closeRecaptchaClient:$success")
    }

    private fun onTokenResult(
        producerScope: ProducerScope<Pair<String, Throwable?>>,
        recaptchaResultData: RecaptchaResultData
    ) {
        Logger.d("RecaptchaUtility::execute::${recaptchaResultData.tokenResult}")
        // The channel stays open after the token is sent, so the flow completes only when the
        // collector cancels.
        producerScope.trySend(Pair(recaptchaResultData.tokenResult, null))
    }

    private fun onTokenFailure(
        producerScope: ProducerScope<Pair<String, Throwable?>>,
        exception: Exception
    ) {
        logError(exception)
        // Closing with the exception fails the flow, so retryRecaptchaWhen may rerun it; otherwise
        // the catch emits an empty token with the error.
        producerScope.close(exception)
    }

    private fun onHandleReady(
        producerScope: ProducerScope<Pair<Boolean, Throwable?>>,
        recaptchaHandle: RecaptchaHandle
    ) {
        Logger.d("RecaptchaUtility:initRecaptchaClientFlow:addOnSuccessListener:$recaptchaHandle")
        // The handle is stored before the true pair is sent, so a collector reacting to that pair
        // can call execute at once.
        RecaptchaUtility.recaptchaHandle = recaptchaHandle
        producerScope.trySend(Pair(true, null))
    }

    private fun onInitFailure(
        producerScope: ProducerScope<Pair<Boolean, Throwable?>>,
        exception: Exception
    ) {
        Logger.d("RecaptchaUtility::initRecaptchaClientFlow:addOnFailureListener:$exception")
        logError(exception)
        producerScope.close(exception)
    }

    fun initRecaptchaClient(): Flow<Pair<Boolean, Throwable?>> =
        channelFlow<Pair<Boolean, Throwable?>> {
            Recaptcha
                .getClient(App.appContext!!)
                .init(App.instance?.getApiKeyRecaptcha().orEmpty())
                .addOnSuccessListener { recaptchaHandle ->
                    onHandleReady(this, recaptchaHandle)
                }.addOnFailureListener { exception ->
                    onInitFailure(this, exception)
                }

            // Keeps the producer suspended so the listeners, which run later, can still send or
            // close. With an empty block, cancellation leaves the pending task alone.
            awaitClose { }
        }
            .retryRecaptchaWhen()
            .catch { exception ->
                emit(Pair(false, exception))
            }

    fun closeRecaptchaClient(appContext: Context) {
        // Without a stored handle there is nothing to close, and the outcome is only logged.
        recaptchaHandle?.let {
            Recaptcha
                .getClient(appContext)
                .close(it)
                .addOnSuccessListener { closeSuccess ->
                    logCloseResult(closeSuccess)
                }
                .addOnFailureListener {
                    logError(it)
                }
        }
    }

    fun execute(action: String): Flow<Pair<String, Throwable?>> =
        channelFlow<Pair<String, Throwable?>> {
            recaptchaHandle?.let {
                Recaptcha
                    .getClient(App.appContext!!)
                    .execute(it, RecaptchaAction(RecaptchaActionType(action)))
                    .addOnSuccessListener { recaptchaResultData ->
                        onTokenResult(this, recaptchaResultData)
                    }
                    .addOnFailureListener { exception ->
                        onTokenFailure(this, exception)
                    }
            } ?: trySend(Pair("Recaptcha Handle not init", null))

            awaitClose { }
        }
            .retryRecaptchaWhen()
            .catch { exception ->
                emit(Pair("", exception))
            }

}
