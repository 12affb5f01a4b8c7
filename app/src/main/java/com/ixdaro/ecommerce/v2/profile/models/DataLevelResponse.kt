/*
 * Holds a member's reward-level data as Gson reads it from JSON: current month figures, reward
 * level and label, points, level details, network count, referral code, sharing text and circles.
 * Every field is nullable and defaults to null, so callers must handle missing values.
 */
package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

data class DataLevelResponse(
    @SerializedName("currentMonth")
    val currentMonth: CurrentMonthResponse? = null,
    @SerializedName("currentRewardLevel")
    val currentRewardLevel: Int? = null,
    @SerializedName("currentRewardLevelDetailLabel")
    val currentRewardLevelDetailLabel: String? = null,
    @SerializedName("glammPoints")
    val glammPoints: Int? = null,
    @SerializedName("levelDetails")
    val levelDetails: List<LevelDetailsResponse>? = null,
    @SerializedName("networkCount")
    val networkCount: Int? = null,
    @SerializedName("referenceCode")
    val referenceCode: String? = null,
    @SerializedName("shareUrl")
    val shareUrl: String? = null,
    @SerializedName("twShareTitle")
    val twShareTitle: String? = null,
    @SerializedName("circles")
    val glammCircleResponse: List<GlammCircleResponse>? = null
)
