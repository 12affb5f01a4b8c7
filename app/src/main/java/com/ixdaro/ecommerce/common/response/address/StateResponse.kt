/*
 * Holds one state record, tied to its country by countryId, with timestamps kept as raw strings.
 */
package com.ixdaro.ecommerce.common.response.address

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable; absent keys stay null.
 */
data class StateResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("stateName")
    val stateName: String?,
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("statusId")
    val statusId: Int?
)
