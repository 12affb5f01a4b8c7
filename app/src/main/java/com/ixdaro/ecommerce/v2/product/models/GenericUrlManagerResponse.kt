package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The page address a content item is served under. */
@Parcelize
data class GenericUrlManagerResponse(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("slug")
    val slug: String? = null
) : Parcelable
