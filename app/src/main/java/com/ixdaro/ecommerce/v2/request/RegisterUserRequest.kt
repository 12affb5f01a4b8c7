package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.socials.models.LocationResponse

/**
 * Sign-up payload for members/registration; every field is optional and Gson drops nulls, so only
 * the values a caller sets reach the server.
 */
data class RegisterUserRequest(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("middleName") var middleName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("dob") var dateOfBirth: String? = null,
    @SerializedName("dobFlag") var dobFlag: String? = null,
    @SerializedName("socialId") var socialId: String? = null,
    @SerializedName("objectId") var objectId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("vendorCode") var vendorCode: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("location") var location: LocationResponse? = null,
    @SerializedName("referralCode") var referralCode: String? = null,
    @SerializedName("invitationCode") var invitationCode: String? = null,
    @SerializedName("invited") var invited: String? = null,
    @SerializedName("meta") var meta: MetaRequest? = null
)
