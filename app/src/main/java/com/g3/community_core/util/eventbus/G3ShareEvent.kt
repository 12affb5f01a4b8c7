package com.g3.community_core.util.eventbus

import com.g3.community_core.data.model.post.PostType

/**
 * Data class representing a G3 share event.
 *
 * @property shareUrl The URL to be shared, or null if not available.
 * @property imageUrl The URL of the image to be shared.
 * @property id The identifier of the post to be shared.
 * @property postType The type of the post being shared.
 * @property topic The topic related to the shared post.
 */
data class G3ShareEvent(
    val shareUrl: String?,
    val imageUrl: String,
    val id: String,
    val postType: PostType?,
    val topic: String
)
