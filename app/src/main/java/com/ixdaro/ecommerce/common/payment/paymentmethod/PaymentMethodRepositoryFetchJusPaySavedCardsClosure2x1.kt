/*
 * Turns a saved-cards response emitted by RxJava into a success Result and hands it to the
 * suspended coroutine awaiting it.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.cart.models.SavedCardsResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PaymentMethodRepositoryFetchJusPaySavedCardsClosure2x1(private val continuation: Continuation<Result<SavedCardsResponse>>) : Consumer<SavedCardsResponse> {
    override fun accept(response: SavedCardsResponse) {
        // The continuation may be resumed once only.
        continuation.resume(Result.success(response))
    }
}
