/*
 * Carries the contestant to vote for, along with campaign tracking and referral values, each
 * written by Gson under the listed JSON key.
 */
package com.ixdaro.ecommerce.v2.contest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the request can be passed in an Intent or Bundle.
 */
@Parcelize
data class ContestantVoteRequest(
    @SerializedName("contestantId")
    var contestantId: String? = null,
    @SerializedName("utmSource")
    var utmSource: String? = null,
    @SerializedName("utmMedium")
    var utmMedium: String? = null,
    @SerializedName("utmCampaign")
    var utmCampaign: String? = null,
    @SerializedName("utmContent")
    var utmContent: String? = null,
    @SerializedName("utmTerm")
    var utmTerm: String? = null,
    @SerializedName("referralCode")
    var referralCode: String? = null
):Parcelable
