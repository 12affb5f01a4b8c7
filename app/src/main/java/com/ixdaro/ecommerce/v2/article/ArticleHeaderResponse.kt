package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.popxo.model.CategoryDetails

/** A category header of the article list with its posts; designType picks how the row is drawn. */
data class ArticleHeaderResponse(
    @SerializedName("category_details")
    val categoryDetails: CategoryDetails? = null,
    @SerializedName("posts")
    val posts: List<ArticleResponse>? = null,
    val designType: ArticleDesignType? = null
)
