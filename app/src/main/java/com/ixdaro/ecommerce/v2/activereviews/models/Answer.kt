package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

/** The reply shown under a product question. */
data class Answer(
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("userImage")
    val userImage: String? = null,
    @SerializedName("text")
    val text: String? = null,
    /** When the answer was posted (ISO time, as the question's createdAt). */
    @SerializedName("createdAt")
    val createdAt: String? = null
)
