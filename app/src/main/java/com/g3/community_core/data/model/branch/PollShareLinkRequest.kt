/*
 * Gson request body with a poll id, vendor code and share URL, each optional and null by default.
 */
package com.g3.community_core.data.model.branch

import com.google.gson.annotations.SerializedName

data class PollShareLinkRequest(
    @SerializedName("pollId")
    val pollId: String? = null,
    @SerializedName("vendorCode")
    val vendorCode: String? = null,
    @SerializedName("shareUrl")
    val shareUrl: String? = null
)
