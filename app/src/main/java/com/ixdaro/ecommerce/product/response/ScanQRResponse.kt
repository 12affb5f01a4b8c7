/*
 * Models a QR scan result read by Gson, where several fields accept more than one JSON key
 * spelling so a single class can parse differently shaped payloads; the nested Properties holds
 * the product details, and both classes are Parcelable.
 */
package com.ixdaro.ecommerce.product.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Because every parameter has a default, absent keys keep it: statusCode 0, message empty and
 * properties an empty Properties; an explicit JSON null still replaces a nullable default.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class ScanQRResponse(
    @SerializedName(value = "statusCode", alternate = ["chkStatus", "code"])
    val statusCode: Int = 0,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName(value = "properties", alternate = ["products"])
    val properties: Properties? = Properties()
): Parcelable {
    /**
     * shortDesc also reads description and video also reads tutorialUrl; if a payload carries both
     * spellings of a key, Gson keeps the last one it reads.
     */
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Properties(
        @SerializedName("name")
        val name: String? = "",
        @SerializedName(value = "shortDesc", alternate = ["description"])
        val shortDesc: String? = "",
        @SerializedName("thumbnail")
        val thumbnail: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: List<String>? = null,
        @SerializedName("vendorProductId")
        val vendorProductId: String? = null,
        @SerializedName(value = "video",alternate = ["tutorialUrl"])
        val video: String? = "",
        @SerializedName("showSubLevel")
        val showSubLevel: Boolean = false,
        @SerializedName("shadeColor")
        val shadeColor: String? = null
    ) : Parcelable
}
