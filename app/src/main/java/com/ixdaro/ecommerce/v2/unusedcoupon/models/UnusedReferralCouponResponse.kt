/*
 * Gson envelope for the unused referral-coupon response: status fields around a payload whose JSON
 * key "data" is mapped to mainData.
 */
package com.ixdaro.ecommerce.v2.unusedcoupon.models

import com.google.gson.annotations.SerializedName

data class UnusedReferralCouponResponse(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("data")
    val mainData: UnusedRefCouponMainDataResponse? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("status")
    val status: Boolean? = null
)
