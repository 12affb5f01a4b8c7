package com.fentavio.storyly.data

/**
 * Brings a newly set list up to date: each group's place, and the seen state stored for it.
 */
internal object DataUtils {
    fun update(manager: StoryDataManager) {
        manager.storylyGroupItems.forEachIndexed { index, group -> group.index = index }
        manager.seenStateStore.applyStoredStatuses(manager.storylyGroupItems)
    }
}
