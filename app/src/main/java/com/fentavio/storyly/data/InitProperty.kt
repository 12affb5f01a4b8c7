/*
 * Delegated property holding a StorylyInit that copies each newly assigned value into the
 * manager's local data.
 */
package com.fentavio.storyly.data

import com.fentavio.storyly.StorylyInit
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class InitProperty(
    private val captured: StorylyInit,
    private val manager: StoryDataManager
) : ObservableProperty<StorylyInit>(captured) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: StorylyInit,
        newValue: StorylyInit
    ) = with(manager) {
        // Called after every assignment, even when the new value equals the old one.
        localData().storylyInit = newValue
    }
}
