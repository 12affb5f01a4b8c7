/*
 * A parcelable Gson model holding one reaction type and its count. Both fields are private and
 * nullable, are exposed only through the two getters, and stay null when the JSON omits them.
 */
package com.g3.community_core.data.model.reaction

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactionTypeResponse(
    @SerializedName("count")
    private val reactionCount: Int?,
    @SerializedName("type")
    private val reactionType: ReactionType?
) : Parcelable {
    fun getReactionCount(): Int? = reactionCount
    fun getReactionType(): ReactionType? = reactionType
}
