package com.fentavio.storyly.storylypresenter.storylylayer

import com.fentavio.storyly.data.LayerItem

internal class LayerVisibilityAction(
    private val presenter: LayerHost,
    private val entry: LayerItem
) : () -> Unit {
    /**
     * Reports the update as not user-initiated, unlike FrameIndexAction.
     */
    override fun invoke() {
        // The index argument is left at its default value
        presenter.updateLayer(entry, isUserInitiated = false)
    }
}
