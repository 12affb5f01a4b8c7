/*
 * Holds two variant strings from the order listing JSON and is Parcelable. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor. When a key is missing, Gson
 * keeps that default.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * When the JSON has no myOrderPagevariant key, the value stays "0" rather than null.
 */
@Parcelize
data class OrderListingMetaResponse (
        @SerializedName("deliveryDateExperimentVariant")
        val deliveryDateExperimentVariant: String? = null,
        @SerializedName("myOrderPagevariant")
        val myOrderPagevariant: String? = "0"
) : Parcelable {
    override fun toString(): String {
        return "OrderListingMetaResponse(deliveryDateExperimentVariant=$deliveryDateExperimentVariant, myOrderPagevariant=$myOrderPagevariant)"
    }
}
