package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/** A page of the products on the member's wishlist. */
data class WishlistProductResponse(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("products")
    val products: List<Product>? = null,
    @SerializedName("id")
    val id: String? = null
)
