package com.ixdaro.ecommerce.virtualmakeup.renvivel

internal class MakeupCamActivitySetObserversClosure1x1(
    private val activity: MakeupCamActivity
) : suspend (String) -> Unit {

    /**
     * Sets the screen title from each emitted string. If both bars are null, the title is dropped.
     */
    override suspend fun invoke(title: String) {
        // Falls back to the toolbar when no support action bar is set
        activity.supportActionBar?.setTitle(title) ?: activity.toolbar?.setTitle(title)
    }
}
