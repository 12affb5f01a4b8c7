/*
 * Lets the presenter's start be passed and called as a plain function.
 */
package com.fentavio.storyly.storylypresenter

internal class PresenterStartAction(private val presenter: StorylyPresenter) : () -> Unit {

    override fun invoke() = presenter.start()
}
