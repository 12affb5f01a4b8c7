/*
 * Parcelable Gson model of a page of posts with a count and relational data, whose "data" key may
 * also arrive as "feed". Its three lookup helpers turn entries of relationalData into typed models
 * with the caller's Gson instance, and log and swallow any failure so callers only see null.
 */
package com.g3.community_core.data.model.feed

import android.os.Parcelable
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.data.model.user.UserResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedResponse(
    @SerializedName("count") val count: Int?,
    @SerializedName("data", alternate = ["feed"]) val post: List<PostResponse>?,
    @SerializedName("relationalData") val relationalData: RelationalData?
) : Parcelable {

    // A missing product entry fails on copy and is logged; the result is then null.
    fun getProduct(gson: Gson, id: String): ProductResponse? = runCatching {
        // Example: products {"p1": {...}} gives a ProductResponse whose id is set to "p1" from the
        // key, whatever id the JSON holds.
        gson.fromJson(
            relationalData?.products?.get(id)?.asJsonObject,
            ProductResponse::class.java
        ).copy(id = id)
    }.onFailure {
        G3CommunityCore.instance.logger.error("", it)
    }.getOrNull()

    fun getTopic(gson: Gson, identifier: String): TopicResponse? = runCatching {
        // A missing topic yields null without logging; an entry that is not a JSON object throws
        // in asJsonObject and is logged.
        relationalData?.topics?.get(identifier)?.asJsonObject?.let {
            gson.fromJson(it, TopicResponse::class.java)
        }
    }.onFailure {
        G3CommunityCore.instance.logger.error("", it)
    }.getOrNull()

    // A missing user entry fails on copy and is logged; the result is then null.
    fun getUser(gson: Gson, identifier: String): UserResponse? = runCatching {
        gson.fromJson(
            relationalData?.identifiers?.get(identifier)?.asJsonObject,
            UserResponse::class.java
        ).copy(identifier = identifier)
    }.onFailure {
        G3CommunityCore.instance.logger.error("", it)
    }.getOrNull()
}
