/*
 * Gson model for one net-banking offer per bank; discount and effective amounts stay strings, so
 * callers must parse them before arithmetic.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class NetBankingOffer(

	@SerializedName("bank")
	val bank: String? = null,

	@SerializedName("discount_amount")
	val discountAmount: String? = null,

	@SerializedName("effective_amount")
	val effectiveAmount: String? = null,

	@SerializedName("offer_description")
	val offerDescription: String? = null,

	@SerializedName("offer_id")
	val offerId: String? = null
)
