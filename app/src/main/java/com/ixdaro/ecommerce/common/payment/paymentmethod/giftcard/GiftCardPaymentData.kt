/*
 * Per-card payment entry: the card number and the amount applied from it.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

import com.google.gson.annotations.SerializedName

data class GiftCardPaymentData(
    @SerializedName("giftCardNumber") val giftCardNumber: String? = null,
    @SerializedName("amount") val amount: Int? = null)
