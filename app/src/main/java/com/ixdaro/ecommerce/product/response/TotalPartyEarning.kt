/*
 * Models a JSON response object read by Gson, holding four nullable numbers, and is Parcelable so
 * it can travel in Android bundles.
 */
package com.ixdaro.ecommerce.product.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TotalPartyEarning(
    @SerializedName("avgPerParty")
    val avgPerParty: Double?,
    @SerializedName("totalParties")
    val totalParties: Double?,
    @SerializedName("partySales")
    val partySales: Double?,
    @SerializedName("partyEarning")
    val partyEarning: Double?
):Parcelable
