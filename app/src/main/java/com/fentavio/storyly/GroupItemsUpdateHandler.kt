/*
 * Takes a new list of group items and assigns the same list to both the view's adapter and its
 * story cache, keeping the two in step.
 */
package com.fentavio.storyly

import com.fentavio.storyly.data.StoryGroupItem

internal class GroupItemsUpdateHandler(
    private val view: StorylyView
) : Function1<List<StoryGroupItem>, Unit> {
    override fun invoke(groups: List<StoryGroupItem>) {
        view.getStorylyAdapter().storylyAdapterData = groups
        view.storyCache.storylyGroupItems = groups
    }
}
