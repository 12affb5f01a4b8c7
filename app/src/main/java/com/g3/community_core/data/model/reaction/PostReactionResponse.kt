/*
 * Gson model of a reply to a posted reaction; outside code can read only the nested
 * ReactionResponse and whether the status is active.
 */
package com.g3.community_core.data.model.reaction

import com.google.gson.annotations.SerializedName

data class PostReactionResponse(
    @SerializedName("entityId") private val entityId: String?,
    @SerializedName("entityType") private val entityType: String?,
    @SerializedName("reactionType") private val reactionType: ReactionType?,
    @SerializedName("statusId") private val statusId: Int?,
    @SerializedName("reactionResponse") val reactionResponse: ReactionResponse?
) {
    /**
     * Active means statusId equals 1; null or any other value gives false.
     */
    fun isStatusActive(): Boolean {
        return statusId == 1
    }
}
