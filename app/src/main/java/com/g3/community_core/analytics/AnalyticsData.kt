/*
 * Bundles one event with its data and target providers for the event bus.
 */
package com.g3.community_core.analytics

data class AnalyticsData(
    val event: Event,
    val eventData: String?,
    val analyticsProviders: List<AnalyticsProvider>
)
