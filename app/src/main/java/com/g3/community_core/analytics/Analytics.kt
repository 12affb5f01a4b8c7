/*
 * Turns analytics events into event-bus messages and Adobe calls. publishEvent wraps an event, its
 * data and its providers in AnalyticsData, logs it and publishes it on AnalyticsEventBus.
 * trackState and trackAction flatten Adobe event objects into key maps through toStateMap and
 * toActionMap before handing them to MobileCore. joinEventData builds a pipe-separated string from
 * a list.
 */
package com.g3.community_core.analytics

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.eventbus.AnalyticsEventBus
import com.adobe.marketing.mobile.MobileCore

internal object Analytics {
    /**
     * The log line runs before publishing, so an event is logged even when publishing throws.
     */
    suspend fun publishEvent(
        event: Event,
        eventData: String?,
        analyticsProviders: List<AnalyticsProvider>
    ) {
        AnalyticsData(event, eventData, analyticsProviders).run {
            G3CommunityCore.instance.logger.log("Community Event Data: $this")
            AnalyticsEventBus.publish(this)
        }
    }

    // Joins the entries with "|", optionally starting with "and".
    fun joinEventData(addAndPrefix: Boolean, eventData: List<String>): String {
        var data: String
        StringBuilder().run {
            if (addAndPrefix) append("and")
            eventData.forEach {
                // The separator depends on what the builder already holds, not on the position in
                // the list: ["a","b"] gives "a|b", or "and|a|b" with the prefix. A leading empty
                // entry adds nothing, so ["","b"] gives "b".
                if (isNotBlank()) append("|")
                append(it)
            }
            data = toString()
        }
        return data
    }

    /**
     * A null receiver yields an empty map, and blank fields are left out rather than sent as empty
     * values. adobeEvent goes under the "&&events" key instead of a myapp one.
     */
    fun AdobeTrackStateEvent?.toStateMap(): HashMap<String, String> {
        val eventMap = HashMap<String, String>()
        this?.run {
            if (pageName.isNotBlank())
                eventMap["myapp.pageName"] = pageName

            if (newPageName.isNotBlank())
                eventMap["myapp.newPageName"] = newPageName

            if (subSection.isNotBlank())
                eventMap["myapp.subSection"] = subSection

            if (assetType.isNotBlank())
                eventMap["myapp.assetType"] = assetType

            if (newAssetType.isNotBlank())
                eventMap["myapp.newAssetType"] = newAssetType

            if (pageLocation.isNotBlank())
                eventMap["myapp.pageLocation"] = pageLocation

            if (adobeEvent.isNotBlank())
                eventMap["&&events"] = adobeEvent
        }
        return eventMap
    }

    fun AdobeTrackActionEvent?.toActionMap(): HashMap<String, String> {
        val eventMap = HashMap<String, String>()
        this?.run {
            // ctaname and cta go under keys that differ only in case, so the HashMap keeps them as
            // two separate entries.
            if (ctaname.isNotBlank())
                eventMap["myapp.ctaname"] = ctaname

            if (linkPageName.isNotBlank())
                eventMap["myapp.linkpagename"] = linkPageName

            if (cta.isNotBlank())
                eventMap["myapp.ctaName"] = cta

            if (newLinkPageName.isNotBlank())
                eventMap["myapp.newLinkPageName"] = newLinkPageName

            if (subSection.isNotBlank())
                eventMap["myapp.subSection"] = subSection

            if (assetType.isNotBlank())
                eventMap["myapp.assetType"] = assetType

            if (newAssetType.isNotBlank())
                eventMap["myapp.newAssetType"] = newAssetType

            if (pageLocation.isNotBlank())
                eventMap["myapp.pageLocation"] = pageLocation

            if (adobeEvent.isNotBlank())
                eventMap["&&events"] = adobeEvent
        }
        return eventMap
    }

    // Sends the state to Adobe under its page name, with the map built by toStateMap.
    fun trackState(event: AdobeTrackStateEvent?) {
        // A null event is still sent, with an empty page name and an empty map.
        MobileCore.trackState(event?.pageName.orEmpty(), event.toStateMap())
    }

    // Sends the action to Adobe under its link page name, with the map built by toActionMap.
    fun trackAction(event: AdobeTrackActionEvent?) {
        MobileCore.trackAction(event?.linkPageName.orEmpty(), event.toActionMap())
    }
}
