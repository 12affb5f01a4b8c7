/*
 * Adapts a no-argument callback to the presenter's resume method.
 */
package com.fentavio.storyly.storylypresenter

internal class ResumeReference(private val receiver: StorylyPresenter) : (() -> Unit) {
    override fun invoke() = receiver.resume()
}
