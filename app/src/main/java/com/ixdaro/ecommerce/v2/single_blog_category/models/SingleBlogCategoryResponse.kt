/*
 * Gson model for a single blog category entry, shaped like GlammStudioItemResponse. It adds one
 * helper that pulls display text out of the nested cms list, so callers need no null checks.
 */
package com.ixdaro.ecommerce.v2.single_blog_category.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlManagerResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlShortnerResponse
import com.ixdaro.ecommerce.v2.product.models.ProductCmsResponse

data class SingleBlogCategoryResponse (

    @SerializedName("assets")
    var assets: List<GenericAssetResponse>? = null,

    @SerializedName("cms")
    var cms: List<ProductCmsResponse>? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("publishDate")
    var publishDate: String? = null,

    @SerializedName("urlShortner")
    var genericUrlShortner: GenericUrlShortnerResponse? = null,

    @SerializedName("urlManager")
    var urlManager: GenericUrlManagerResponse? = null,

    @SerializedName("categoryId")
    var categoryId: String? = null


    ) {


    /**
     * Walks cms, then its first entry, then content, then text, returning "" when any step is
     * null. For example, a null or empty cms list, or a first entry without content, both give "".
     */
    fun getFirstCmsText(): String {
        return cms?.firstOrNull()?.content?.text ?: ""
    }
}
