/*
 * Gson model for an id plus untyped list; JSON objects there become maps.
 */
package com.ixdaro.ecommerce.v2.single_blog_category.models

import com.google.gson.annotations.SerializedName

data class TagResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("list")
    var list: List<Any>? = null
)
