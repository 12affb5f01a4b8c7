/*
 * Builds a LayerHost inside the presenter's layer view, giving it the presenter's styling and
 * analytics tracker. Every host callback is wired to a small adapter that calls back into the
 * presenter. Each call creates a new host with new handler instances, so no handler is shared
 * between hosts.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import com.fentavio.storyly.storylypresenter.storylylayer.LayerHost

internal class LayerViewFactory(private val context: Context, private val presenter: StorylyPresenter) : () -> LayerHost {
    /**
     * All handlers are assigned inside also, before the host is returned, so the caller never
     * receives a host whose callbacks are still unset.
     */
    override fun invoke() = LayerHost(
        context = context,
        parentView = presenter.binding.stStorylyLayerView,
        styling = presenter.styling,
        analyticsTracker = presenter.analyticsTracker
    ).also { layerHost ->
        layerHost.layerGestureHandler = GestureLayerHandler(presenter)
        layerHost.layerItemHandler = LayerItemHandler(presenter)
        layerHost.layerTapActionHandler = LayerTapActionHandler(presenter)
        layerHost.layerSwipeActionHandler = LayerSwipeActionHandler(presenter)
        layerHost.layerActionHandler = LayerActionHandler(presenter)
        layerHost.layerLoadHandler = LayerLoadHandler(presenter)
        layerHost.layerStateHandler = LayerStateHandler(presenter)
        layerHost.layerSizeHandler = LayerSizeHandler(presenter)
        layerHost.layerFocusHandler = LayerFocusHandler(presenter)
        layerHost.onNextClick = NextClickReference(presenter)
        layerHost.onReplayClick = ReplayClickReference(presenter)
        layerHost.onSessionTimeUpdated = SessionTimeUpdateReference(presenter)
        layerHost.onItemCompleted = ItemCompletedReference(presenter)
        layerHost.onTimeUpdated = ItemTimeUpdateReference(presenter)
        layerHost.onShowLoading = LoadingViewShowAction(presenter)
    }
}
