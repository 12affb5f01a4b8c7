/*
 * Describes one points-history entry with its date, balance, remark, points and transaction text,
 * mapped by Gson from the annotated keys.
 */
package com.ixdaro.ecommerce.product.response.rewardpoint

import com.google.gson.annotations.SerializedName

/**
 * The numeric fields default to 0.0 when a key is absent from the JSON, but an explicit JSON null
 * still sets them to null.
 */
data class LifetimeItem(

	@SerializedName("date")
	var date: String? = null,

	@SerializedName("balance")
	var balance: Double? = 0.0,

	@SerializedName("remark")
	var remark: String? = null,

	@SerializedName("points")
	var points: Double? = 0.0,

	@SerializedName("transactionText")
	var transactionText: String? = null
){
	override fun toString(): String {
		return "LifetimeItem{date = '$date',balance = '$balance',remark = '$remark',points = '$points'}"
	}
}
