/*
 * Pauses the presenter only while its playback state is Started; in any other state, the call does
 * nothing.
 */
package com.fentavio.storyly.storylypresenter

internal class PauseFunctionReference(private val receiver: StorylyPresenter) : (() -> Unit) {
    override fun invoke() = receiver.run {
        if (playbackState == StorylyPresenter.PlaybackState.Started) pause()
    }
}
