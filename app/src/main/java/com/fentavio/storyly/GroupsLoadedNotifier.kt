/*
 * Reports a finished group load to the view's listener with each item's story group, ignoring
 * isMoment. Without a listener, nothing happens.
 */
package com.fentavio.storyly

import com.fentavio.storyly.data.StoryGroupItem

internal class GroupsLoadedNotifier(
    private val view: StorylyView
) : Function3<List<StoryGroupItem>, StorylyDataSource, Boolean, Unit> {
    override fun invoke(storylyGroupItems: List<StoryGroupItem>, dataSource: StorylyDataSource, isMoment: Boolean) {
        view.storylyListener?.storylyLoaded(view, storylyGroupItems.map { it.storyGroup }, dataSource)
    }
}
