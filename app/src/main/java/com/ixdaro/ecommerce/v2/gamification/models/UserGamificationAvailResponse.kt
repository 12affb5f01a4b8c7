/*
 * Reports whether the user is eligible, whether every coupon is used, and which coupon codes were
 * used.
 */
package com.ixdaro.ecommerce.v2.gamification.models

import com.google.gson.annotations.SerializedName

data class UserGamificationAvailResponse(
        @SerializedName("isEligible")
        val isEligible: Boolean? = null,
        @SerializedName("allUsed")
        val allUsed: Boolean? = null,
        @SerializedName("usedCoupons")
        val usedCoupons: List<String>? = null
)
