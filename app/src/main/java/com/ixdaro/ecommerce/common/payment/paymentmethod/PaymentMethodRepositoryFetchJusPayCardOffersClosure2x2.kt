/*
 * Adapts an RxJava error callback so a failed card-offers request resumes the waiting coroutine
 * with an error Result instead of throwing into it.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PaymentMethodRepositoryFetchJusPayCardOffersClosure2x2(private val continuation: Continuation<Result<JusPayCardOffersResponse>>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Only the message from NetworkUtil is kept; the original Throwable is not passed on here.
        continuation.resume(Result.error(NetworkUtil.getErrorMessage(error)))
    }
}
