/*
 * Holds saved cards mapped by Gson; only cards is public, and it is null rather than empty when
 * missing.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class SavedCardsResponse(

	@SerializedName("cards")
	val cards: List<Card>? = null,
	@SerializedName("customer_id")
	private val customer_id: String? = null,
	@SerializedName("merchantId")
	private val merchantId: String? = null
)
