/*
 * Gson model of one user segment record, with every field nullable and defaulting to null so
 * missing keys stay null. The segment names themselves sit inside value.
 */
package com.ixdaro.ecommerce.v2

import com.google.gson.annotations.SerializedName

data class UserSegmentModel(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("identifier")
    val identifier: String? = null,

    @SerializedName("vendorCode")
    val vendorCode: String? = null,

    @SerializedName("value")
    val value: UserSegmentValueModel? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
