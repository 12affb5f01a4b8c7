/*
 * Gson model for one claimed-coupon entry; every field is nullable and defaults to null, so a
 * missing JSON key leaves that field null.
 */
package com.ixdaro.ecommerce.v2.unusedcoupon.models

import com.google.gson.annotations.SerializedName

data class ClaimedRefCouponUsersDataModel(
    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("discountCode")
    val discountCode: String? = null,

    @SerializedName("discountAmount")
    val discountAmount: Int? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null
)
