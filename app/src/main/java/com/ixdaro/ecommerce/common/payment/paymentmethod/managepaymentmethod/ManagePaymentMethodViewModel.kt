/*
 * Loads the user's saved cards through the repository and turns them into a display list, and
 * deletes a saved card by reference, publishing each outcome as a Result on LiveData. Both
 * operations run in viewModelScope and post a loading state first. They send failures to
 * handleErrorWithFlow and then post the final result, so observers see loading followed by the
 * outcome.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.payment.PaymentMethodExtras
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository
import com.ixdaro.ecommerce.v2.cart.models.Card
import com.ixdaro.ecommerce.v2.cart.models.DeleteSavedCardResponse
import com.ixdaro.ecommerce.v2.cart.models.SavedCardsResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

class ManagePaymentMethodViewModel @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val paymentMethodRepository: PaymentMethodRepository
) : BaseViewModel() {

    /**
     * These holders can be changed only inside this class; the two public getters expose them as
     * read-only LiveData.
     */
    private var paymentMethodsResult: MutableLiveData<Result<List<PaymentMethodExtras>>> = MutableLiveData()
    private val deleteCardResult: MutableLiveData<Result<DeleteSavedCardResponse>> = MutableLiveData()
    val paymentMethodsLiveData: LiveData<Result<List<PaymentMethodExtras>>>
        get() = paymentMethodsResult
    val deleteResultLiveData: LiveData<Result<DeleteSavedCardResponse>>
        get() = deleteCardResult

    fun getJusPaySavedCards() {
        viewModelScope.launch {
            paymentMethodsResult.value = Result.loading()
            val jusPayCards = paymentMethodRepository.fetchJusPaySavedCards(false)
            // On ERROR the shared handler gets the throwable, or one built from the message, and
            // the list observer gets an error; a status other than ERROR or SUCCESS leaves the
            // loading state in place.
            when (jusPayCards.status) {
                Result.Status.ERROR -> {
                    handleErrorWithFlow(jusPayCards.throwable ?: Throwable(jusPayCards.message))
                    paymentMethodsResult.value = Result.error("")
                }
                Result.Status.SUCCESS -> showSavedCards((jusPayCards.data as SavedCardsResponse?)?.cards)
                else -> {}
            }
        }
    }

    fun showSavedCards(list: List<Card>?) {
        val listItems = mutableListOf<PaymentMethodExtras>()
        // A null or empty list gives an empty success with no header; for two cards the list is
        // header, card, card.
        if(!list.isNullOrEmpty()) {
            listItems.add(PaymentMethodExtras.HeaderText(sharedPreferencesManager.getStringResolved("yourSavedCards", R.string.your_saved_cards)))
            list?.forEach {
                listItems.add(PaymentMethodExtras.SavedCard(it))
            }
        }
        paymentMethodsResult.value = Result.success(listItems)
    }

    fun deleteJusPaySavedCard(cardReference: String) {
        viewModelScope.launch {
            deleteCardResult.value = Result.loading()
            val jusPayCards = paymentMethodRepository.deleteJusPaySavedCardAsync(cardReference)
            when (jusPayCards.status) {
                Result.Status.ERROR -> handleErrorWithFlow(jusPayCards.throwable ?: Throwable(jusPayCards.message))
                else -> {}
            }
            // Posted whatever the status, so the delete observer also gets the error, after the
            // shared handler has run.
            deleteCardResult.value = jusPayCards
        }
    }
}
