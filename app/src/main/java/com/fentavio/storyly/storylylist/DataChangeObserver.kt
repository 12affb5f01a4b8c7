/*
 * Property delegate for the generic item list. After each assignment it marks the list view as
 * changed and snapshots the story adapter data once. It then applies the change to the diff
 * adapter, by item update or computed diff, and scrolls to the first position.
 */
package com.fentavio.storyly.storylylist

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.storyly.storylylist.StorylyListRecyclerView.DiffListAdapter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class DataChangeObserver(
    initialValue: List<Any?>,
    private val recyclerView: StorylyListRecyclerView,
    private val listAdapter: DiffListAdapter
) : ObservableProperty<List<Any?>>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<Any?>,
        newValue: List<Any?>
    ) {
        recyclerView.dataChanged = true
        // Only the first change snapshots the groups; later changes keep that snapshot.
        if (recyclerView.storylyAdapterData == null) {
            recyclerView.storylyAdapterData = recyclerView.storyAdapter.storylyAdapterData
        }
        if (listAdapter.shouldRefreshOnly(oldValue, newValue)) {
            recyclerView.updateItems()
        } else {
            // Move detection is on, as in the group-only observer.
            val callback = ListDiffCallback(oldValue, newValue, listAdapter)
            val result = DiffUtil.calculateDiff(callback, true)
            // Updates go to the diff adapter, not to the story adapter that the group-only
            // observer notifies.
            result.dispatchUpdatesTo(recyclerView.diffAdapter)
        }

        // Runs after either path, so every assignment scrolls back to position 0, even one that
        // reassigns an equal list.
        recyclerView.smoothScrollToPosition(0)
    }
}
