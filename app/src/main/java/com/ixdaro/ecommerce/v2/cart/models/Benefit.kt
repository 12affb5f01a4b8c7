/*
 * Holds one benefit's rule data from JSON: calculation rule, maximum amount, roundoff rule, type
 * and value, each null when its key is absent.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class Benefit(
        @SerializedName("calculation_rule")
        val calculation_rule: String? = null,
        @SerializedName("max_amount")
        val max_amount: Int? = null,
        @SerializedName("roundoff_rule")
        val roundoff_rule: RoundoffRule? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("value")
        val value: Int? = null
)
