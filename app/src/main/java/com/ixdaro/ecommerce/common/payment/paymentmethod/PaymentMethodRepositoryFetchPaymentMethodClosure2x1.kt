/*
 * Passes a payment method response from an RxJava success callback into the suspended coroutine as
 * a success Result.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PaymentMethodRepositoryFetchPaymentMethodClosure2x1(private val continuation: Continuation<Result<PaymentMethodResponse>>) : Consumer<PaymentMethodResponse> {
    override fun accept(response: PaymentMethodResponse) {
        // A second call here would throw, since a continuation resumes only once.
        continuation.resume(Result.success(response))
    }
}
