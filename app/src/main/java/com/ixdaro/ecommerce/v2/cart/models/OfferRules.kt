/*
 * Gson model for an offer's rules: amount and filters objects plus gateway, payment instrument and
 * txn_type lists; gateways elements stay untyped.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class OfferRules(

	@SerializedName("amount")
	val amount: Amount? = null,

	@SerializedName("filters")
	val filters: Filters? = null,

	@SerializedName("gateways")
	val gateways: List<Any>? = null,

	@SerializedName("payment_instrument")
	val payment_instrument: List<PaymentInstrument>? = null,

	@SerializedName("txn_type")
	val txn_type: List<String>? = null
)
