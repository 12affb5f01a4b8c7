/*
 * Carries an optional gender string that is written to JSON as "gender" and can be passed between
 * Android components as a Parcelable.
 */
package com.ixdaro.ecommerce.v2.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MisInfoRequest (
    @SerializedName("gender")
    var gender: String? = null
) : Parcelable
