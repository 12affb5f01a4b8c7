/*
 * Predicate keeping story groups that are both pinned and not hidden.
 */
package com.fentavio.storyly.data.managers

import com.fentavio.storyly.data.StoryGroupItem

internal object PinnedVisibleGroupFilter : (StoryGroupItem) -> Boolean {
    override fun invoke(item: StoryGroupItem): Boolean = !item.hidden && item.pinned
}
