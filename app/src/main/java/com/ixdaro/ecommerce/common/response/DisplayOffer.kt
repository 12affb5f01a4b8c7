/*
 * Gson-mapped display data for an offer: image and message may be null, and maxProductsAllowed
 * defaults to 1.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

data class DisplayOffer(

	@field:SerializedName("imageUrl")
	val imageUrl: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("maxProductsAllowed")
	val maxProductsAllowed: Int = 1
)
