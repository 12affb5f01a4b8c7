/*
 * Maps location JSON onto mutable properties through Gson key names, and can be passed between
 * Android components as a Parcelable.
 */
package com.ixdaro.ecommerce.v2.socials.models

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Only phoneCode is non-null, defaulting to an empty string; every other field defaults to null
 * when its key is absent.
 */
@Parcelize
data class LocationResponse(
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("countryName")
    var countryName: String? = null,
    @SerializedName("phoneCode")
    var phoneCode: String = "",
    @SerializedName("countryId")
    var countryId: String? = null,
    @SerializedName("isdCode")
    var isdCode: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("pinCode")
    var pinCode: String? = null
) : Parcelable
