/*
 * Forwards the two nullable Long time values unchanged to the presenter's onItemTimeUpdated.
 */
package com.fentavio.storyly.storylypresenter

internal class ItemTimeUpdateReference(private val receiver: StorylyPresenter) : ((Long?, Long?) -> Unit) {
    override fun invoke(p1: Long?, p2: Long?) = receiver.onItemTimeUpdated(p1, p2)
}
