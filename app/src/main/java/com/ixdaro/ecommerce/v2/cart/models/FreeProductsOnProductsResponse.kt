/*
 * Gson model of a coupon record: identity, code, name and description, country, languages, status
 * and timestamps, with nested CMS entries, discount values and system rules.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class FreeProductsOnProductsResponse (
	@SerializedName("cms")
	var cms: List<CmsResponse>? = null,
	@SerializedName("country")
	var country: String? = null,
	@SerializedName("couponCode")
	var couponCode: String? = null,
	@SerializedName("couponDescription")
	var couponDescription: String? = null,
	@SerializedName("couponName")
	var couponName: String? = null,
	@SerializedName("createdAt")
	var createdAt: String? = null,
	@SerializedName("discountType")
	var discountType: String? = null,
	@SerializedName("discountValue")
	var discountValue: DiscountValueResponse? = null,
	@SerializedName("id")
	var id: String? = null,
	@SerializedName("languages")
	var languages: List<String>? = null,
	@SerializedName("statusId")
	var statusId: Int? = null,
	@SerializedName("systemRules")
	var systemRules: SystemRulesResponse? = null,
	@SerializedName("updatedAt")
	var updatedAt: String? = null,
	@SerializedName("vendorCode")
	var vendorCode: String? = null
)
