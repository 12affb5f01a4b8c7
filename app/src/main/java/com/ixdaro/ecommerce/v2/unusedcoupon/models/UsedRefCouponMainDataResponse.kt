/*
 * Gson envelope with the same status fields as the unused-coupon envelope, but its "data" payload
 * is the claimed-coupon model.
 */
package com.ixdaro.ecommerce.v2.unusedcoupon.models

import com.google.gson.annotations.SerializedName

data class UsedRefCouponMainDataResponse(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("data")
    val mainData: ClaimedRefCouponMainDataResponse? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("status")
    val status: Boolean? = null
)
