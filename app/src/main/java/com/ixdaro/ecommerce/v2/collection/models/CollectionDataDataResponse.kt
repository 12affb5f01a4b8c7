/*
 * Gson model of one collection entry, holding its assets, meta, CMS blocks, id, product strings
 * and URL records, with imageUrl derived from the assets.
 */
package com.ixdaro.ecommerce.v2.collection.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlManagerResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlShortnerResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.ProductCmsResponse

data class CollectionDataDataResponse(
    @SerializedName("assets")
	var assets: List<GenericAssetResponse>? = null,
    @SerializedName("meta")
	var collectionMeta: CollectionMeta? = null,
    @SerializedName("cms")
	var collectionDataCms: List<ProductCmsResponse>? = null,
    @SerializedName("id")
	var collectionId: String? = null,
    @SerializedName("products")
	var products: List<String>? = null,
    @SerializedName("urlShortner")
	var genericUrlShortner: GenericUrlShortnerResponse? = null,
    @SerializedName("urlManager")
    var genericUrlManager: GenericUrlManagerResponse? = null
) {

	/**
	 * Recomputed on each access by passing the possibly null assets list to findImageUrl with the
	 * 600x600 size.
	 */
	val imageUrl: String
		get() = assets.findImageUrl(ImageSize.Img600x600)
}
