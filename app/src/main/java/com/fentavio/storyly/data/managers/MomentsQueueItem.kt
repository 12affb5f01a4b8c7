/*
 * Callbacks for one data load: success receives the groups, the data source and a cache-or-local
 * flag, alongside a preview flag.
 */
package com.fentavio.storyly.data.managers

import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.data.StoryGroupItem

internal data class MomentsQueueItem(
    val onDataLoaded: (stories: List<StoryGroupItem>, storylyDataSource: StorylyDataSource, fromCacheOrLocal: Boolean) -> Unit,
    val onDataLoadFailed: (error: String) -> Unit,
    val isFromPreview: Boolean
) : DataLoadCallbacks
