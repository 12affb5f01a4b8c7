/*
 * Gson-mapped payment summary whose money fields arrive as strings and are exposed as Doubles
 * through parseAmount, alongside discount and gift card codes, reward points and a list of payment
 * modes. firstPaymentLink walks that list to find a link to open.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility

data class PaymentDetailsResponse(
    @SerializedName("additionalDiscount")
    private val _additionalDiscount : String = "",
    @SerializedName("discountAmount")
    private val _discountAmount : String = "",
    @SerializedName("discountCode")
    val discountCode: String? = null,
    @SerializedName("giftCardAmount")
    private val _giftCardAmount : String = "",
    @SerializedName("giftCardCode")
    val giftCardCode: String? = null,
    @SerializedName("grossAmount")
    private val _grossAmount : String = "",
    @SerializedName("netAmount")
    private val _netAmount : String = "",
    @SerializedName("orderAmount")
    private val _orderAmount : String = "",
    @SerializedName("paymentMode")
    val paymentMode: List<PaymentModeResponse?>? = null,
    @SerializedName("rewardPoints")
    val rewardPoints: Int = 0
) {
    /**
     * Each getter re-parses its backing string on every read; nothing is cached.
     */
    val additionalDiscount get() = _additionalDiscount.parseAmount()
    val discountAmount get() = _discountAmount.parseAmount()
    val giftCardAmount get() = _giftCardAmount.parseAmount()
    val grossAmount get() = _grossAmount.parseAmount()
    val netAmount get() = _netAmount.parseAmount()
    val orderAmount get() = _orderAmount.parseAmount()

    // First non-empty payment link; the search stops at a null entry.
    val firstPaymentLink : String? get() {
        paymentMode?.forEach {
            // For entries [mode with empty link, null, mode with link] the result is null, because
            // the null entry ends the search before the third is seen.
            it?.let { mode ->
                if (!mode.paymentLink.isNullOrEmpty()) return mode.paymentLink
            } ?: return null
        }
        // Reached when paymentMode is null or empty, or no entry has a non-empty link.
        return null
    }
}

// Non-numeric amounts are treated as 0.
fun String.parseAmount(): Double {
    // toIntOrNull also gives null for decimals or values beyond Int range, so "12.50" becomes 0
    // before conversion.
    return IxdaRoUtility.paiseToRupees(toIntOrNull() ?: 0)
}
