package com.fentavio.storyly.data

import com.fentavio.storyly.ad.StorylyAdView
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Serializing a non-null adView requires a StorylyAdView serializer registered in the
 * SerializersModule.
 */
@Serializable
internal data class StorylyAdLayer(
    val x: Float,
    val y: Float,
    val w: Float,
    val h: Float
) : BaseLayer() {
    // Kept out of equals/hashCode/toString/copy; serialized only when set
    @Contextual
    var adView: StorylyAdView? = null
}
