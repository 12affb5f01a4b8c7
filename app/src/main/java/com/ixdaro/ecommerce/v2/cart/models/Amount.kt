/*
 * Holds a currency and a minimum order amount, both kept as the nullable strings Gson reads from
 * JSON.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class Amount(
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("min_order_amount")
        val min_order_amount: String? = null
)
