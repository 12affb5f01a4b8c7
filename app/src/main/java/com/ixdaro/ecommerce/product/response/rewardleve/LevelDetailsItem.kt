/*
 * One entry of a level list, mapped by Gson through field-level serialized names.
 */
package com.ixdaro.ecommerce.product.response.rewardleve

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.product.model.MediaUrl

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and missing keys keep
 * these defaults.
 */
data class LevelDetailsItem(

	@field:SerializedName("circleSales")
	var circleSales: Int = 0,

	@field:SerializedName("companySales")
	var companySales: Int = 0,

	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("level")
	var level: Int = 0,

	@field:SerializedName("personalSales")
	var personalSales: Int = 0,

	@field:SerializedName("description")
	var description: String? = null,

	@field:SerializedName("image")
	var mediaUrl: MediaUrl? = null
)
