/*
 * Wraps the view as a two-argument callback that hands a group item and its ad counterpart to the
 * presenter's adapter.
 */
package com.fentavio.storyly

import com.fentavio.storyly.data.StoryGroupItem

internal class AdGroupItemHandler(
    private val view: StorylyView
) : Function2<StoryGroupItem, StoryGroupItem, Unit> {
    override fun invoke(groupItem: StoryGroupItem, adGroupItem: StoryGroupItem) {
        view.storylyPresenter.getPresenterAdapter().updateAdGroupItem(groupItem, adGroupItem)
    }
}
