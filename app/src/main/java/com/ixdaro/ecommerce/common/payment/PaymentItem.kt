package com.ixdaro.ecommerce.common.payment

/**
 * Holds one payment line: its type, amount, optional free-shipping threshold and a
 * shipping-cashback pair.
 */
data class PaymentItem(
    val type: Type,
    val amount: Double,
    val freeShippingThresholdAmount: Int? = null,
    val shippingCashback: Pair<Boolean?, Double?>? = Pair(null, null)
)
