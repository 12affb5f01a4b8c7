/*
 * Gson model of a search reply: a total count and the list of matching products.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class SearchEntity(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("data") val data: List<Product>? = null
)
