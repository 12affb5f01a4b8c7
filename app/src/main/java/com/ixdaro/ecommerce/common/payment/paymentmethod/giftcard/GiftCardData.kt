/*
 * Holds both the verification response (success, message, amount, error) and the app's bookkeeping
 * for an applied card: number, PIN, appliedAmount, errorType and state, which GiftCardViewModel
 * mutates in place. Equality compares every field. getFormattedGiftCardNumber gives null when no
 * number is set.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.utility.formatWithSpaces

data class GiftCardData(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("giftCardNumber") var giftCardNumber: String? = null,
    @SerializedName("pin") var pin: String? = null,
    @SerializedName("appliedAmount") var appliedAmount: Int? = null,
    @SerializedName("errorType") var errorType: GiftCardErrorType = GiftCardErrorType.BOTH,
    @SerializedName("state") var state: GiftCardState = GiftCardState.UNUSED
) {
    fun getFormattedGiftCardNumber() = giftCardNumber?.formatWithSpaces()
}
