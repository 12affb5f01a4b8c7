package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

/** The images a review carries. */
data class ActiveReviewsMeta(
    @SerializedName("images")
    var images: List<String>? = null
) {
    /** The images with blank entries left out. */
    val nonBlankImages: List<String>
        get() = images.orEmpty().filter { it.isNotBlank() }
}
