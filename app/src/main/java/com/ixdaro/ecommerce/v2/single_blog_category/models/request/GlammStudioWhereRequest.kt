/*
 * Filter clause placed in GlammStudioItemRequest's where field, selecting items by categoryId.
 */
package com.ixdaro.ecommerce.v2.single_blog_category.models.request

import com.google.gson.annotations.SerializedName

data class GlammStudioWhereRequest(
    @SerializedName("categoryId")
    var categoryId: String?
)
