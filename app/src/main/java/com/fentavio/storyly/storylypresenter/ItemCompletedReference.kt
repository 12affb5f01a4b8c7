/*
 * Adapts the layer host's item-completed callback to the presenter's onItemCompleted.
 */
package com.fentavio.storyly.storylypresenter

internal class ItemCompletedReference(private val receiver: StorylyPresenter) : (() -> Unit) {
    override fun invoke() = receiver.onItemCompleted()
}
