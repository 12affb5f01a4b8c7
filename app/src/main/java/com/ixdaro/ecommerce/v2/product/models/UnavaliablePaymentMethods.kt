/*
 * Gson model of unavailable payment methods, split into "collect" and "intent" string lists.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class UnavaliablePaymentMethods(
        @SerializedName("collect")
        val collect: List<String>? = null,
        @SerializedName("intent")
        val intent: List<String>? = null
)
