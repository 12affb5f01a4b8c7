/*
 * Innermost level of the pin code lookup, reached through StateData.countryDetails.
 */
package com.ixdaro.ecommerce.common.response.cityDetailsWithPin

data class CountryData(
    val country_id: Long,
    val country_name: String
)
