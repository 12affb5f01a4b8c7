/*
 * Holds one city record from an address lookup, linked to its state and country by numeric ids.
 */
package com.ixdaro.ecommerce.common.response.address

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves that field null.
 */
data class CityResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("stateId")
    val stateId: Int?,
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("statusId")
    val statusId: Int?
)
