/*
 * Parcelable enum of makeup SDK kinds; each constant carries its JSON string in type.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class MakeupSdkType(val type: String) : Parcelable {
    @SerializedName("Beauty")
    BEAUTY("Beauty"),

    /**
     * Gson matches only the lowercase string none here.
     */
    @SerializedName("none")
    NONE("none")
}
