/*
 * Handles a page change for a group. It resets the pager state, then scrolls to the given index
 * only in portrait and only while the view is not dismissed.
 */
package com.fentavio.storyly

import android.content.Context
import android.content.res.Configuration

import com.fentavio.storyly.data.StoryGroupItem

internal class OrientationPageChangeHandler(
    private val view: StorylyView,
    private val context: Context
) : Function2<StoryGroupItem, Int, Unit> {
    override fun invoke(groupItem: StoryGroupItem, index: Int) {
        // Runs before the check, so pager state is cleared in any orientation.
        view.resetPagerState()
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
            !view.isDismissed()
        ) {
            view.scrollToStoryGroup(index)
        }
    }
}
