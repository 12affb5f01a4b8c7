/*
 * Suspend block that reports a tab-loaded analytics event for the given screen and tab, ignoring
 * the scope argument.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.TabAnalytics

import kotlinx.coroutines.CoroutineScope

internal class FeedVMLogOnTabLoadedClosure(private val screen:String,
                        private val tab:String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        TabAnalytics.trackTabLoaded(screen = screen, tab = tab)
    }
}
