/*
 * Forwards a seek-ended notification to the presenter as a plain function.
 */
package com.fentavio.storyly.storylypresenter

internal class OnSeekEndedReference(private val presenter: StorylyPresenter) : () -> Unit {

    override fun invoke() = presenter.onSeekEnded()
}
