/*
 * Logs a load-post analytics event when run as a coroutine block.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.PostAnalytics

import kotlinx.coroutines.CoroutineScope

internal class PostDetailVMLogOnLoadPostClosure(
    private val id: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the click loggers, the id is passed without orEmpty, so it may be null.
        PostAnalytics.trackLoadPost(id)
    }
}
