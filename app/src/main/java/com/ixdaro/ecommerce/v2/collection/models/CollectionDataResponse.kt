/*
 * Gson wrapper that holds the list of collection entries under data.
 */
package com.ixdaro.ecommerce.v2.collection.models

import com.google.gson.annotations.SerializedName

data class CollectionDataResponse(
    @SerializedName("data")
	var data: List<CollectionDataDataResponse>? = null
)
