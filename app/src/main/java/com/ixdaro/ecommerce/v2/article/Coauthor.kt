package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

/** A co-author of a post, shown by display name. */
data class Coauthor(
    @SerializedName("display_name")
    val displayName: String? = null
)
