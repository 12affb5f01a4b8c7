/*
 * User action event for following an entity, identified by ID and type.
 */
package com.g3.community_core.eventbus

import com.g3.community_core.data.model.entity.EntityType

data class FollowEvent(
    val entityID: String,
    val entityType: EntityType?,
    val statusID: Int,
) : UserActionEvent()
