package com.g3.community_core.eventbus

import com.g3.community_core.analytics.AnalyticsData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Analytics events of the SDK, sent on by the host to its analytics providers. */
internal object AnalyticsEventBus {
    private val _events = MutableSharedFlow<AnalyticsData>()
    val events: SharedFlow<AnalyticsData> = _events.asSharedFlow()

    suspend fun publish(event: AnalyticsData) = _events.emit(event)
}
