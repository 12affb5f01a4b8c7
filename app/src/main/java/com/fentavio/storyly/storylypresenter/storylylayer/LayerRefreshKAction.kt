package com.fentavio.storyly.storylypresenter.storylylayer

internal class LayerRefreshKAction(private val host: LayerHost, private val layer: KLayer) :
    () -> Unit {
    /**
     * Asks the host to refresh just this one layer.
     */
    override fun invoke() {
        host.refreshLayer(layer)
    }
}
