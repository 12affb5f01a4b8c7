/*
 * Sends a saved-card edit to PaymentMethodRepository and exposes the outcome as LiveData for the
 * bottom sheet. updateCard first posts a loading result, then waits for the repository call inside
 * viewModelScope and passes any error to the shared handleError. It finally publishes the
 * repository's result unchanged, so observers see loading followed by success or error.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardRequest
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

class EditSavedCardBottomSheetViewModel @Inject constructor(private val repository: PaymentMethodRepository) : BaseViewModel(){

    private val resultLiveData = MutableLiveData<Result<EditSavedCardResponse>>()

    fun getResult() : LiveData<Result<EditSavedCardResponse>> = resultLiveData

    fun updateCard(nickName : String, nameOnCard : String, cardReference : String) {
        viewModelScope.launch {
            resultLiveData.value = Result.loading()
            val result = repository.editJusPaySavedCardAsync(EditSavedCardRequest(nickName, nameOnCard, cardReference))
            when (result.status) {
                Result.Status.ERROR -> {
                    // When the result carries no throwable, one is built from its message, so
                    // handleError always receives a Throwable.
                    handleError(result.throwable ?: Throwable(result.message))
                }
                else -> {}
            }
            resultLiveData.value = result
        }
    }

}
