package com.fentavio.storyly.storylypresenter.storylylayer

internal class LayerRefreshQAction(private val host: LayerHost, private val layer: QLayer) :
    () -> Unit {
    /**
     * Asks the host to refresh just this one layer.
     */
    override fun invoke() {
        host.refreshLayer(layer)
    }
}
