/*
 * Gson-mapped record of one party: host, id, name and products, plus an EligibleOffer and a
 * DisplayOffer. Every field is nullable, so readers must handle missing parts.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

data class PartiesItem(

	@field:SerializedName("eligibleOffer")
	val eligibleOffer: EligibleOffer? = null,

	@field:SerializedName("displayOffer")
	val displayOffer: DisplayOffer? = null,

	@field:SerializedName("hostName")
	val hostName: String? = null,

	@field:SerializedName("partyId")
	val partyId: Long? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("products")
	val products: List<ProductsItem>? = null
)
