package com.g3.community_core.util.eventbus

/**
 * Data class representing the comment count of an entity.
 *
 * @property entityID The identifier of the entity whose comment count is being tracked.
 * @property commentCount The number of comments associated with the entity.
 */
data class CommentCount(
    var entityID :String = "",
    var commentCount:Int = 0
)
