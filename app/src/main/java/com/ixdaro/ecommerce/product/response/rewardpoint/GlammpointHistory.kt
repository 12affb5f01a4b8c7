/*
 * Holds a points history as week, month and lifetime entry lists plus a total for each period,
 * which Gson reads from the annotated JSON keys.
 */
package com.ixdaro.ecommerce.product.response.rewardpoint

import com.google.gson.annotations.SerializedName

data class GlammpointHistory(

	@SerializedName("week")
	var weekItems: List<LifetimeItem>? = null,

	@SerializedName("month")
	var monthItems: List<LifetimeItem>? = null,

	@SerializedName("lifetime")
	var lifetimeItems: List<LifetimeItem>? = null,

	@SerializedName("monthlyTotalPoints")
	var monthlyTotalPoints: Double? = null,

	@SerializedName("weeklyTotalPoints")
	var weeklyTotalPoints: Double? = null,

	@SerializedName("lifeTimeTotalPoints")
	var lifeTimeTotalPoints: Double? = null
){
	/**
	 * The text form shows only the lifetime list.
	 */
	override fun toString(): String {
		return "GlammpointHistory{,lifetime = '$lifetimeItems'}"
	}
}
