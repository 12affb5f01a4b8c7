/*
 * Gson reads the reply as data, then cities, then each name. Any missing level stays null, so
 * callers must null-check each step.
 */
package com.ixdaro.ecommerce.common.response.city

import com.google.gson.annotations.SerializedName

/** The cities of a pincode or state. */
data class CityResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("cities")
        val cities: List<City>? = null
    )

    data class City(
        @SerializedName("name")
        val name: String? = null
    )
}
