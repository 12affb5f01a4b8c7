package com.ixdaro.ecommerce.v2.referral.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** A referred member who registered but has not bought yet, with the number to remind them on. */
@Parcelize
data class ReferralOnlyRegisteredConsumerResponse(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("location")
    val location: Location? = null
) : Parcelable {
    @Parcelize
    data class Location(
        @SerializedName("countryCode")
        val countryCode: String? = null
    ) : Parcelable
}
