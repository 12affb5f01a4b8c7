/*
 * Adapts an RxJava success callback so a card-offers response resumes the waiting coroutine,
 * wrapped as a success Result.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PaymentMethodRepositoryFetchJusPayCardOffersClosure2x1(private val continuation: Continuation<Result<JusPayCardOffersResponse>>) : Consumer<JusPayCardOffersResponse> {
    override fun accept(response: JusPayCardOffersResponse) {
        // Resuming a continuation twice throws, so this must run at most once per suspended call.
        continuation.resume(Result.success(response))
    }
}
