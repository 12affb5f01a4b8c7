/*
 * State level of the pin code lookup, holding the country under countryDetails.
 */
package com.ixdaro.ecommerce.common.response.cityDetailsWithPin

data class StateData(
    val state_id: Long,
    val state_name: String,
    val country_id: Long,
    val countryDetails: CountryData
)
