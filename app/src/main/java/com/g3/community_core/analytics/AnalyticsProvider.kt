/*
 * Models each analytics call as one case of a closed set, pairing a destination's event type with
 * an optional payload so handlers can branch exhaustively with when.
 */
package com.g3.community_core.analytics

import java.util.HashMap

sealed class AnalyticsProvider() {

    data class Firebase(
        val firebaseEvents: FirebaseEvents,
        val eventData: HashMap<String, Any>?
    ) : AnalyticsProvider()



    data class Facebook(
        val fbEvents: FacebookEvents,
        val valueToSum: Double?,
        val eventData: HashMap<String, Any>?
    ) : AnalyticsProvider()

    data class Branch(
        val branchEvents: BranchEvents,
        val eventData: HashMap<String, Any>?
    ) : AnalyticsProvider()

    data class WebEngage(
        val event: WebEngageEvents,
        val analyticsData: HashMap<String, Any>?
    ): AnalyticsProvider()

    data class Adobe(
        val adobeEvent: AdobeEvent
    ) : AnalyticsProvider()

    /**
     * Carries only a screen name; like Adobe, it has no payload map.
     */
    data class ScreenViewed(
        val screenName: ScreenName
    ) : AnalyticsProvider()

}
