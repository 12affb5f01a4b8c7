package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

/** The attributes of an SEO meta tag. */
data class Attributes(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("property")
    private val property: String?,
    @SerializedName("content")
    private val content: String?
)
