/*
 * Carries a member party response parsed by Gson and passed between Android components as a
 * Parcelable; the JSON key livePartyDetails fills party.
 */
package com.ixdaro.ecommerce.product.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.product.model.Party
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null.
 */
@Parcelize
data class ResponseMemberParty(
    @SerializedName("totalPartyEarning")
    var totalPartyEarning: TotalPartyEarning? = null,
    @SerializedName("livePartyDetails")
    var party: Party? = null,
    @SerializedName("shareUrl")
    var shareUrl:String? = null,
    @SerializedName("shareUrlV1")
    var shareUrlV1:String? = null,
): Parcelable
