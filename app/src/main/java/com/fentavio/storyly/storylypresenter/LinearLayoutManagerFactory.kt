/*
 * Supplies a new StorylyLinearLayoutManager, built from the group view and context, on each
 * invocation.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context

internal class LinearLayoutManagerFactory(
    private val context: Context,
    private val view: StorylyGroupView
) : () -> StorylyLinearLayoutManager {

    override fun invoke() = StorylyLinearLayoutManager(view, context)
}
