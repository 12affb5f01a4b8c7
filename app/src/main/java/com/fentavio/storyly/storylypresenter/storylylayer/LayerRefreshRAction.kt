/*
 * Invoking it hands the stored layer view to the host's refreshLayer.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class LayerRefreshRAction(private val host: LayerHost, private val layer: StorylyLayerView) :
    () -> Unit {
    override fun invoke() {
        host.refreshLayer(layer)
    }
}
