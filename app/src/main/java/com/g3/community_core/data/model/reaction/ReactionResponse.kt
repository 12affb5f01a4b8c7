/*
 * Parcelable reaction summary for an entity: a total count plus per-type counts. applyReaction
 * never mutates; it returns a copy with adjusted counts and the new status, so callers must keep
 * the returned instance.
 */
package com.g3.community_core.data.model.reaction

import android.os.Parcelable
import com.g3.community_core.data.model.entity.EntityType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactionResponse(
    @SerializedName("count")
    private val count: Int?,

    @SerializedName("types")
    private val types: List<ReactionTypeResponse?>?,

    @SerializedName("id")
    private val id: String?,

    @SerializedName("identifier")
    private val identifier: String?,

    @SerializedName("entityId")
    private val entityId: String?,

    @SerializedName("entityType")
    private val entityType: EntityType?,

    @SerializedName("statusId")
    private val statusId: Int?,

    @SerializedName("createdAt")
    private val createdAt: String?,

    @SerializedName("updatedAt")
    private val updatedAt: String?,

    @SerializedName("country")
    private val country: String?,

    @SerializedName("sourceVendorCode")
    private val sourceVendorCode: String?,

    @SerializedName("vendorCode")
    private val vendorCode: String?
) : Parcelable {
    /**
     * Null or negative counts read as 0, for example -3 gives 0.
     */
    fun getCount(): Int = if (count != null && count >= 0) count else 0

    fun getStatusId(): Int? = statusId

    fun applyReaction(statusId: Int, reactionType: ReactionType): ReactionResponse {
        // Status 1 adds to the total and 2 subtracts; any other status leaves the total unchanged.
        val updatedCount = when (statusId) {
            1 -> (count ?: 0) + 1 // Reaction activa, aumentar el conteo
            // Floors at 0: a count of 4 becomes 3, while 0 or null stays 0.
            2 -> if (count != null && count > 0) count - 1 else 0
            else -> count ?: 0
        }

        // Works on a mutable copy so the original list is not altered.
        val updatedTypes = (types ?: emptyList()).toMutableList()
        // Gives -1 when types is null or no entry matches; no new type entry is then added.
        val index = types?.indexOfFirst { it?.getReactionType() == reactionType } ?: -1
        if (index != -1) {
            val type = updatedTypes[index]
            // The per-type count rises only for status 1 and drops for any other status, never
            // below 0.
            val updatedReactionCount = when (statusId) {
                1 -> (type?.getReactionCount() ?: 0) + 1
                else -> if ((type?.getReactionCount() ?: 0) > 0) type?.getReactionCount()?.minus(1) ?: 0 else 0
            }
            // A null entry stays null because copy is reached through a safe call.
            updatedTypes[index] = type?.copy(reactionCount = updatedReactionCount)
        }

        return copy(
            count = updatedCount,
            types = updatedTypes,
            statusId = statusId
        )
    }
    fun isStatusActive(): Boolean {
        return statusId == 1
    }
}
