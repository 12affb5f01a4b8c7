/*
 * Lets the presenter's refresh be passed and called as a plain function.
 */
package com.fentavio.storyly.storylypresenter

internal class PresenterRefreshAction(private val presenter: StorylyPresenter) : () -> Unit {

    override fun invoke() = presenter.refresh()
}
