package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

/** A post of an article category's list, with its author, cover image and read time in minutes. */
data class ArticleCategoryListResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("title")
    val title: Title? = null,
    @SerializedName("_embedded")
    val embedded: Embedded? = null,
    @SerializedName("read_time")
    val readTime: Int? = null
)
