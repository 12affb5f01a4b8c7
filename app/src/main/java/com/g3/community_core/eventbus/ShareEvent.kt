/*
 * Share event carrying a share count; the private entityType still counts in equality.
 */
package com.g3.community_core.eventbus

import com.g3.community_core.data.model.entity.EntityType

data class ShareEvent(
    val entityID: String?,
    private val entityType: EntityType?,
    val shareCount: Int
) : UserActionEvent() {

}
