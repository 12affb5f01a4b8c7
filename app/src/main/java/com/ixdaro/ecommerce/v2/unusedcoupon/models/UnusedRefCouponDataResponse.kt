/*
 * Gson model for one unused referral-coupon row, matched by the exact JSON names in the
 * annotations; every value is nullable, so callers must handle null for each field.
 */
package com.ixdaro.ecommerce.v2.unusedcoupon.models

import com.google.gson.annotations.SerializedName

data class UnusedRefCouponDataResponse(
    @SerializedName("amount")
    val amount: Int? = null,

    @SerializedName("childName")
    val childName: String? = null,

    @SerializedName("childRegisteredOn")
    val childRegisteredOn: String? = null,

    @SerializedName("couponCode")
    val couponCode: String? = null,

    @SerializedName("memberId")
    val memberId: String? = null,

    @SerializedName("orderPurchased")
    val orderPurchased: String? = null
)
