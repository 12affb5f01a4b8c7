/*
 * Publishes a product detail event for a slug, then records a product tag analytics event for the
 * post.
 */
package com.ixdaro.ecommerce.xowall

import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.eventbus.G3ProductDetailEvent
import com.g3.community_core.eventbus.G3ProductEventBus

suspend fun navigateToProduct(slug: String,postResponse: PostResponse){

    G3ProductEventBus.publish(G3ProductDetailEvent(slug))

    // A missing topic name or id is sent as an empty string.
    FeedAnalytics.trackProductTag(postResponse.topicName?:"",postResponse.id?:"")
}
