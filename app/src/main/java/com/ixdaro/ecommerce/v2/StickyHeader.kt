/*
 * Gson model for a sticky header: nullable imageUrl, destination and private slug, each defaulting
 * to null.
 */
package com.ixdaro.ecommerce.v2

import com.google.gson.annotations.SerializedName

data class StickyHeader(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("destination")
    val destination: String? = null,
    @SerializedName("slug")
    private val slug: String? = null
)
