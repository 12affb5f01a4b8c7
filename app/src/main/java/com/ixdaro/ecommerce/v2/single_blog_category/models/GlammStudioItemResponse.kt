/*
 * Gson model for one studio item. JSON keys map to properties through @SerializedName, nested
 * assets, cms and URL objects reuse the product models' types, and every property defaults to
 * null, so an absent key leaves null.
 */
package com.ixdaro.ecommerce.v2.single_blog_category.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlManagerResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlShortnerResponse
import com.ixdaro.ecommerce.v2.product.models.ProductCmsResponse

/**
 * Same JSON shape as SingleBlogCategoryResponse. Here id is a val while the rest are vars that
 * code can reassign after parsing.
 */
data class GlammStudioItemResponse (

    @SerializedName("assets")
    var assets: List<GenericAssetResponse>? = null,

    @SerializedName("cms")
    var cms: List<ProductCmsResponse>? = null,

    @SerializedName("urlManager")
    var urlManager: GenericUrlManagerResponse? = null,

    @SerializedName("urlShortner")
    var urlShortner: GenericUrlShortnerResponse? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("publishDate")
    var publishDate: String? = null,

    @SerializedName("categoryId")
    var categoryId: String? = null

    )
