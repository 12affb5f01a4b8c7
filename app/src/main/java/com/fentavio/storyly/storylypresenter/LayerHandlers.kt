package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.data.LayerItem
import com.fentavio.storyly.data.StoryDataItem
import kotlinx.serialization.json.JsonObject

/** A reaction on a layer (an emoji tapped): reported, and answered once it is. */
internal class LayerItemHandler(private val presenter: StorylyPresenter) :
    (AnalyticsEvent, LayerItem, StoryComponent, JsonObject, ((Boolean) -> Unit)?) -> Unit {
    override fun invoke(event: AnalyticsEvent, item: LayerItem, component: StoryComponent, payload: JsonObject, onSent: ((Boolean) -> Unit)?) =
        presenter.onUserReaction(event, item, component, payload, onSent)
}

/** A tap on a layer goes the way of its gesture. */
internal class LayerTapActionHandler(private val presenter: StorylyPresenter) : (LayerItem) -> Unit {
    override fun invoke(item: LayerItem) = GestureLayerHandler(presenter).invoke(item, "Click")
}

/** A swipe up on a layer goes the way of its gesture. */
internal class LayerSwipeActionHandler(private val presenter: StorylyPresenter) : (LayerItem) -> Unit {
    override fun invoke(item: LayerItem) = GestureLayerHandler(presenter).invoke(item, "SwipeUp")
}

/** A link a layer resolved for a story. */
internal class LayerActionHandler(private val presenter: StorylyPresenter) : (StoryDataItem, String?) -> Unit {
    override fun invoke(item: StoryDataItem, link: String?) = presenter.onLinkAction(item, link)
}

/** The layers have what they show: the loading view goes. */
internal class LayerLoadHandler(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() = presenter.loadingView.hide()
}

/** A layer waits for its content (true) or has it (false). */
internal class LayerStateHandler(private val presenter: StorylyPresenter) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) = if (isLoading) presenter.loadingView.show() else presenter.loadingView.hide()
}

/** The page changed size: the layer view is sized to it again. */
internal class LayerSizeHandler(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() = CenterLayoutRunnable(presenter, presenter).run()
}

/** While the user works a layer the story stays paused. */
internal class LayerFocusHandler(private val presenter: StorylyPresenter) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) = if (hasFocus) PauseFunctionReference(presenter).invoke() else ResumeReference(presenter).invoke()
}
