package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

/** The "_embedded" block of a post: its authors, featured media and term images. */
data class Embedded(
    @SerializedName("author")
    val author: List<ArticleAuthor>? = null,
    @SerializedName("wp:featuredmedia")
    val wpFeaturedmedia: List<WpFeaturedmedia>? = null,
    @SerializedName("wp:term")
    val wpTerm: List<WpFeaturedmedia>? = null
)
