package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The short share link of a content item. */
@Parcelize
data class GenericUrlShortnerResponse(
    @SerializedName("shortUrl")
    val shortUrl: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("originalUrl")
    val originalUrl: String? = null
) : Parcelable
