package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod

/**
 * The saved-cards screen behind the edit-card sheet: told the result of the edit.
 */
interface EditCardBottomSheetInteractor {
    fun onCardOperationDone(success: Boolean, message: String?)
}
