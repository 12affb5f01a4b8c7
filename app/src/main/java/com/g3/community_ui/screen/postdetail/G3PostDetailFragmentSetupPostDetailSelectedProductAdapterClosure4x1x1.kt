/*
 * Publishes a G3ProductDetailEvent carrying id as its slug on G3ProductEventBus, then reports the
 * product tag to FeedAnalytics with the post's identifier and id, each turned into an empty string
 * when null.
 */
package com.g3.community_ui.screen.postdetail

import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.eventbus.G3ProductDetailEvent
import com.g3.community_core.eventbus.G3ProductEventBus
import kotlinx.coroutines.CoroutineScope

internal class G3PostDetailFragmentSetupPostDetailSelectedProductAdapterClosure4x1x1(
    private val id: String,
    private val post: PostResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        G3ProductEventBus.publish(G3ProductDetailEvent(slug = id))
        FeedAnalytics.trackProductTag(post.identifier.orEmpty(), post.id.orEmpty())
    }
}
