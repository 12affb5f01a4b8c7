/*
 * Models a reward points reply decoded by Gson; only data is public, while code, message, name and
 * status stay private.
 */
package com.ixdaro.ecommerce.v2.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes all five constructor properties, private ones too, into the Parcel.
 */
@Parcelize
data class RewardPointsResponse(
    @SerializedName("code")
    private var code: Int? = null,
    @SerializedName("data")
    var data: DataPointResponse? = null,
    @SerializedName("message")
    private var message: String? = null,
    @SerializedName("name")
    private var name: String? = null,
    @SerializedName("status")
    private var status: Boolean? = null
) : Parcelable
