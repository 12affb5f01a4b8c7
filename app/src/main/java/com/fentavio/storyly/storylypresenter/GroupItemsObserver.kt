/*
 * Property delegate for the group list. After each assignment, it diffs the old and new lists and
 * pushes the resulting change notifications into the group view's adapter.
 */
package com.fentavio.storyly.storylypresenter

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.storyly.data.StoryGroupItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class GroupItemsObserver(
    initialValue: List<StoryGroupItem>,
    private val view: StorylyGroupView
) : ObservableProperty<List<StoryGroupItem>>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<StoryGroupItem>, newValue: List<StoryGroupItem>) {
        // Only a longer list clears isLoaded; an equal or shorter list leaves the flag as it was.
        if (newValue.size > oldValue.size) {
            view.isLoaded = false
        }

        // This is an unchecked cast, so it throws if the adapter is null or of another type.
        val adapter = view.adapter as StorylyGroupView.StorylyGroupAdapter

        // Passing true makes DiffUtil also look for moved items, which costs more on large lists.
        val task = DiffUtil.calculateDiff(GroupItemsDiffCallback(oldValue, newValue, adapter), true)

        task.dispatchUpdatesTo(adapter)
    }
}
