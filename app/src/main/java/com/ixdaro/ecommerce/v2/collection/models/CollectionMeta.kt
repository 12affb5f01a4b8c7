/*
 * Gson model of collection meta that holds only the template string.
 */
package com.ixdaro.ecommerce.v2.collection.models

import com.google.gson.annotations.SerializedName

data class CollectionMeta(
    @SerializedName("template")
	var template: String? = null
)
