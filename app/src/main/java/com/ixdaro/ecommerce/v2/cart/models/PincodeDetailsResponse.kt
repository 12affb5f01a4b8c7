/*
 * Gson model of location details for a pincode: city, state and country names with their ids.
 * Every property is private, so outside the class they show only through equals, hashCode and
 * toString; missing JSON keys leave them null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class PincodeDetailsResponse(
    @SerializedName("cityId")
    private val cityId: Int? = null,
    @SerializedName("cityName")
    private val cityName: String? = null,
    @SerializedName("countryId")
    private val countryId: Int? = null,
    @SerializedName("countryLabel")
    private val countryLabel: String? = null,
    @SerializedName("countryName")
    private val countryName: String? = null,
    @SerializedName("pincode")
    private val pincode: String? = null,
    @SerializedName("stateId")
    private val stateId: Int? = null,
    @SerializedName("stateName")
    private val stateName: String? = null
)
