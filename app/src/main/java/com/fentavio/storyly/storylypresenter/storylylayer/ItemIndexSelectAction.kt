/*
 * Passes a possibly null index to the host's updateLayer for the captured video layer, flagged as
 * user initiated.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class ItemIndexSelectAction(
    private val presenter: LayerHost,
    private val item: VideoLayerView
) : (Int?) -> Unit {
    override fun invoke(index: Int?) {
        presenter.updateLayer(item, index, true)
    }
}
