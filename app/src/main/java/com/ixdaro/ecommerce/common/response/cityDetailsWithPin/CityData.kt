/*
 * City level of a pin code lookup; its state_id is text, while StateData holds it as Long.
 */
package com.ixdaro.ecommerce.common.response.cityDetailsWithPin

data class CityData(
    val id: Long,
    val name: String,
    val state_id: String,
    val stateDetails: StateData
)
