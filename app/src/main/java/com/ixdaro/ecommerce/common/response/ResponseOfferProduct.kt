/*
 * Holds one offer product parsed by Gson from JSON, with each property bound to its JSON key
 * through @SerializedName. isSelected has no annotation, so Gson reads and writes it under its own
 * name, "isSelected".
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON: null for most fields, 0L for id, false for isSelected.
 * Flag-like values such as bundled and isPromotional are strings, so checks must compare text.
 */
data class ResponseOfferProduct(
	@SerializedName("bundled")
	var bundled: String? = null,
	@SerializedName("display_sitewide")
	var displaySitewide: String? = null,
	@SerializedName("image_url")
	var imageUrl: String? = null,
	@SerializedName("date_created")
	var dateCreated: String? = null,
	@SerializedName("display_order")
	var displayOrder: Int? = null,
	@SerializedName("tax_group_id")
	var taxGroupId: Int? = null,
	@SerializedName("display_in_party")
	var displayInParty: String? = null,
	@SerializedName("is_promotional")
	var isPromotional: String? = null,
	@SerializedName("category_id")
	var categoryId: Int? = null,
	@SerializedName("date_modified")
	var dateModified: String? = null,
	@SerializedName("share_url")
	var shareUrl: String? = null,
	@SerializedName("productAttributeSet")
	var productAttributeSet: List<ProductAttributeSetItem> ? = null,
	@SerializedName("name")
	var name: String? = null,
	@SerializedName("user_level")
	var userLevel: String? = null,
	@SerializedName("id")
	var id: Long = 0L,
	@SerializedName("slug")
	var slug: String? = null,
	@SerializedName("product_sample")
	var productSample: String? = null,
	@SerializedName("status")
	var status: Int? = null,
	var isSelected: Boolean = false
)
