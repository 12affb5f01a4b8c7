/*
 * Logs the given topic id through TopicsAnalytics each time the closure is invoked.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.TopicsAnalytics
import kotlinx.coroutines.CoroutineScope

internal class AllFeedVMLogOnTopicsLoadedClosure(
    private val topicId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TopicsAnalytics.logTopics(topicId)
    }
}
