/*
 * Sets the host ready before invoking its ready callback, so the callback sees isReady true.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class ShowLayerAction(private val presenter: LayerHost) : () -> Unit {
    override fun invoke() {
        presenter.isReady = true
        presenter.readyCallback().invoke()
    }
}
