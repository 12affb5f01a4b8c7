/*
 * Property delegate for the selected group index. After each assignment, it reinstalls the view's
 * layout manager and jumps straight to that position without animating.
 */
package com.fentavio.storyly.storylypresenter

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SelectedIndexObserver(
    initialValue: Int,
    private val view: StorylyGroupView
) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // An index outside storylyGroupItems, including -1, turns the assignment into a no-op.
        if (view.storylyGroupItems.getOrNull(view.selectedStorylyGroupIndex) == null) {
            return
        }
        view.layoutManager = view.layoutManagerOf()
        view.scrollToPosition(view.selectedStorylyGroupIndex)
    }
}
