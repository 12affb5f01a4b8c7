/*
 * Adapts the host's next-click callback, with its Boolean flag, to the presenter's onNextClick.
 */
package com.fentavio.storyly.storylypresenter

internal class NextClickReference(private val receiver: StorylyPresenter) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) = receiver.onNextClick(p1)
}
