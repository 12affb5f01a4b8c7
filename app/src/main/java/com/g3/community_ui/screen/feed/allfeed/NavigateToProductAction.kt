/*
 * Publishes a product-detail event for the slug on the shared product event bus, then records a
 * product-tag analytics event for the post; run suspends, so callers need a coroutine.
 */
package com.g3.community_ui.screen.feed.allfeed

import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.eventbus.G3ProductDetailEvent
import com.g3.community_core.eventbus.G3ProductEventBus

internal class NavigateToProductAction(
    private val slug: String,
    private val post: PostResponse
) {
    suspend fun run() {
        G3ProductEventBus.publish(G3ProductDetailEvent(slug))
        // A null topic name or id is sent as an empty string rather than skipping tracking.
        FeedAnalytics.trackProductTag(post.topicName.orEmpty(), post.id.orEmpty())
    }

}
