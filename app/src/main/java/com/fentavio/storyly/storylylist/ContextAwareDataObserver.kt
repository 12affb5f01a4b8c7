/*
 * Property delegate that, after each assignment of the story group list, tells the list's story
 * adapter what changed. Tablets get a full refresh; other devices get either an item update or a
 * computed diff.
 */
package com.fentavio.storyly.storylylist

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.storylylist.StorylyListRecyclerView.StorylyListAdapter
import com.fentavio.storyly.util.isTablet
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ContextAwareDataObserver(
    initialValue: List<StoryGroup>,
    private val recyclerView: StorylyListRecyclerView,
    private val listAdapter: StorylyListAdapter
) : ObservableProperty<List<StoryGroup>>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<StoryGroup>,
        newValue: List<StoryGroup>
    ) {
        recyclerView.dataChanged = true
        // On tablets the old and new lists are never compared.
        if (recyclerView.context.isTablet()) {
            recyclerView.storyAdapter.notifyDataSetChanged()
        } else {
            // When this returns true, items are refreshed in place and no diff is calculated.
            if (listAdapter.shouldRefreshOnly(oldValue, newValue)) {
                recyclerView.updateItems()
            } else {
                val callback = AdapterDiffCallback(oldValue, newValue, listAdapter)
                // The second argument turns on move detection, so reordered groups are dispatched
                // as moves rather than as a removal plus an insertion.
                val result = DiffUtil.calculateDiff(callback, true)
                result.dispatchUpdatesTo(recyclerView.storyAdapter)
            }
        }
    }
}
