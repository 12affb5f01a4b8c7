/*
 * Holds three commission amounts that Gson parses and @Parcelize lets pass between components.
 */
package com.ixdaro.ecommerce.v2.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each amount is 0.0 when its key is absent, but an explicit JSON null still sets it to null.
 */
@Parcelize
data class ProfileRewardDataResponse(
    @SerializedName("circleSalesCommission")
    var circleSalesCommission: Double? = 0.0,
    @SerializedName("personalSalesCommission")
    var personalSalesCommission: Double? = 0.0,
    @SerializedName("directSalesCommission")
    var directSalesCommission: Double? = 0.0
) : Parcelable
