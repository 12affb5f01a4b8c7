/*
 * Suspend lambda that requests the payment method list from the view model's repository and
 * returns its Result unchanged.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodResponse
import kotlinx.coroutines.CoroutineScope

internal class PaymentMethodViewModelGetPaymentMethodsResponseClosure1x1(
    private val viewModel: PaymentMethodViewModel
) : suspend (CoroutineScope) -> Result<PaymentMethodResponse> {
    /**
     * The scope argument is unused; the call runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<PaymentMethodResponse> {
        return viewModel.paymentMethodsRepository.fetchPaymentMethod()
    }
}
