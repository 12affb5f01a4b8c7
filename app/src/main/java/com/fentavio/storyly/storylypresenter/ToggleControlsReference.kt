/*
 * Adapts a toggle-controls callback to the presenter's onToggleControls.
 */
package com.fentavio.storyly.storylypresenter

internal class ToggleControlsReference(private val receiver: StorylyPresenter) : (() -> Unit) {
    override fun invoke() = receiver.onToggleControls()
}
