/*
 * Holds the where object of a shade-count entry: a product tag and a numeric status id.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class CollectionShadeCountWhereResponse(
    @SerializedName("productTag")
    var productTag: String? = null,
    @SerializedName("statusId")
    var statusId: Int? = null
)
