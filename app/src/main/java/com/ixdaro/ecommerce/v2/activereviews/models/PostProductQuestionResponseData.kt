/*
 * Holds the JSON body returned after posting a product question, which Gson fills field by field
 * using the key named in each SerializedName annotation. Nested objects for meta, user info and
 * URL data are mapped through their own model types.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the response leaves its
 * field null. Because all parameters have defaults, Kotlin also generates a no-argument
 * constructor that Gson can call. The property userInf is read from the JSON key userInfo, and
 * isAnonymous is kept as a String, not a Boolean.
 */
data class PostProductQuestionResponseData (
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("statusId")
        val statusId: Int? = null,
        @SerializedName("vendorCode")
        val vendorCode: String? = null,
        @SerializedName("post")
        val post: String? = null,
        @SerializedName("postType")
        val postType: String? = null,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("identifier")
        val identifier: String? = null,
        @SerializedName("isAnonymous")
        val isAnonymous: String? = null,
        @SerializedName("categoryId")
        val categoryId: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: ArrayList<String>? = null,
        @SerializedName("videoUrl")
        val videoUrl: ArrayList<String>? = null,
        @SerializedName("meta")
        val meta: PostProductQueMeta? = null,
        @SerializedName("userInfo")
        val userInf: PostProductUserInfo? = null,
        @SerializedName("productTag")
        val productTag: String? = null,
        @SerializedName("moderationReason")
        val moderationReason: String? = null,
        @SerializedName("replyCount")
        val replyCount: Int? = null,
        @SerializedName("reportCount")
        val reportCount: Int? = null,
        @SerializedName("likeCount")
        val likeCount: Int? = null,
        @SerializedName("createdAt")
        val createdAt: String? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null,
        @SerializedName("languages")
        val languages: ArrayList<String>? = null,
        @SerializedName("urlManager")
        val urlManager: UrlManager? = null,
        @SerializedName("urlShortner")
        val urlShortner: UrlShortner? = null
     )
