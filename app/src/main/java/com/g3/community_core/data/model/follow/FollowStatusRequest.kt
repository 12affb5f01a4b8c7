/*
 * Gson request body for a follow-status lookup; every field is mutable and defaults to null, so
 * callers can fill fields after construction.
 */
package com.g3.community_core.data.model.follow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowStatusRequest(
    @SerializedName("entityId")
    var entityId: String? = null,
    @SerializedName("entityType")
    var entityType: String? = null,
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("vendorCode")
    var vendorCode: String? = null,
)
