/*
 * Carries chart data as circle, company and personal sales lists of SalesItem, with personal and
 * circle earnings held as text, which Gson reads from the annotated JSON keys.
 */
package com.ixdaro.ecommerce.product.response.rewardpoint

import com.google.gson.annotations.SerializedName

data class GraphData(

	@SerializedName("circleSales")
	var circleSales: List<SalesItem>? = null,

	@SerializedName("companySales")
	var companySales: List<SalesItem>? = null,

	@SerializedName("personalSales")
	var personalSales: List<SalesItem>? = null,

	@SerializedName("personalEarning")
	var personalEarning: String? = null,

	@SerializedName("circleEarnings")
	var circleEarnings: String? = null
){
	/**
	 * Includes all five fields, so the nested SalesItem lists print through each element's own
	 * toString.
	 */
	override fun toString(): String {
		return "GraphData(circleSales=$circleSales, companySales=$companySales, personalSales=$personalSales, personalEarning=$personalEarning, circleEarning=$circleEarnings)"
	}
}
