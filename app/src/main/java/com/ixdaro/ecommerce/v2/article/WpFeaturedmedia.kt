/*
 * Gson reads a media link into this class. Only sourceUrl can be read outside the class, and
 * absent keys decode to null.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class WpFeaturedmedia(
    @SerializedName("source_url")
    val sourceUrl: String?,
    @SerializedName("embeddable")
    private val embeddable: Boolean?,
    @SerializedName("href")
    private val href: String?
)
