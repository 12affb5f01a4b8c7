/*
 * Gson model pairing a product key with its slug, both nullable.
 */
package com.ixdaro.ecommerce.product.productdetails.models

import com.google.gson.annotations.SerializedName

data class PDPSwipeProductModel(
    @SerializedName("key")
    var key: String?,
    @SerializedName("slug")
    var slug: String?
)
