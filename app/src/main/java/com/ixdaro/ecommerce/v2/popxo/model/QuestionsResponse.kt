/*
 * Maps one question item from the server, including its answer, likes, author, category, links and
 * images. The same type also carries "message" and "error", so a failed reply can be read into it.
 * Several names differ from their JSON keys: "post" becomes questionText, "replyCount" becomes
 * answersCount and "id" becomes entityId.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.GenericUrlManagerResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlShortnerResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionsResponse(
    @SerializedName("topAnswer")
    val topAnswer: String? = null,
    @SerializedName("imageUrl")
    val serverImageUrl: List<String>? = null,
    @SerializedName("isAnonymous")
    val isAnonymous: Boolean? = null,
    @SerializedName("liked")
    val liked: Boolean? = null,
    @SerializedName("likeCount")
    val likesCount: Int? = null,
    @SerializedName("userInfo")
    val userInfo: UserInfo? = null,
    @SerializedName("categoryDetails")
    val categoryDetails: CategoryDetails? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("id")
    val entityId: String? = null,
    @SerializedName("urlManager")
    val urlManager: GenericUrlManagerResponse? = null,
    @SerializedName("replyCount")
    val answersCount: Int? = null,
    @SerializedName("urlShortner")
    val urlShortner: GenericUrlShortnerResponse? = null,
    @SerializedName("publishAt")
    val publishedAt: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("answerText")
    val answerText: String? = null,
    @SerializedName("post")
    val questionText: String? = null,
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error")
    val error: Boolean? = null,
) : Parcelable
