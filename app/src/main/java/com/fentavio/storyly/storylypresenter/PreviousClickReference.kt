/*
 * Adapts a previous-click callback to the presenter's onPreviousClick, with no arguments.
 */
package com.fentavio.storyly.storylypresenter

internal class PreviousClickReference(private val receiver: StorylyPresenter) : (() -> Unit) {
    override fun invoke() = receiver.onPreviousClick()
}
