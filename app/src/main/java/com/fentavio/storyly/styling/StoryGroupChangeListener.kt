package com.fentavio.storyly.styling

/** Told when the story groups or their styling change. */
internal interface StoryGroupChangeListener {
    fun onStoryGroupsChanged()
    fun onStoryGroupStyleChanged()
    fun onStylingChanged() = onStoryGroupStyleChanged()
    fun onProgressBarColorChanged() {}
}

/** Header of the story viewer: which of its parts show. */
internal data class StoryHeaderStyling(
    val isTitleVisible: Boolean = true,
    val isCloseButtonVisible: Boolean = true
)

/** Makes a custom view for a story group icon in place of the default one. */
abstract class StoryGroupViewFactory {
    abstract fun createView(): android.view.View
}
