/*
 * Parcelable model that Gson fills from a buzzed-contact response; every field is nullable and
 * defaults to null, so absent JSON keys stay null.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Plain class, so there is no generated equals or copy; the JSON "id" fills recordId, the only
 * var.
 */
@Parcelize
class BuzzedContactResponse(
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("vendorCode")
    val vendorCode: String? = null,
    @SerializedName("value")
    val value: BuzzedContactReward? = null,
    @SerializedName("statusId")
    val statusId: Int? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("id")
    var recordId: String? = null,
    @SerializedName("message")
    val message: String? = null
): Parcelable
