/*
 * Gson request body with a post id, vendor code and share URL, each optional and null by default.
 */
package com.g3.community_core.data.model.branch

import com.google.gson.annotations.SerializedName

data class PostShareLinkRequest(
    @SerializedName("postId")
    val postId: String? = null,
    @SerializedName("vendorCode")
    val vendorCode: String? = null,
    @SerializedName("shareUrl")
    val shareUrl: String? = null
)
