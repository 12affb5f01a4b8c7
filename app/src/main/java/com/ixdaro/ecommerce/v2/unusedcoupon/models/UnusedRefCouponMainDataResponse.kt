/*
 * Gson model that wraps the unused-coupon rows together with a totalRecords count; either one may
 * be null.
 */
package com.ixdaro.ecommerce.v2.unusedcoupon.models

import com.google.gson.annotations.SerializedName

data class UnusedRefCouponMainDataResponse(
    @SerializedName("data")
    val data: List<UnusedRefCouponDataResponse>? = null,

    @SerializedName("totalRecords")
    val totalRecords: Int? = null
)
