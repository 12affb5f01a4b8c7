/*
 * Handles a finished group load. It reports the story groups to the listener, then reapplies the
 * view snapshot if one is returned.
 */
package com.fentavio.storyly

import com.fentavio.storyly.data.StoryGroupItem

internal class GroupsLoadedCallback(
    private val view: StorylyView
) : Function3<List<StoryGroupItem>, StorylyDataSource, Boolean, Unit> {
    override fun invoke(storylyGroupItems: List<StoryGroupItem>, dataSource: StorylyDataSource, isMoment: Boolean) {
        // The report is skipped only when the source is Local and isMoment is true, so Local with
        // isMoment false still reports.
        if (!(dataSource == StorylyDataSource.Local && isMoment)) {
            view.storylyListener?.storylyLoaded(view, storylyGroupItems.map { it.storyGroup }, dataSource)
        }
        view.takeViewSnapshot()?.let {
            view.applySnapshot(it.first, it.second, it.third, it.fourth)
        }
    }
}
