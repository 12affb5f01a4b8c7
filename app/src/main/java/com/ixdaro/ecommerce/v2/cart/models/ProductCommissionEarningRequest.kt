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
) {
	/**
	 * The product page's form: [productId] is the Int the page passes (sent as the unit price the
	 * commission is computed on), [userId] the member id ("" for a guest).
	 */
	companion object {
		operator fun invoke(productId: Int, userId: String, isGuest: Boolean) =
			ProductCommissionEarningRequest(unitPrice = productId, id = userId, isGuestUser = isGuest)
	}
}
