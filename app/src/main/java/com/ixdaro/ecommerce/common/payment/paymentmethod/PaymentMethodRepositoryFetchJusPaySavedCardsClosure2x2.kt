/*
 * Error counterpart for the saved-cards request: an RxJava failure resumes the waiting coroutine
 * with an error Result.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.cart.models.SavedCardsResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PaymentMethodRepositoryFetchJusPaySavedCardsClosure2x2(private val continuation: Continuation<Result<SavedCardsResponse>>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The coroutine resumes normally, so callers must check the Result rather than catch an
        // exception.
        continuation.resume(Result.error(NetworkUtil.getErrorMessage(error)))
    }
}
