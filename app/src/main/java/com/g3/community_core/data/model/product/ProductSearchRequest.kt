/*
 * Request body for product search whose defaults ask for the first 10 products, newest createdAt
 * first, with where left null.
 */
package com.g3.community_core.data.model.product

import com.google.gson.annotations.SerializedName

data class ProductSearchRequest(
    @SerializedName("limit")
    val limit: Int? = 10,
    @SerializedName("skip")
    val skip: Int? = 0,
    @SerializedName("order")
    var order: List<String>? = listOf("createdAt Desc"),
    @SerializedName("where")
    var where: WhereRequest? = null
)
