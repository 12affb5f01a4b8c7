/*
 * Function object that maps a story group to its flag value.
 */
package com.fentavio.storyly.data.managers

import com.fentavio.storyly.data.StoryGroupItem

internal object GroupFlagSelector : (StoryGroupItem) -> Any? {
    override fun invoke(group: StoryGroupItem): Any? = group.flag
}
