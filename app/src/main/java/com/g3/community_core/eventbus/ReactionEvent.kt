/*
 * Reaction event on an entity, with an optional parent entity and server response. The private
 * entityType, reactionType and parentEntityType cannot be read from outside, yet they still count
 * in equals and hashCode.
 */
package com.g3.community_core.eventbus

import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.reaction.ReactionResponse
import com.g3.community_core.data.model.reaction.ReactionType

data class ReactionEvent(
    val entityID: String,
    private val entityType: EntityType?,
    val statusID: Int,
    private val reactionType: ReactionType?,
    val parentEntityID: String?,
    private val parentEntityType: EntityType?,
    val reactionResponse: ReactionResponse?
) : UserActionEvent() {

}
