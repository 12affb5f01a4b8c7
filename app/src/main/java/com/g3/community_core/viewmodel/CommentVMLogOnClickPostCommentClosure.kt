/*
 * Reports a comment post to the feed analytics, with the action and message given at construction,
 * each time the closure is invoked.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.FeedAnalytics
import kotlinx.coroutines.CoroutineScope

internal class CommentVMLogOnClickPostCommentClosure(
    private val action: String,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FeedAnalytics.trackCommentPost(action, message)
    }
}
