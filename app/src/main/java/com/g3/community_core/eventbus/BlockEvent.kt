/*
 * User action event for blocking an entity, identified by ID and type.
 */
package com.g3.community_core.eventbus

import com.g3.community_core.data.model.entity.EntityType

data class BlockEvent(
    val entityID: String,
    val entityType: EntityType?,
    val statusID: Int,
) : UserActionEvent() {
}
