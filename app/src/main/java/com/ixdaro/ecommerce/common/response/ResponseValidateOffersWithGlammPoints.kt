/*
 * Carries an offer validation reply. isValidOffer falls back to false when the key is missing, and
 * invalidProducts and message may be null.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

data class ResponseValidateOffersWithGlammPoints(
	@SerializedName("isValidOffer")
	val isValidOffer: Boolean = false,
	@SerializedName("invalidProducts")
	val invalidProducts: List<ProductsItem>? = null,
	@SerializedName("message")
	val message: String? = null
)
