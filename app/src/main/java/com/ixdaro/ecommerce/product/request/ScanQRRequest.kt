/*
 * Gson request body for a QR scan that carries a mobile number, QR code and version. deviceType
 * and deviceId both default to android_ecom.
 */
package com.ixdaro.ecommerce.product.request

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ScanQRRequest(
    @SerializedName("deviceType")
    val deviceType: String = "android_ecom",
    @SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @SerializedName("qrCode")
    val qrCode: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("deviceId")
    val deviceId: String? = "android_ecom"
) {
    /**
     * toString prints every field, including mobileNumber and qrCode.
     */
    override fun toString(): String {
        return "ScanQRRequest(deviceType=$deviceType, mobileNumber=$mobileNumber, qrCode=$qrCode, version=$version, deviceId=$deviceId)"
    }
}
