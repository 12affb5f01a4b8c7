package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.popxo.model.CategoryDetails

/**
 * A post of the articles API. categoryDetails and designType are not in the JSON: the list screen
 * sets them from the header the post is shown under.
 */
data class ArticleResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("title")
    val title: Title? = null,
    @SerializedName("coauthors")
    val coauthors: List<Coauthor>? = null,
    @SerializedName("_embedded")
    val embedded: Embedded? = null,
    val categoryDetails: CategoryDetails? = null,
    val designType: ArticleDesignType? = null
)
