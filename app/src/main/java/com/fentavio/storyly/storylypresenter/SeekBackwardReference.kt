/*
 * Adapts a seek-backward callback to the presenter's onSeekBackward.
 */
package com.fentavio.storyly.storylypresenter

internal class SeekBackwardReference(private val receiver: StorylyPresenter) : (() -> Unit) {
    override fun invoke() = receiver.onSeekBackward()
}
