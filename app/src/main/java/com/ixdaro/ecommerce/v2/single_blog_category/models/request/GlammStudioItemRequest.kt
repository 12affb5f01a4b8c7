/*
 * Request body serialized by Gson under the JSON keys limit, skip, where and order, for a paged,
 * filtered item query.
 */
package com.ixdaro.ecommerce.v2.single_blog_category.models.request

import com.google.gson.annotations.SerializedName

data class GlammStudioItemRequest(
    @SerializedName("limit")
    var limit: Int? = 10,
    @SerializedName("skip")
    var skip: Int? = 0,
    @SerializedName("where")
    var where: GlammStudioWhereRequest?,
    @SerializedName("order")
    val order: List<String> = listOf("createdAt DESC")
)
