/*
 * Pairs one load's success callback, given groups, data source and cache flag, with its failure
 * callback, given a message.
 */
package com.fentavio.storyly.data.managers

import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.data.StoryGroupItem

internal data class StorylyQueueItem(
    val onDataLoaded: (groups: List<StoryGroupItem>, StorylyDataSource, isCache: Boolean) -> Unit,
    val onDataLoadFailed: (message: String) -> Unit
) : DataLoadCallbacks
