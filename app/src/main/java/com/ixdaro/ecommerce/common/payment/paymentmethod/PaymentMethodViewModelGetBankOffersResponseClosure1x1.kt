/*
 * Suspend lambda that fetches bank offers through the view model's repository and returns that
 * Result as is.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.payment.PaymentMethod
import com.ixdaro.ecommerce.v2.cart.models.BankOfferResponse
import kotlinx.coroutines.CoroutineScope

internal class PaymentMethodViewModelGetBankOffersResponseClosure1x1(
    private val viewModel: PaymentMethodViewModel,
    private val paymentMethod: PaymentMethod?,
    private val grandTotal: String?,
    private val sortedBy: String?
) : suspend (CoroutineScope) -> Result<BankOfferResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<BankOfferResponse> {
        // searchQuery is read from the view model at call time, while the other three arguments
        // were fixed when this object was built.
        return viewModel.paymentMethodsRepository.fetchBankOffers(
            paymentMethod,
            grandTotal,
            viewModel.searchQuery,
            sortedBy
        )
    }
}
