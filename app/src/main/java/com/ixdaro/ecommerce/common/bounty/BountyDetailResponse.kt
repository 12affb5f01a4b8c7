/*
 * Holds a bounty summary that Gson reads from JSON keys of the same names and that can travel in a
 * Bundle. Each count defaults to zero but can still be null.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BountyDetailResponse(
    @SerializedName("currentBalance")
    var currentBalance: Int? = 0,

    @SerializedName("rewardCount")
    var rewardCount: Int? = 0,

    @SerializedName("giftsCount")
    var giftsCount: Int? = 0,

    @SerializedName("buzzAttemptCount")
    var buzzAttemptCount: Int? = 0
) : Parcelable
