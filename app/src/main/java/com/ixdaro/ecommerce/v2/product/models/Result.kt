/*
 * Holds one post entry that Gson fills from JSON, with its media, like counts, user and linked
 * products, and derives null-safe display values from those nested objects on each access.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class Result(
        @SerializedName("campaign")
        val campaign: Int? = null,
        @SerializedName("counts")
        val counts: Counts? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("images")
        val images: ImagesOrVideo? = null,
        @SerializedName("products")
        val products: List<Product>? = null,
        @SerializedName("source")
        val source: Source? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("user")
        val user: User? = null,
        @SerializedName("videos")
        val videos: ImagesOrVideo? = null
) {
    /**
     * Null when images or its medium size is missing.
     */
    val imageUrl: String?
        get() = images?.medium?.photoSlurpImageUrl

    val videoUrl: String?
        get() = videos?.videoStandard?.photoSlurpImageUrl

    /**
     * Falls back to 0 when counts or likes is absent.
     */
    val countValue: Int
        get() = counts?.likes ?: 0

    val userHandle: String?
        get() = if (user?.username.isNullOrEmpty()) null else "@${user?.username}"
}
