package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/**
 * What a member did to earn points: a share (medium, activity, the shared page), a poll vote
 * (event and platform id), or an install or commission credit (consumer, module, platform).
 */
data class RequestSocialShareGlammPoints(
    @SerializedName("consumerId")
    var consumerId: String? = null,
    @SerializedName("actionType")
    var actionType: String? = null,
    @SerializedName("module")
    var module: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("eventType")
    var eventType: String? = null,
    @SerializedName("platformId")
    var platformId: String? = null,
    @SerializedName("socialMedium")
    var socialMedium: String? = null,
    @SerializedName("activityType")
    var activityType: String? = null,
    @SerializedName("parentId")
    var parentId: String? = null,
    @SerializedName("userId")
    var userId: String? = null
)
