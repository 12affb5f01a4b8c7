/*
 * Holds the pre-order part of a product's metadata as parsed by Gson, binding each JSON key
 * through SerializedName; maxQtyAllowedInCart and maxOrderQty land in differently named
 * properties.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so keys absent from the response stay null and callers must
 * null-check each one.
 */
@Parcelize
data class ProductMetaPreOrderDetailsResponse(

    @field:SerializedName("allowInviteCode")
    var allowInviteCode: Boolean? = null,

    @field:SerializedName("expectedDeliveryDate")
    var expectedDeliveryDate: String? = null,

    @field:SerializedName("maxQtyAllowedInCart")
    var maxAllowedQuantity: Int? = null,

    @field:SerializedName("maxOrderQty")
    var maxOrderQuantity: Int? = null,

    @field:SerializedName("quantityUsed")
    var quantityUsed: Int? = null,

    @field:SerializedName("shortDescription")
    var shortDescription: String? = null,
    @field:SerializedName("thresholdCount")
    var thresholdCount: Int? = null,
    @field:SerializedName("isAddressRequired")
    var isAddressRequired: Boolean? = null
) : Parcelable
