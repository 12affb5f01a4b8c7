/*
 * Stores a reported session time on the presenter's current item. A null time or a missing current
 * item leaves everything unchanged.
 */
package com.fentavio.storyly.storylypresenter

internal class SessionTimeUpdateReference(private val receiver: StorylyPresenter) : ((Long?) -> Unit) {
    override fun invoke(p1: Long?) {
        if (p1 != null) {
            receiver.currentItem?.sessionTime = p1
        }
    }
}
