/*
 * Gson request body for a follow action, keeping the entity type as a raw string.
 */
package com.g3.community_core.data.model.follow

import androidx.annotation.Keep
import com.g3.community_core.data.model.entity.EntityType
import com.google.gson.annotations.SerializedName

@Keep
data class FollowRequest(
    @SerializedName("entityId")
    val entityId: String?,
    @SerializedName("entityType")
    val entityType: String?,
    @SerializedName("statusId")
    val statusId: Int
){
    /**
     * Returns the first EntityType whose value equals entityType exactly, or null when nothing
     * matches.
     */
    fun findEntityType(): EntityType? {
        return EntityType.values().find { it.value == entityType }
    }

}
