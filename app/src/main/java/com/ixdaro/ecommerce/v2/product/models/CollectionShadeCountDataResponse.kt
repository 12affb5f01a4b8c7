/*
 * Gson maps one shade-count JSON entry here: a count, an untyped data list, an index string and a
 * where object.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class CollectionShadeCountDataResponse(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("data")
    var `data`: List<Any>? = null,
    @SerializedName("index")
    var index: String? = null,
    @SerializedName("where")
    var where: CollectionShadeCountWhereResponse? = null
)
