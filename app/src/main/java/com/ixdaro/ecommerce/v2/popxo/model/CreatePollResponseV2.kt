/*
 * Describes a poll record, with Gson filling each property from the JSON key named in its
 * @SerializedName. Every property is nullable with a null default, so keys missing from the
 * response leave fields null, and callers must null-check before use. Timestamps such as
 * createdAt, expiryTime and publishAt stay raw strings, so any date parsing happens where they are
 * read.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.GenericUrlManagerResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlShortnerResponse

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson can use;
 * the fields are var, so parsed objects can be changed afterwards, and data-class equality
 * compares every field, including nested lists and link objects.
 */
data class CreatePollResponseV2(
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("expiryTime")
    var expiryTime: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("imagePoll")
    var imagePoll: Boolean? = null,
    @SerializedName("isAnonymous")
    var isAnonymous: Boolean? = null,
    @SerializedName("languages")
    var languages: List<String>? = null,
    @SerializedName("likeCount")
    var likeCount: Int? = null,
    @SerializedName("moderatedBy")
    var moderatedBy: String? = null,
    @SerializedName("moderationMessage")
    var moderationMessage: String? = null,
    @SerializedName("pollOptions")
    var pollOptions: List<PollOption>? = null,
    @SerializedName("pollText")
    var pollText: String? = null,
    @SerializedName("publishAt")
    var publishAt: String? = null,
    @SerializedName("reportCount")
    var reportCount: Int? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("statusId")
    var statusId: Int? = null,
    @SerializedName("totalVotes")
    var totalVotes: Int? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("urlManager")
    var urlManager: GenericUrlManagerResponse? = null,
    @SerializedName("urlShortner")
    var urlShortner: GenericUrlShortnerResponse? = null,
    @SerializedName("userImage")
    var userImage: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("vendorCode")
    var vendorCode: String? = null,
    @SerializedName("viewCount")
    var viewCount: Int? = null
)
