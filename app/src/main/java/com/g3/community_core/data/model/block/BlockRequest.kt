/*
 * Gson request body with six optional fields that keep their own JSON names; Gson leaves null
 * fields out of the JSON by default, so unset values are not sent.
 */
package com.g3.community_core.data.model.block

import com.google.gson.annotations.SerializedName

data class BlockRequest(
    @SerializedName("entityId")
    val entityId: String? = null,
    @SerializedName("entityType")
    val entityType: String? = null,
    @SerializedName("statusId")
    val statusId: Int? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("vendorCode")
    val vendorCode: String? = null,
    @SerializedName("sourceVendorCode")
    val sourceVendorCode: String? = null
)
