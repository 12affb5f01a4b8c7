package com.ixdaro.ecommerce.common.payment

/**
 * A row of the payment method list: a method, a saved card or a header. getIcon gives the row's
 * drawable, or -1 for none.
 */
interface PaymentMethodInterface {
    fun getIcon(): Int
}
