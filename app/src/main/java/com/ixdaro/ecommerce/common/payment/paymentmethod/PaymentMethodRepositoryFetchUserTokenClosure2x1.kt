/*
 * Delivers a user token response from an RxJava success callback to the suspended coroutine,
 * wrapped as a success Result.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PaymentMethodRepositoryFetchUserTokenClosure2x1(private val continuation: Continuation<Result<GetUserTokenResponse>>) : Consumer<GetUserTokenResponse> {
    override fun accept(response: GetUserTokenResponse) {
        // Must fire at most once per continuation.
        continuation.resume(Result.success(response))
    }
}
