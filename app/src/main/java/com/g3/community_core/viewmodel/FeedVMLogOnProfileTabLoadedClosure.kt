/*
 * Suspend block that records an analytics event for a loaded profile tab, passing the user id and
 * tab name, and ignores its scope.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.ProfileAnalytics

import kotlinx.coroutines.CoroutineScope

internal class FeedVMLogOnProfileTabLoadedClosure(private val userId:String,
                               private val tab:String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        ProfileAnalytics.trackProfileTabLoaded(userId = userId, tab = tab)
    }
}
