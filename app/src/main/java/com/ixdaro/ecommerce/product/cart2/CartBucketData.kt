/*
 * Bucket settings that Gson reads from the keys named in each annotation; every field is nullable
 * and defaults to null, so an absent key leaves it null.
 */
package com.ixdaro.ecommerce.product.cart2

import com.google.gson.annotations.SerializedName

data class CartBucketData(
        @SerializedName("max")
        val max: Int? = null,
        @SerializedName("min")
        val min: Int? = null,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subTitle")
        val subTitle: String? = null,
        @SerializedName("iconImgUrl")
        val iconImgUrl: String? = null,
)
