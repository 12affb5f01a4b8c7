/*
 * Acts as a suspending callback that first publishes a product detail event for the given slug on
 * the product event bus. It then records a product-tag analytics event using the post's id and
 * resolved slug, passing empty strings when either is null.
 */
package com.g3.community_ui.screen.feed

import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.eventbus.G3ProductDetailEvent
import com.g3.community_core.eventbus.G3ProductEventBus
import kotlinx.coroutines.CoroutineScope

internal class G3PollDetailsFragmentNavigateToProductClosure(
    private val slug: String,
    private val response: PostResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        G3ProductEventBus.publish(
            G3ProductDetailEvent(slug)
        )
        FeedAnalytics.trackProductTag(response.id.orEmpty(), response.resolveSlug().orEmpty())
    }
}
