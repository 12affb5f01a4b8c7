package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Gson request body; fields stay private because serialization reads them by reflection.
 */
data class ProductCommissionEarningRequest (

	@SerializedName("unitPrice")
	private val unitPrice: Int,
	@SerializedName("id")
	private val id: String,
	@SerializedName("isGuestUser")
	private val isGuestUser: Boolean
)
