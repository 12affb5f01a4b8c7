/*
 * Adapts a seek-forward callback to the presenter's onSeekForward.
 */
package com.fentavio.storyly.storylypresenter

internal class SeekForwardReference(private val receiver: StorylyPresenter) : (() -> Unit) {
    override fun invoke() = receiver.onSeekForward()
}
