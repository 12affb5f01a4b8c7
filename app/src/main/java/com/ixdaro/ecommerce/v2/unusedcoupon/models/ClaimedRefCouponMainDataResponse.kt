/*
 * Gson model for a claimed-coupon payload: a count plus a list of claimed-coupon user entries,
 * both nullable.
 */
package com.ixdaro.ecommerce.v2.unusedcoupon.models

import com.google.gson.annotations.SerializedName

data class ClaimedRefCouponMainDataResponse(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("data")
    val data: List<ClaimedRefCouponUsersDataModel>? = null
)
