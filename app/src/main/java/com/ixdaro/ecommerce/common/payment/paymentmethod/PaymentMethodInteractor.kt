package com.ixdaro.ecommerce.common.payment.paymentmethod

/**
 * The screen holding the payment list shows or hides its place-order button as a method is
 * chosen.
 */
interface PaymentMethodInteractor {
    fun showConfirmButton()

    fun hideConfirmButton()
}
