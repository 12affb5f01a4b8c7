/*
 * Gson model for a page of studio items: the JSON "data" array fills glammStudioItem, next to
 * "count".
 */
package com.ixdaro.ecommerce.v2.single_blog_category.models

import com.google.gson.annotations.SerializedName

data class GlammStudioItemDataResponse (

    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("data")
    var glammStudioItem: List<GlammStudioItemResponse>? = null
)
