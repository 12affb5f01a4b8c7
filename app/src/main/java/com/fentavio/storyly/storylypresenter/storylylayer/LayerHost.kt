package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.ViewGroup
import com.fentavio.storyly.analytics.StorylyTracker
import com.fentavio.storyly.data.StoryGroupItem
import com.fentavio.storyly.styling.StoryGroupStyling

/**
 * Holds the layer views of the story on show, inside parentView.
 */
internal class LayerHost(
    private val context: Context,
    internal val parentView: ViewGroup,
    internal val styling: StoryGroupStyling,
    internal val analyticsTracker: StorylyTracker
) {
    internal val container: ViewGroup get() = parentView
    internal val layerContainer: ViewGroup get() = parentView
    internal var groupItem: StoryGroupItem? = null
    internal var isReady = false
}
