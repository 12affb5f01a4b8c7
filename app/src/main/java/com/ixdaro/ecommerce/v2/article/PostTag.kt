/*
 * Gson reads one tag entry into this class: a link, a name and a slug. Any key missing from the
 * JSON is left null.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class PostTag(
    @SerializedName("link")
    private val link: String?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("slug")
    private val slug: String?
)
