package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

/** An article category as the categories API returns it. */
data class ArticleCategoryDetailResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("description")
    val description: String? = null
)
