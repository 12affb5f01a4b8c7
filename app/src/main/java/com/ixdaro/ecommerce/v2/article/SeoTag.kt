/*
 * Gson reads an SEO tag into this class: a tag name, its content text and a nested Attributes
 * object. Each is null if missing.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class SeoTag(
    @SerializedName("attributes")
    private val attributes: Attributes?,
    @SerializedName("content")
    private val content: String?,
    @SerializedName("tag")
    private val tag: String?
)
