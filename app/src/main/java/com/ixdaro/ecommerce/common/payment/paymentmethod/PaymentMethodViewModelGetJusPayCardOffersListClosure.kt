/*
 * Fetches card offers and publishes them to one of two LiveData fields picked by fromBinSearch.
 * Each branch posts a loading Result, awaits the repository, then posts what it returns. Request
 * inputs come from results already stored on the view model.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersRequest
import kotlinx.coroutines.CoroutineScope

internal class PaymentMethodViewModelGetJusPayCardOffersListClosure(
    private val fromBinSearch: Boolean,
    private val viewModel: PaymentMethodViewModel,
    private val grandTotal: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // True builds the request from saved cards and fills binCardOffersResult; false builds it
        // from the entered card and fills cardOffersResult.
        if(fromBinSearch) {
            // postValue coalesces: if the second post lands before the main thread dispatches,
            // observers see only the final Result.
            viewModel.binCardOffersResult.postValue(Result.loading())
            viewModel.binCardOffersResult.postValue(
                viewModel.paymentMethodsRepository.fetchJusPayCardOffers(
                    viewModel.userTokenResult.value?.data?.data?.clientAuthToken.toString(),
                    JusPayCardOffersRequest.createFromSavedCards(
                        grandTotal,
                        viewModel.mPrefs,
                        viewModel.userTokenResult.value?.data,
                        viewModel.savedCardsResult.value?.data
                    )
                )
            )
        } else {
            viewModel.cardOffersResult.postValue(Result.loading())
            viewModel.cardOffersResult.postValue(
                viewModel.paymentMethodsRepository.fetchJusPayCardOffers(
                    viewModel.userTokenResult.value?.data?.data?.clientAuthToken.toString(),
                    JusPayCardOffersRequest.createFromCard(
                        viewModel.cardBin ?: "",
                        grandTotal,
                        viewModel.mPrefs,
                        viewModel.userTokenResult.value?.data,
                        viewModel.fingerprintResult.value?.data,
                        viewModel.cardBinResult.value?.data
                    )
                )
            )
        }
    }
}
