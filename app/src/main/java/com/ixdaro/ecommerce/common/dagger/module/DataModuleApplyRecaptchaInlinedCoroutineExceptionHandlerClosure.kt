/*
 * Provides a coroutine exception handler registered under whatever key the constructor receives,
 * so it joins a coroutine context like any other element.
 */
package com.ixdaro.ecommerce.common.dagger.module

import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Only logs uncaught coroutine failures so that they do not propagate further.
 */
class DataModuleApplyRecaptchaInlinedCoroutineExceptionHandlerClosure(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The context argument is unused, and the exception is neither rethrown nor recorded beyond
     * this debug log line.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.d("RecaptchaUtility::CoroutineExceptionHandler got $exception")
    }
}
