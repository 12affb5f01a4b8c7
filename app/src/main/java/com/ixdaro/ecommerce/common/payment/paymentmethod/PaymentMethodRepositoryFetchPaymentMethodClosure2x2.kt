/*
 * Reports a failed payment method request to the waiting coroutine as an error Result, without
 * resuming it exceptionally.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PaymentMethodRepositoryFetchPaymentMethodClosure2x2(private val continuation: Continuation<Result<PaymentMethodResponse>>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Unlike the other error consumers shown, this one keeps the original Throwable alongside
        // the message, so callers can inspect the cause.
        continuation.resume(Result.error(message = NetworkUtil.getErrorMessage(error), throwable = error))
    }
}
