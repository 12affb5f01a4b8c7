/*
 * Gson-mapped follow count; count stays null when the JSON lacks it.
 */
package com.g3.community_core.data.model.follow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowCountResponse(
    @SerializedName("count")
    val count: Int?
)
