/*
 * Groups commission figures for three periods, lifetime, month and week, each a
 * ProfileRewardDataResponse.
 */
package com.ixdaro.ecommerce.v2.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Can be Parcelable because its nested type is Parcelable too; an absent period stays null.
 */
@Parcelize
data class ProfileRewardSalesResponse(
    @SerializedName("lifetime")
    var lifetime: ProfileRewardDataResponse? = null,
    @SerializedName("month")
    var month: ProfileRewardDataResponse? = null,
    @SerializedName("week")
    var week: ProfileRewardDataResponse? = null
) : Parcelable
