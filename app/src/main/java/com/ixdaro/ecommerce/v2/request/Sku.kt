/*
 * Gson body that carries one optional autocomplete string.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class Sku(
    @SerializedName("autocomplete")
    val autocomplete: String? = null
)
