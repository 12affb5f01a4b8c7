/*
 * Holds a rounding rule mapped by Gson; its two private String fields stay null when absent.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class RoundoffRule(
	@SerializedName("decimal_places")
	private val decimal_places: String? = null,
	@SerializedName("function")
	private val function: String? = null
)
