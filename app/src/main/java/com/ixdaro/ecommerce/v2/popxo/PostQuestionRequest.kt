/*
 * Request body for posting a question, serialized by Gson. Media is sent as lists of URL strings
 * under "imageUrl" and "videoUrl". No property has a default, so every argument must be passed
 * when it is built in code, though any of them may be null.
 */
package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName

data class PostQuestionRequest (
        @SerializedName("categoryId")
        var categoryId: String?,
        @SerializedName("isAnonymous")
        var isAnonymous: Boolean?,
        @SerializedName("post")
        var post: String?,
        @SerializedName("imageUrl")
        var imageUrl: List<String>?,
        @SerializedName("videoUrl")
        var videoUrl: List<String>?,
        @SerializedName("vendorCode")
        var vendorCode: String?,
        @SerializedName("country")
        var country: String?
)
