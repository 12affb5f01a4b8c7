/*
 * User action event recording that a post of a given PostType was created.
 */
package com.g3.community_core.eventbus

import com.g3.community_core.data.model.post.PostType

data class PostCreated(
    val postType: PostType
) : UserActionEvent() {

}
