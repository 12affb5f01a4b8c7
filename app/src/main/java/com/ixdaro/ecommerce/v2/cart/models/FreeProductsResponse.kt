/*
 * Gson model for a free-products payload holding ids, a count and a type, all nullable with null
 * defaults.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class FreeProductsResponse(
        @SerializedName("ids")
        var ids: List<String>? = null,
        @SerializedName("numberOfProducts")
        var numberOfProducts: Int? = null,
        @SerializedName("type")
        var type: String? = null
)
