/*
 * Shows the presenter's loading view when the layer host asks for it.
 */
package com.fentavio.storyly.storylypresenter

internal class LoadingViewShowAction(private val presenter: StorylyPresenter) : (() -> Unit) {
    override fun invoke() = presenter.loadingView.show()
}
