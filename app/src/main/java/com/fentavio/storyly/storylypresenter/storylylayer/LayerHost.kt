package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.ViewGroup
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.analytics.StorylyTracker
import com.fentavio.storyly.data.LayerItem
import com.fentavio.storyly.data.StoryDataItem
import com.fentavio.storyly.data.StoryGroupItem
import com.fentavio.storyly.styling.StoryGroupStyling
import kotlinx.serialization.json.JsonObject

/**
 * Holds the layer views of the story on show, inside parentView, and passes what they report to
 * the presenter through the handlers it is given.
 */
internal class LayerHost(
    private val context: Context,
    internal val parentView: ViewGroup,
    internal val styling: StoryGroupStyling,
    internal val analyticsTracker: StorylyTracker
) {
    /** Where a layer's link leads: the prefix its relative links are joined to. */
    internal class LinkSource(val linkPrefix: String?)

    internal interface LayerListener {
        fun onLinkAction(storyDataItem: StoryDataItem, link: String?)
    }

    internal val container: ViewGroup get() = parentView
    internal val layerContainer: ViewGroup get() = parentView
    internal var groupItem: StoryGroupItem? = null
    internal var isReady = false
    internal var linkSource: LinkSource? = null
    internal var onReady: () -> Unit = {}
    internal val layers = mutableMapOf<LayerItem, StorylyLayerView>()

    internal lateinit var layerGestureHandler: (LayerItem, String) -> Unit
    internal lateinit var layerItemHandler: (AnalyticsEvent, LayerItem, StoryComponent, JsonObject, ((Boolean) -> Unit)?) -> Unit
    internal lateinit var layerTapActionHandler: (LayerItem) -> Unit
    internal lateinit var layerSwipeActionHandler: (LayerItem) -> Unit
    internal lateinit var layerActionHandler: (StoryDataItem, String?) -> Unit
    internal lateinit var layerLoadHandler: () -> Unit
    internal lateinit var layerStateHandler: (Boolean) -> Unit
    internal lateinit var layerSizeHandler: () -> Unit
    internal lateinit var layerFocusHandler: (Boolean) -> Unit
    internal lateinit var onNextClick: (Boolean) -> Unit
    internal lateinit var onReplayClick: () -> Unit
    internal lateinit var onSessionTimeUpdated: (Long?) -> Unit
    internal lateinit var onItemCompleted: () -> Unit
    internal lateinit var onTimeUpdated: (Long?, Long?) -> Unit
    internal lateinit var onShowLoading: () -> Unit

    fun readyCallback(): () -> Unit = onReady

    fun layerListener(): LayerListener = object : LayerListener {
        override fun onLinkAction(storyDataItem: StoryDataItem, link: String?) = layerActionHandler(storyDataItem, link)
    }

    /** Lays a layer out again in the safe frame of the page. */
    fun refreshLayer(layer: StorylyLayerView) {
        layer.safeFrame = SafeFrame(0f, 0f, parentView.width.toFloat(), parentView.height.toFloat())
        layer.refresh()
    }

    /** A layer changed (to the option at index, if any): it is laid out again; a change the user made is a focus on it. */
    fun updateLayer(entry: LayerItem, index: Int? = null, isUserInitiated: Boolean) {
        layers[entry]?.let { updateLayer(it, index, isUserInitiated) }
    }

    fun updateLayer(layer: StorylyLayerView, index: Int? = null, isUserInitiated: Boolean) {
        refreshLayer(layer)
        if (isUserInitiated) layerFocusHandler(index != null)
    }
}
