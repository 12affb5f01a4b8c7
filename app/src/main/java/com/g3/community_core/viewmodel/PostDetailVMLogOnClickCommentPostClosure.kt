/*
 * Logs a comment-on-post analytics event when run as a suspending block in a coroutine scope.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.FeedAnalytics

import kotlinx.coroutines.CoroutineScope

internal class PostDetailVMLogOnClickCommentPostClosure(
    private val id: String?,
    private val type: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null id or type is passed as an empty string; the scope is ignored.
        FeedAnalytics.trackCommentPost(id.orEmpty(), type.orEmpty())
    }
}
