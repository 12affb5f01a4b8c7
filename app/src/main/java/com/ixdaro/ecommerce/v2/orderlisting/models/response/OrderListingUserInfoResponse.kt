/*
 * Carries a customer's contact details inside an order listing, read from JSON by Gson and
 * Parcelable for passing between Android components.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All fields are nullable, so callers must check each name, email or phone before use.
 */
@Parcelize
data class OrderListingUserInfoResponse(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
) : Parcelable
