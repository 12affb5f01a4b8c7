/*
 * Suspend block that records a feed-loaded analytics event for the given source, ignoring its
 * scope argument.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.FeedAnalytics

import kotlinx.coroutines.CoroutineScope

internal class FeedVMLogOnLoadFeedClosure(private val source:String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        FeedAnalytics.trackFeedLoaded(source)
    }
}
