/*
 * Wraps a string callback: forwards the data, pushes the state holder's current state to the
 * manager, then runs the optional completion.
 */
package com.fentavio.storyly.data

internal class StringCallback(
    private val callback: (String) -> Unit,
    private val manager: StoryDataManager,
    private val onComplete: (() -> Unit)?
) : (String) -> Unit {

    override fun invoke(userData: String) {
        callback.invoke(userData)
        manager.updateState(manager.stateHolder().current())

        onComplete?.invoke()
    }
}
