/*
 * Reports a finished group load to the listener, ignoring isMoment. MomentsLoadRequester passes it
 * as the success handler for moments loads.
 */
package com.fentavio.storyly

import com.fentavio.storyly.data.StoryGroupItem

internal class GroupsLoadedNotifierAlt(
    private val view: StorylyView
) : Function3<List<StoryGroupItem>, StorylyDataSource, Boolean, Unit> {
    override fun invoke(storylyGroupItems: List<StoryGroupItem>, dataSource: StorylyDataSource, isMoment: Boolean) {
        view.storylyListener?.storylyLoaded(view, storylyGroupItems.map { it.storyGroup }, dataSource)
    }
}
