package com.fentavio.storyly.ad

import androidx.annotation.Keep

/**
 *  StorylyAdViewProvider is being used to get [StorylyAdView] for the [StorylyAdViewListener].
 */

@Keep
interface StorylyAdViewProvider {
    /**
     * Implementations return the ad view through adViewListener's onLoad callback.
     */
    fun onRequest(adViewListener: StorylyAdViewListener)
}
