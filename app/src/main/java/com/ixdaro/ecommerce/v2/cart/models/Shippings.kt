/*
 * Holds one shipping charge band mapped by Gson, bounded by Int start and end; every field is
 * private and nullable.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class Shippings (

	@SerializedName("rangeEnds")
	private val rangeEnds: Int? = null,
	@SerializedName("rangeStarts")
	private val rangeStarts: Int? = null,
	@SerializedName("shippingCharges")
	private val shippingCharges: Int? = null
)
