/*
 * Gson model for one entry of reviewsList in ActiveReviewsDataResponse. Each property is bound to
 * its JSON key by SerializedName, including the lowercase ishelpful and isreportAbuse keys. A
 * property can be renamed freely only while its annotation is left unchanged.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings, not parsed dates. Rating, statusId and both count fields are Int,
 * and containImage is kept as a String. Every field defaults to null.
 */
data class ActiveReviewsDataDataResponse(

    @SerializedName("createdAt")

    var createdAt: String? = null,

    @SerializedName("helpfulCountLength")

    var helpfulCountLength: Int? = null,

    @SerializedName("ishelpful")

    var ishelpful: Boolean? = null,

    @SerializedName("isreportAbuse")

    var isreportAbuse: Boolean? = null,

    @SerializedName("itemId")

    var itemId: String? = null,

    @SerializedName("itemType")

    var itemType: String? = null,

    @SerializedName("rating")

    var rating: Int? = null,

    @SerializedName("reportAbuseCountLength")

    var reportAbuseCountLength: Int? = null,

    @SerializedName("reviewContent")

    var reviewContent: String? = null,

    @SerializedName("reviewId")

    var reviewId: String? = null,

    @SerializedName("reviewTitle")

    var reviewTitle: String? = null,

    @SerializedName("reviewerId")

    var reviewerId: String? = null,

    @SerializedName("reviewerInfo")

    var reviewerInfo: ReviewerInfoResponse? = null,

    @SerializedName("statusId")

    var statusId: Int? = null,

    @SerializedName("updatedAt")

    var updatedAt: String? = null,

    @SerializedName("vendorCode")

    var vendorCode: String? = null,

    @SerializedName("meta")

    var meta: ActiveReviewsMeta? = null,

    @SerializedName("containImage")

    var containImage: String? = null

)
