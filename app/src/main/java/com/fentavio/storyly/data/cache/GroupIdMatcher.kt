/*
 * Predicate that matches story groups by id equality with the group given at construction.
 */
package com.fentavio.storyly.data.cache

import com.fentavio.storyly.data.StoryGroupItem

internal class GroupIdMatcher(private val group: StoryGroupItem) : (StoryGroupItem) -> Boolean {
    override fun invoke(g: StoryGroupItem): Boolean = g.id == group.id
}
