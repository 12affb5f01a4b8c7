/*
 * Holds one tax entry of an order listing, which Gson fills from JSON keys and which can be passed
 * between Android components as a Parcelable.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is mutable and defaults to null, so any key missing from the JSON leaves its field
 * null.
 */
@Parcelize
data class OrderListingTaxResponse(
    @SerializedName("details")
    var details: List<OrderListingDetailResponse>? = null,
    @SerializedName("percentage")
    var percentage: Int? = null,
    @SerializedName("productType")
    var productType: String? = null,
    @SerializedName("stateIds")
    var stateIds: List<Int>? = null,
    @SerializedName("tax")
    var tax: Double? = null,
    @SerializedName("warehouseType")
    var warehouseType: String? = null
) : Parcelable
