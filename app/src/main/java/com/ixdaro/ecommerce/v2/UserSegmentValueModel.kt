/*
 * Wraps the array of segment names that UserSegmentModel.value carries.
 */
package com.ixdaro.ecommerce.v2

import com.google.gson.annotations.SerializedName

data class UserSegmentValueModel(
    @SerializedName("segment")
    val segment: Array<String>? = null
)
