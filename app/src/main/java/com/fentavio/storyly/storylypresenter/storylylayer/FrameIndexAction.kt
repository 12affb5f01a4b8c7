/*
 * Forwards a chosen index to the host's updateLayer for the captured layer item, flagged as user
 * initiated.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import com.fentavio.storyly.data.LayerItem

internal class FrameIndexAction(
    private val presenter: LayerHost,
    private val entry: LayerItem
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        presenter.updateLayer(entry, index, true)
    }
}
