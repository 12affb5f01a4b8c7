/*
 * Pairs the shortUrl and url JSON keys, and either stays null when missing.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class UrlShortner(
    @SerializedName("shortUrl")
    var shortUrl: String? = null,
    @SerializedName("url")
    var url: String? = null
)
