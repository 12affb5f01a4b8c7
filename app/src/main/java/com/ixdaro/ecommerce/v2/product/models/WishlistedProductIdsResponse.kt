package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/** The ids of the products on the member's wishlist. */
data class WishlistedProductIdsResponse(
    @SerializedName("productIds")
    val productIds: List<String>? = null,
    @SerializedName("id")
    val id: String? = null
)
