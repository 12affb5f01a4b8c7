/*
 * Pairs a discount code with a numeric status for one reward level.
 */
package com.ixdaro.ecommerce.v2.gamification.models

import com.google.gson.annotations.SerializedName

data class Level(
        @SerializedName("discountCode")
        val discountCode: String? = null,
        @SerializedName("status")
        val status: Int? = null
)
