/*
 * Sales progress figures for one scope, reused for personal, circle and company.
 */
package com.ixdaro.ecommerce.product.response.rewardleve

import com.google.gson.annotations.SerializedName

data class Personal(

	@field:SerializedName("maxSales")
	var maxSales: Double? = 0.0,

	@field:SerializedName("salesNeeded")
	var salesNeeded: Double? = 0.0,

	@field:SerializedName("sales")
	var sales: Double? = 0.0,


	@field:SerializedName("description")
	var description: String? = null
)
