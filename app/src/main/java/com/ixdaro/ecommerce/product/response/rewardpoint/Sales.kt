/*
 * Groups week, month and lifetime sales intervals, which Gson reads from JSON and which can be
 * passed between Android components as a Parcelable.
 */
package com.ixdaro.ecommerce.product.response.rewardpoint

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes the three constructor properties, so SalesInterval must be a type it can write.
 */
@Parcelize
data class Sales(

	@SerializedName("week")
	var weekInterval: SalesInterval? = null,

	@SerializedName("month")
	var monthInterval: SalesInterval? = null,

	@SerializedName("lifetime")
	var lifetimeInterval: SalesInterval? = null
) : Parcelable{
	override fun toString(): String {
		return "Sales{week = '$weekInterval',month = '$monthInterval',lifetime = '$lifetimeInterval'}"
	}
}
