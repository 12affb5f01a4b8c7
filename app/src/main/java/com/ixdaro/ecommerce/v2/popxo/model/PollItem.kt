/*
 * Models one poll as Gson reads it from JSON, with each property bound by @SerializedName to its
 * key. Nested objects such as the option list and category details are parsed into their own
 * types. Because every constructor parameter has a default, Kotlin also gives the class a
 * no-argument constructor, so keys missing from a payload leave their fields at the defaults,
 * which is null everywhere except shouldAnimate.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.GenericUrlManagerResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlShortnerResponse

/**
 * shouldAnimate is the only non-nullable field: it reads the snake_case key should_animate and
 * stays false when that key is absent. isOwner reads the key owner. totalVotes and likeCount are
 * Int, while PollOption.voteCount arrives as text, so per-option counts must be parsed before they
 * are compared with totalVotes.
 */
data class PollItem(
        @SerializedName("categoryId")
        var categoryId: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("imagePoll")
        var imagePoll: Boolean? = null,
        @SerializedName("likeCount")
        var likeCount: Int? = null,
        @SerializedName("liked")
        var liked: Boolean? = null,
        @SerializedName("pollOptions")
        var pollOptions: List<PollOption>? = null,
        @SerializedName("pollText")
        var pollText: String? = null,
        @SerializedName("totalVotes")
        var totalVotes: Int? = null,
        @SerializedName("urlManager")
        var urlManager: GenericUrlManagerResponse? = null,
        @SerializedName("urlShortner")
        var urlShortner: GenericUrlShortnerResponse? = null,
        @SerializedName("votedOptionId")
        var votedOptionId: String? = null,
        @SerializedName("should_animate")
        var shouldAnimate: Boolean = false,
        @SerializedName("owner")
        var isOwner: Boolean? = null,
        @SerializedName("userImage")
        var userImage: String? = null,
        @SerializedName("userName")
        var userName: String? = null,
        @SerializedName("publishAt")
        var publishAt: String? = null,
        @SerializedName("isAnonymous")
        var isAnonymous: Boolean? = null,
        @SerializedName("expiryTime")
        var expiryTime: String? = null,
        @SerializedName("categoryDetails")
        var categoryDetails: CategoryDetails? = null
)
