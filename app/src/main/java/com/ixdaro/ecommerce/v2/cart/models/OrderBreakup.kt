/*
 * Gson model for an order's price breakdown: benefits plus order, offer, discount, merchant
 * discount, cashback and final amounts.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Amounts are strings and need parsing before any arithmetic.
 */
data class OrderBreakup(

	@SerializedName("benefits")
	val benefits: List<Benefit>? = null,

	@SerializedName("cashback_amount")
	val cashback_amount: String? = null,

	@SerializedName("discount_amount")
	val discount_amount: String? = null,

	@SerializedName("final_order_amount")
	val final_order_amount: String? = null,

	@SerializedName("merchant_discount_amount")
	val merchant_discount_amount: String? = null,

	@SerializedName("offer_amount")
	val offer_amount: String? = null,

	@SerializedName("order_amount")
	val order_amount: String? = null
)
