package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

/** The author of a post: name, avatar images by size and how many articles they wrote. */
data class ArticleAuthor(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("avatar_urls")
    val avatarUrls: AvatarUrls? = null,
    @SerializedName("article_count")
    val articleCount: Int? = null
) {
    data class AvatarUrls(
        @SerializedName("96")
        val x96: String? = null
    )
}
