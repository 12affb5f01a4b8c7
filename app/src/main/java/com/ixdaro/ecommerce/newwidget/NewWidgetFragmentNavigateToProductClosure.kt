/*
 * Suspend block that publishes a product detail event for the captured slug and then records a
 * product-tag analytics event for the captured post. It publishes before tracking, and a missing
 * post id or type is sent as an empty string.
 */
package com.ixdaro.ecommerce.newwidget

import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.eventbus.G3ProductDetailEvent
import com.g3.community_core.eventbus.G3ProductEventBus
import kotlinx.coroutines.CoroutineScope

internal class NewWidgetFragmentNavigateToProductClosure(
    private val productSlug: String,
    private val postResponse: PostResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        G3ProductEventBus.publish(
            G3ProductDetailEvent(
                productSlug
            )
        )
        FeedAnalytics.trackProductTag(postResponse.id ?: "", postResponse.type ?: "")
    }
}
