/*
 * Gson model describing a discount's amounts: cashback, a parent cashback and a value, each paired
 * with a type string.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class DiscountValueResponse (
	@SerializedName("cashback")
	var cashback: Int? = null,
	@SerializedName("cashbackType")
	var cashbackType: String? = null,
	@SerializedName("freeProducts")
	var freeProducts: FreeProductsResponse? = null,
	@SerializedName("parentCashbackType")
	var parentCashbackType: String? = null,
	@SerializedName("parentCashbackValue")
	var parentCashbackValue: Int? = null,
	@SerializedName("value")
	var value: Int? = null,
	@SerializedName("valueType")
	var valueType: String? = null
)
