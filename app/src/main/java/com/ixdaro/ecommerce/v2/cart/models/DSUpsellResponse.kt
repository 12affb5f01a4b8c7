/*
 * Response for an upsell section: a cart title and subtitle, a list of Product, a showTags flag, a
 * variantValue and a key. Each one is null when absent.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.Product

data class DSUpsellResponse(
    @SerializedName("cartSubTitle")
    val cartSubtitle: String? = null,
    @SerializedName("cartTitle")
    val cartTitle: String? = null,
    @SerializedName("products")
    val products: List<Product>? = null,
    @SerializedName("showTags")
    val showTags: Boolean? = null,
    @SerializedName("variantValue")
    val variantValue: String? = null,
    @SerializedName("key")
    val key: String? = null
)
