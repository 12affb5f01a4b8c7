/*
 * Predicate matching story items whose id equals the id of the item given at construction.
 */
package com.fentavio.storyly.data.cache

import com.fentavio.storyly.data.StoryDataItem

internal class ItemIdMatcher(private val item: StoryDataItem) : (StoryDataItem) -> Boolean {
    override fun invoke(i: StoryDataItem): Boolean = i.id == item.id
}
