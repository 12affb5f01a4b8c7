/*
 * Holds one question entry as Gson reads it from JSON, matching each property to the key in its
 * SerializedName annotation. Every property is nullable and defaults to null, so a missing key
 * leaves null rather than failing; nested objects such as Answer and CategoryDetails are read into
 * their own models.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.popxo.model.CategoryDetails

/**
 * Being a data class with var properties, equality and hashCode compare all sixteen fields, and
 * instances stay mutable after parsing; counts are nullable Int, so null differs from zero.
 */
data class QuestionsPDPModelResponse(
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("userInfo")
    var userInfo: UserInfo? = null,
    @SerializedName("urlShortner")
    var urlShortner: UrlShortner? = null,
    @SerializedName("likeCount")
    var likeCount: Int? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("isAnonymous")
    var isAnonymous: String? = null,
    @SerializedName("replyCount")
    var replyCount: Int? = null,
    @SerializedName("post")
    var post: String? = null,
    @SerializedName("videoUrl")
    var videoUrl: ArrayList<String>? = null,
    @SerializedName("urlManager")
    var urlManager: UrlManager? = null,
    @SerializedName("imageUrl")
    var imageUrl: ArrayList<String>? = null,
    @SerializedName("productTag")
    var productTag: String? = null,
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("answer")
    var answer: Answer? = null,
    @SerializedName("categoryDetails")
    var categoryDetails: CategoryDetails? = null
)
