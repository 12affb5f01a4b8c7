/*
 * Delegated list of story group items that, after each assignment, passes the manager to
 * DataUtils.update and then calls onGroupItemsChanged.
 */
package com.fentavio.storyly.data

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListProperty(
    private val captured: List<StoryGroupItem>,
    private val manager: StoryDataManager
) : ObservableProperty<List<StoryGroupItem>>(captured) {
    /**
     * Called for every assignment, including an equal list; oldValue is unused.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<StoryGroupItem>,
        newValue: List<StoryGroupItem>
    ) = with(manager) {
        DataUtils.update(this)
        onGroupItemsChanged()
    }
}
