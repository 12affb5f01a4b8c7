/*
 * Holds per-product metadata from an order-listing response, which Gson fills from the JSON keys
 * named in each SerializedName. It is Parcelable so it can travel in Android Bundles, with
 * pre-order details nested as another response object.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves it null. Callers
 * must null-check flags such as isPreOrder rather than read absence as false.
 */
@Parcelize
data class OrderListingProductMetaResponse(

	@field:SerializedName("displaySiteWide")
	val displaySiteWide: Boolean? = null,

	@field:SerializedName("gtn")
	val gtn: String? = null,

	@field:SerializedName("hsn")
	val hsn: String? = null,

	@field:SerializedName("isPosOnly")
	val isPosOnly: Boolean? = null,

	@field:SerializedName("isPreOrder")
	val isPreOrder: Boolean? = null,

	@field:SerializedName("isPromotional")
	val isPromotional: Boolean? = null,

	@field:SerializedName("lowStockNotify")
	val lowStockNotify: Boolean? = null,

	@field:SerializedName("preOrderDetails")
	val preOrderDetails: OrderListingPreOrderDetailsResponse? = null,

	@field:SerializedName("productSample")
	val productSample: String? = null,

	@field:SerializedName("showInParty")
	val showInParty: Boolean? = null
) : Parcelable
