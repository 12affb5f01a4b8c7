/*
 * Gson model wrapping one optional offer description string, null when absent.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class OfferDescription(

	@SerializedName("description")
	val description: String? = null
)
