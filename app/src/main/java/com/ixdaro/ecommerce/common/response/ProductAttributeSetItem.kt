/*
 * Gson-mapped entry of a product's attribute set, mapping snake_case JSON keys such as offer_price
 * and product_id onto camelCase properties. Every field is nullable with a null default, so an
 * absent key reads as null, not zero or empty.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

/**
 * price and offerPrice are both Double, and the two dates stay as raw strings.
 */
data class ProductAttributeSetItem(

	@field:SerializedName("gtn")
	val gtn: String? = null,

	@field:SerializedName("date_created")
	val dateCreated: String? = null,

	@field:SerializedName("display_order")
	val displayOrder: Int? = null,

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("hsn_code")
	val hsnCode: String? = null,

	@field:SerializedName("offer_price")
	val offerPrice: Double? = null,

	@field:SerializedName("shade_code")
	val shadeCode: String? = null,

	@field:SerializedName("date_modified")
	val dateModified: String? = null,

	@field:SerializedName("price")
	val price: Double? = null,

	@field:SerializedName("product_id")
	val productId: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("sku")
	val sku: String? = null,

	@field:SerializedName("stock")
	val stock: Int? = null,

	@field:SerializedName("status")
	val status: Int? = null
)
