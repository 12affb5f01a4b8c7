/*
 * Gson body for verifying an OTP for a mobile number: countryCode, mobile, type and vendorCode
 * default to empty strings, while otp, linkSocial, socialId, info, meta, deviceId, signUp and
 * userId default to null.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.socials.models.InfoResponse

/**
 * Some property names carry an m prefix, but the JSON keys come only from SerializedName, so
 * renaming a property leaves the wire format unchanged.
 */
data class VerifyOtpRequest(
    @SerializedName("countryCode")
    var mCountryCode: String = "",
    @SerializedName("mobile")
    var mMobile: String = "",
    @SerializedName("otp")
    var mOtp: String? = null,
    @SerializedName("type")
    var mType: String = "",
    @SerializedName("linkSocial")
    var linkSocial: String? = null,
    @SerializedName("socialId")
    var socialId: String? = null,
    @SerializedName("info")
    var infoResponse: InfoResponse? = null,
    @SerializedName("vendorCode")
    var mVendorCode: String = "",
    @SerializedName("meta")
    var meta: VerifyOtpMeta? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("signUp")
    var signUp: String? = null,
    @SerializedName("userId")
    var userId: String? = null
)
