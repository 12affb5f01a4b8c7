/*
 * Gson model for one look; every field defaults to null, so a missing JSON key leaves it null. The
 * getters below reduce the nested lists and objects to single values.
 */
package com.ixdaro.ecommerce.v2.lookbook.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlManagerResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlShortnerResponse
import com.ixdaro.ecommerce.v2.product.models.ProductCmsResponse

data class LookDataResponse(

    @SerializedName("assets")
    val assets: List<GenericAssetResponse>? = null,

    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("cms")
    val cms: List<ProductCmsResponse>? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("urlManager")
    val urlManager: GenericUrlManagerResponse? = null,

    @SerializedName("urlShortner")
    val genericUrlShortner: GenericUrlShortnerResponse? = null
){
    /**
     * Returns null both when assets is absent and when it is an empty list.
     */
    val firstAsset: GenericAssetResponse?
        get() = assets?.firstOrNull()

    /**
     * Reads only the first CMS entry's content name and ignores any later entries.
     */
    val cmsText: String?
        get() = cms?.firstOrNull()?.content?.name


    val urlManagerValue: String?
        get() = urlManager?.url
}
