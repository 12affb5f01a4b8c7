/*
 * Holds the country code, mobile and vendor code that Gson serialises under countryCode, mobile
 * and vendorCode. Equality and hashing compare all three, so requests built from equal inputs
 * match.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

class GeneratOtpRequest (
        mCountryCode:String,
        mMobile:String,
        mVendorCode:String
){
    @SerializedName("countryCode")
    val countryCode: String = mCountryCode

    @SerializedName("mobile")
    val mobile  = mMobile

    @SerializedName("vendorCode")
    var vendorCode = mVendorCode

    /**
     * Reads the mutable vendorCode, so change it only before the object sits in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + vendorCode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratOtpRequest) return false
        if (countryCode != other.countryCode) return false
        if (mobile != other.mobile) return false
        if (vendorCode != other.vendorCode) return false
        return true
    }

    override fun toString(): String {
        // Labels use constructor parameter names, not JSON keys.
        return "GeneratOtpRequest(mCountryCode=$countryCode, mMobile=$mobile, mVendorCode=$vendorCode)"
    }


}
