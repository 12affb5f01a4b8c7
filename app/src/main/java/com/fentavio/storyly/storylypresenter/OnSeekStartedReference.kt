/*
 * Forwards a seek-started notification to the presenter as a plain function.
 */
package com.fentavio.storyly.storylypresenter

internal class OnSeekStartedReference(private val presenter: StorylyPresenter) : () -> Unit {

    override fun invoke() = presenter.onSeekStarted()
}
