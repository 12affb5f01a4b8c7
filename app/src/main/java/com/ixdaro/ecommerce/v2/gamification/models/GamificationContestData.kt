/*
 * Holds one gamification contest's display and reward details, read from JSON by field name and
 * passed between Android components as a Parcelable.
 */
package com.ixdaro.ecommerce.v2.gamification.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * userClaimStatus is marked transient, which Gson skips by default, so it stays null after parsing
 * until code sets it.
 */
@Parcelize
data class GamificationContestData(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("subtitle")
        var subtitle: String? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("cta")
        val cta: String? = null,
        @SerializedName("eventName")
        val eventName: String? = null,
        @SerializedName("rewardAmount")
        val rewardAmount: Int? = null,
        @SerializedName("noOfDays")
        val noOfDays: Int? = null,
        @Transient
        var userClaimStatus: Int? = null,
        @SerializedName("week")
        val week: Int? = null
):Parcelable
