/*
 * One page of results, with next holding the JSON "next" value or null.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class PhotoslurpData(
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("results")
    val results: List<Result>? = null
)
