/*
 * Serializable country record whose three string fields all default to empty.
 */
package com.ixdaro.ecommerce.common.response

import java.io.Serializable

data class CountryData(
    val country_name: String = "",
    val abbreviation: String = "",
    val isd: String = ""
) : Serializable
