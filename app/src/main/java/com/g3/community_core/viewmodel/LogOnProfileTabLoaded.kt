/*
 * Reports the loaded profile tab for a user, labelling questions and polls by type and everything
 * else, including null, as Posts.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.ProfileAnalytics
import com.g3.community_core.data.model.post.PostType

suspend fun AllFeedVM.trackProfileTabLoaded(type: PostType?, userId: String) {
    val tab = when (type) {
        PostType.QUESTION -> "Questions"
        PostType.POLL -> "Polls"
        else -> "Posts"
    }
    ProfileAnalytics.trackProfileTabLoaded(userId, tab)
}
