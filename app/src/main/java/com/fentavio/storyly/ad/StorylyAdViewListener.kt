package com.fentavio.storyly.ad

import androidx.annotation.Keep

/**
 * Storyly's Ad View Listener.
 * It provides functionality for [onLoad] event, that returns a loaded [StorylyAdView].
 */
@Keep
interface StorylyAdViewListener {
    /**
     * Receives the ad view once loaded, with icon, title and customData readable.
     */
    fun onLoad(adView: StorylyAdView)
}
