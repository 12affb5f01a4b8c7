/*
 * Gson- and Parcelable-backed model for one scratch card's value. Every field is a nullable
 * String, so amounts, percentages and dates arrive unparsed and callers must convert them.
 */
package com.ixdaro.ecommerce.v2.scratchcard.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScratchCardValueModel(
        @SerializedName("type")       val type: String?,
        @SerializedName("orderId")    val orderId: String?,
        @SerializedName("discountCode") val  discountCode: String?,
        @SerializedName("discountDescription") val discountDescription: String?,
        @SerializedName("discountAmount") val discountAmount: String?,
        @SerializedName("expiryDate") val  expiryDate: String?,
        @SerializedName("unlocksAt")  val unlocksAt: String?,
        @SerializedName("amount")     val amount: String?,
        @SerializedName("percentage") val percentage: String?

): Parcelable
