/*
 * Forwards each seek progress value unchanged to the presenter's onSeek.
 */
package com.fentavio.storyly.storylypresenter

internal class OnSeekReference(private val presenter: StorylyPresenter) : (Int) -> Unit {

    override fun invoke(progress: Int) = presenter.onSeek(progress)
}
