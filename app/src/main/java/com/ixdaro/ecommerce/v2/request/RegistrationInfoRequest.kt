package com.ixdaro.ecommerce.v2.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** How and when the member registered: the app, the source and the date of birth given. */
@Parcelize
data class RegistrationInfoRequest(
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("registrationSource")
    var registrationSource: String? = null,
    @SerializedName("surveyMasterId")
    var surveyMasterId: String? = null,
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("facebookInfo")
    var facebookInfo: FacebookInfoRequest? = null
) : Parcelable

/** The profile details taken from a Facebook sign-up. */
@Parcelize
data class FacebookInfoRequest(
    @SerializedName("dob")
    var dob: String? = null
) : Parcelable
