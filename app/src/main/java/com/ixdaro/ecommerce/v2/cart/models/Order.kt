/*
 * Gson body for an order; amount stays a string, and paymentChannel is "android" unless a caller
 * passes another value.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class Order(

	@SerializedName("amount")
	val amount: String? = null,

	@SerializedName("payment_channel")
	val paymentChannel: String = "android",

	@SerializedName("currency")
	val currency: String? = null,

	@SerializedName("merchant_id")
	val merchantId: String? = null
)
