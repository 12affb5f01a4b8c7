/*
 * Wraps a story group result callback so that, after forwarding items, data source and success
 * flag, it pushes the state holder's current state to the manager.
 */
package com.fentavio.storyly.data

import com.fentavio.storyly.StorylyDataSource

internal class StoryGroupCallback(
    private val callback: (List<StoryGroupItem>, StorylyDataSource, Boolean) -> Unit,
    private val manager: StoryDataManager
) : (List<StoryGroupItem>, StorylyDataSource, Boolean) -> Unit {
    override fun invoke(
        storylyGroupItems: List<StoryGroupItem>,
        dataSource: StorylyDataSource,
        success: Boolean
    ) {
        callback.invoke(storylyGroupItems, dataSource, success)
        // Runs even when success is false, and only after the wrapped callback returns.
        manager.updateState(manager.stateHolder().current())
    }
}
