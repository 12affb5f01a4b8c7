/*
 * Holds an order's payment breakdown. Every amount comes from JSON as a nullable string, alongside
 * a list of per-mode entries. Callers that need arithmetic go through parseOrderAmount, which
 * turns the string into a whole number.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderListingPaymentDetailsResponse(
    @SerializedName("additionalDiscount")
    var additionalDiscount: String? = null,
    @SerializedName("discountAmount")
    var discountAmount: String? = null,
    @SerializedName("discountCode")
    var discountCode: String? = null,
    @SerializedName("giftCardAmount")
    var giftCardAmount: String? = null,
    @SerializedName("giftCardCode")
    var giftCardCode: String? = null,
    @SerializedName("grossAmount")
    var grossAmount: String? = null,
    @SerializedName("netAmount")
    var netAmount: String? = null,
    @SerializedName("orderAmount")
    var orderAmount: String? = null,
    @SerializedName("paymentMode")
    var paymentMode: List<OrderListingPaymentModeResponse?>? = null,
    @SerializedName("rewardPoints")
    var rewardPoints: String? = null
) : Parcelable {

    /**
     * Parses orderAmount with toIntOrNull and falls back to 0. For example, "1250" gives 1250, but
     * null, "" and "12.50" all give 0, so a decimal amount reads the same as a missing one.
     */
    fun parseOrderAmount(): Int {
        return this.orderAmount?.toIntOrNull() ?: 0
    }

    /**
     * The labels add a "Server" suffix to the amount fields. Log text therefore does not match the
     * property names, for example netAmountServer for netAmount.
     */
    override fun toString(): String {
        return "OrderListingPaymentDetailsResponse(additionalDiscountServer=$additionalDiscount, discountAmountServer=$discountAmount" +
            ", discountCode=$discountCode, giftCardAmountServer=$giftCardAmount, giftCardCode=$giftCardCode, grossAmountServer=" +
            "$grossAmount, netAmountServer=$netAmount, orderAmountServer=$orderAmount, paymentMode=$paymentMode, rewardPoints=" +
            "$rewardPoints)"
    }
}
