/*
 * Gson model whose data map keys strings to booleans; null when absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class HasShadesResponse(
    @SerializedName("data")
    val data: HashMap<String, Boolean>? = null
)
