/*
 * Carries a payment method's downtime status, error message and unavailable methods. Each value
 * defaults to null.
 */
package com.ixdaro.ecommerce.common.payment

import com.ixdaro.ecommerce.v2.product.models.UnavaliablePaymentMethods

data class PaymentMethodDownTime(
    val status: PaymentMethodStatus? = null,
    val errorMessage: String? = null,
    val unavaliablePaymentMethods: UnavaliablePaymentMethods? = null
)
