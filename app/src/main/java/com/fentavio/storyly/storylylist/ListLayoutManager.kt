/*
 * Linear layout manager that always lays out in reverse and refreshes the list's items after each
 * layout pass. When every story group and moments entry is fully visible, it fires the list's
 * scroll-started callback.
 */
package com.fentavio.storyly.storylylist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reverse layout manager of the story group list
 */
internal class ListLayoutManager(
    context: Context,
    private val recyclerView: StorylyListRecyclerView
) : LinearLayoutManager(context) {

    override fun getReverseLayout(): Boolean = true

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        recyclerView.updateItems()

        // All items fit on screen, so report the scroll start right away
        val childCount = 1 + (findLastCompletelyVisibleItemPosition() - findFirstCompletelyVisibleItemPosition())
        // The second condition also requires at least one non-null group, so a list holding only
        // nulls or moments never fires the callback.
        if (childCount >= recyclerView.storyAdapter.storylyAdapterData.size + recyclerView.diffAdapter.moments.size
            && recyclerView.storyAdapter.storylyAdapterData.filterNotNull().isNotEmpty()) {
            recyclerView.onScrollStarted?.invoke(ScrollStartedNoOp)
        }
    }

    /**
     * Predictive item animations are turned off for this list.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false

    /**
     * Passed to the scroll-started callback as an argument that does nothing when invoked.
     */
    internal object ScrollStartedNoOp : () -> Unit {

        override operator fun invoke() { // No Op
        }
    }
}
