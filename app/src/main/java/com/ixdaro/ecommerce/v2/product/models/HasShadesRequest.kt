/*
 * Gson model with an optional identifier and an optional list of SKU strings.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class HasShadesRequest(
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("skuList")
    val skuList: List<String>? = null
)
