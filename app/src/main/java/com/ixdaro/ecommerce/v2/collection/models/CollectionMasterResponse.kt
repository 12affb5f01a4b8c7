/*
 * Outer Gson wrapper whose data holds another wrapper, so entries sit two levels down.
 */
package com.ixdaro.ecommerce.v2.collection.models

import com.google.gson.annotations.SerializedName

data class CollectionMasterResponse(
    @SerializedName("data")
	var collectionDataResponse: CollectionDataResponse? = null
)
