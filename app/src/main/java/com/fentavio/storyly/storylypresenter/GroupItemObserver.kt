/*
 * An observable delegate for the presenter's current story group. After each assignment, it passes
 * the group to the layer host and to the header, footer, center and playback bindings, and sets
 * the starting item index in between.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.data.StoryGroupItem
import kotlin.math.max
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class GroupItemObserver(private val presenter: StorylyPresenter) :
    ObservableProperty<StoryGroupItem?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: StoryGroupItem?,
        newValue: StoryGroupItem?
    ) {
        presenter.layerHost.groupItem = presenter.storylyGroupItem
        presenter.headerBinding.groupItem = presenter.storylyGroupItem
        presenter.footerBinding.groupItem = presenter.storylyGroupItem
        presenter.centerBinding.groupItem = presenter.storylyGroupItem
        // A pending start index is used once; otherwise start at the first unseen item
        presenter.index = presenter.storylyGroupItem?.let { groupItem ->
            groupItem.initialItemIndex?.also { groupItem.initialItemIndex = null }
                ?: max(groupItem.storyDataItems.indexOfFirst { storyDataItem -> !storyDataItem.seen }, 0)
        }
        presenter.playbackBinding.storyGroupItem = presenter.storylyGroupItem
    }
}
