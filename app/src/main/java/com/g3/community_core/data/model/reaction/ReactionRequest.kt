/*
 * Gson body for posting a reaction, with the entity and reaction type kept as raw strings. Getters
 * return the stored values, and the find methods map the strings back to enum constants.
 */
package com.g3.community_core.data.model.reaction

import com.g3.community_core.data.model.entity.EntityType
import com.google.gson.annotations.SerializedName

data class ReactionRequest(
    @SerializedName("entityId")
    private val entityId: String,

    @SerializedName("entityType")
    private val entityType: String,

    @SerializedName("reactionType")
    private val reactionType: String,

    @SerializedName("statusId")
    private val statusId: Int,

    @SerializedName("parentEntityId")
    private val parentEntityId: String?,

    @SerializedName("parentEntityType")
    private val parentEntityType: String?
) {
    fun getEntityId(): String = entityId

    fun findEntityType(): EntityType? {
        // Matching is exact and case-sensitive against each constant's value, so an unknown string
        // yields null.
        return EntityType.values().find { it.value == entityType }
    }

    fun findReactionType(): ReactionType? {
        return ReactionType.values().find { it.value == reactionType }
    }

    fun getStatusId(): Int = statusId

    fun getReactionType(): String = reactionType

    fun getParentEntityId(): String? = parentEntityId

    fun findEntityTypeOrNull(): EntityType? {
        // Performs the same lookup as findEntityType.
        return EntityType.values().find { it.value == entityType }
    }
}
