/*
 * Reports the loaded tab for a topic, labelling questions and polls by type and any other type, or
 * null, as Posts.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.TabAnalytics
import com.g3.community_core.data.model.post.PostType

suspend fun AllFeedVM.trackTabLoaded(type: PostType?, topicId: String) {
    val tab = when (type) {
        PostType.QUESTION -> "Questions"
        PostType.POLL -> "Polls"
        else -> "Posts"
    }
    TabAnalytics.trackTabLoaded(topicId, tab)
}
