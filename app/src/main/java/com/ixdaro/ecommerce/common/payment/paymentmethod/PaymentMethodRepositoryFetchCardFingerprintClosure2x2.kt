/*
 * Bridges an RxJava error callback to a suspended coroutine, so a failed card fingerprint request
 * becomes an error Result.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.product.models.FingerprintResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PaymentMethodRepositoryFetchCardFingerprintClosure2x2(private val continuation: Continuation<Result<FingerprintResponse>>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Resumes normally, not exceptionally, and a continuation may resume only once, so this
        // consumer must see at most one error.
        continuation.resume(Result.error(NetworkUtil.getErrorMessage(error)))
    }
}
