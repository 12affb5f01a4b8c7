/*
 * Carries an image's asset id, name and original value, each nullable and null by default, for
 * Gson to serialize.
 */
package com.ixdaro.ecommerce.v2.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileImageRequest(
    @SerializedName("assesId")
    val assetId: String? = null,
    @SerializedName("assetName")
    val assetName: String? = null,
    @SerializedName("original")
    val original: String? = null
) : Parcelable
