/*
 * Member data read from JSON by Gson, made Parcelable so it can be handed between Android
 * components.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * level and consumerId are Int? rather than Int, so a missing key reads as null instead of 0.
 */
@Parcelize
data class Member(

    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("level") val level: Int?,
    @SerializedName("consumerId") val consumerId: Int?
) : Parcelable
