/*
 * Top of a pin code lookup: pin, street, neighbourhood, then nested city, state and country.
 */
package com.ixdaro.ecommerce.common.response.cityDetailsWithPin

data class CityResponse (
    val code: Int,
    val pin_code_id: Long,
    val pin_code: String,
    val city_id: Long,
    val street_name: String,
    val neighbourhood: String,
    val cityDetails: CityData
    )
