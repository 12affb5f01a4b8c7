/*
 * Predicate that keeps only story groups whose hidden flag is false.
 */
package com.fentavio.storyly.data.managers

import com.fentavio.storyly.data.StoryGroupItem

internal object NotHiddenGroupFilter : (StoryGroupItem) -> Boolean {
    override fun invoke(item: StoryGroupItem): Boolean = !item.hidden
}
