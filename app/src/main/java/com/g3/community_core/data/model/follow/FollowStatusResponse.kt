/*
 * Gson-parsed answer to a follow-status lookup; every field is nullable, so a missing key leaves
 * null rather than a default.
 */
package com.g3.community_core.data.model.follow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowStatusResponse(
    @SerializedName("following")
    var following: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("statusCode")
    var statusCode: Int? = null,
    @SerializedName("success")
    var success: String? = null,
)
