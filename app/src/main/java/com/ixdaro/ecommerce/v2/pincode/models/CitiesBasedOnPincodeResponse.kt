/*
 * Holds the location details returned for a pincode lookup, including city, state and country ids
 * and names, currency fields and the pincode. Each property is nullable and defaults to null, so a
 * key missing from the JSON leaves its property null.
 */
package com.ixdaro.ecommerce.v2.pincode.models

import com.google.gson.annotations.SerializedName

data class CitiesBasedOnPincodeResponse(

    @field:SerializedName("cityId")
    var cityId: String? = null,

    @field:SerializedName("cityName")
    var cityName: String? = null,

    @field:SerializedName("countryCurrency")
    var countryCurrency: String? = null,

    @field:SerializedName("countryId")
    var countryId: String? = null,

    @field:SerializedName("countryLabel")
    var countryLabel: String? = null,

    @field:SerializedName("countryName")
    var countryName: String? = null,

    @field:SerializedName("currencyDenomination")
    var currencyDenomination: Int? = null,

    @field:SerializedName("pincode")
    var pincode: String? = null,

    @field:SerializedName("stateId")
    var stateId: String? = null,

    @field:SerializedName("stateName")
    var stateName: String? = null
) {
    /**
     * Returns only the city name, and an empty string when cityName is null, so any display that
     * relies on toString shows just the city.
     */
    override fun toString(): String {
        return cityName ?: ""
    }
}
