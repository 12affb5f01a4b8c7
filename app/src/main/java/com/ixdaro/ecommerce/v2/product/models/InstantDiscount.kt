/*
 * Parcelable Gson model for an instant discount: an optional coupon code, integer value and label.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstantDiscount (
    @SerializedName("couponCode")
    val couponCode: String? = null,
    @SerializedName("value")
    val value: Int? = null,
    @SerializedName("label")
    val label: String? = null
) : Parcelable
