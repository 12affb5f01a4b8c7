/*
 * Gson model of a user-specific discount offer, carrying coupon text, free products, CMS and
 * BIN-series data. Helpers turn the integer userDiscount into a Double. calculateDiscount
 * delegates to computeUserDiscount, whose flag chooses between rupee conversion and the raw value.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility

/**
 * promoSpend is declared in the class body, so it is outside the constructor and is ignored by
 * equals, hashCode, copy and the generated toString.
 */
data class UserSpecificDiscountResponse(
        @SerializedName("couponCode")
        var couponCode: String? = null,

        @SerializedName("couponDescription")
        var couponDescription: String? = null,

        @SerializedName("freeProducts")
        var freeProducts: FreeProductsResponse? = null,

        @SerializedName("autoApply")
        var autoApply: Boolean = false,

        @SerializedName("userCashback")
        var userCashback: Int? = null,

        @SerializedName("userDiscount")
        var userDiscount: Int? = null,

        @SerializedName("actions")
        var actions: List<String>? = null,

        @SerializedName("cms")
        var cms: List<CmsResponse>? = null,

        @SerializedName("disableGuestLogin")
        var disableGuestLogin: Boolean? = null,

        @SerializedName("binSeriesData")
        var binSeriesData: List<BinSeriesResponse>? = null,

        @SerializedName("discountValue")
        var discountValue: DiscountValue? = null,

        @SerializedName("message")
        var message: String? = null
) {
        /** The eligible offer's spend text (e.g. "Spend 999 more"). */
        @SerializedName("promoSpend")
        var promoSpend: String? = null

        /**
         * Declared nullable, although computeUserDiscount never returns null.
         */
        fun calculateDiscount(isRupees: Boolean): Double? = computeUserDiscount(isRupees)

        /**
         * A missing userDiscount counts as 0 in both branches. With isRupees false, 4999 gives
         * 4999.0; with true, the value goes through IxdaRoUtility.paiseToRupees.
         */
        fun computeUserDiscount(isRupees: Boolean = true): Double{
                return if (isRupees) IxdaRoUtility.paiseToRupees(userDiscount ?: 0)
                else userDiscount?.toDouble() ?: 0.0
        }
}
