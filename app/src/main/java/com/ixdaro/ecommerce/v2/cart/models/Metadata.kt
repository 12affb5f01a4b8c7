/*
 * Parcelable origin_merchant_id holder, filled by Gson and passable through an Intent or Bundle.
 */
package com.ixdaro.ecommerce.v2.cart.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Metadata (
    @SerializedName("origin_merchant_id")
    val origin_merchant_id: String? = null
): Parcelable
