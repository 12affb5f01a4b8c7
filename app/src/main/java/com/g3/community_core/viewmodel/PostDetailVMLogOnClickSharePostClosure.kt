/*
 * Logs a share-post analytics event, with the post's type and visibility, when run as a suspending
 * block in a coroutine scope.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.FeedAnalytics

import kotlinx.coroutines.CoroutineScope

internal class PostDetailVMLogOnClickSharePostClosure(
    private val id: String?,
    private val type: String?,
    private val visibility: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each null field is replaced by an empty string before tracking; the scope is unused.
        FeedAnalytics.trackSharePost(id.orEmpty(), type.orEmpty(), visibility.orEmpty())
    }
}
