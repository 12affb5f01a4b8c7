/*
 * Models an analytics event as either a tracked state or a tracked action, each with an optional
 * payload.
 */
package com.g3.community_core.analytics

sealed class AdobeEvent {
    data class TrackState(
        val trackStateEvent: AdobeTrackStateEvent? = null
    ): AdobeEvent()

    data class TrackAction(
        val trackActionEvent: AdobeTrackActionEvent? = null
    ): AdobeEvent()
}
