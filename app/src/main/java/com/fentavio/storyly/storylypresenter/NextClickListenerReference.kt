/*
 * Passes the Boolean flag of a next-click callback to the presenter's onNextClick.
 */
package com.fentavio.storyly.storylypresenter

internal class NextClickListenerReference(private val receiver: StorylyPresenter) :
    ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) = receiver.onNextClick(p1)
}
