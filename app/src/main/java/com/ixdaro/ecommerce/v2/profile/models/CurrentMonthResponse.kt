/*
 * Wraps the current month's personal figures, read from the JSON key personal.
 */
package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

data class CurrentMonthResponse(
	@SerializedName("personal")
    val personal: PersonalResponse? = null
)
