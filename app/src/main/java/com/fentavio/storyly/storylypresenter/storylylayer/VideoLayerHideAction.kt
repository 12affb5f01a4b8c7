package com.fentavio.storyly.storylypresenter.storylylayer

internal class VideoLayerHideAction(
    private val presenter: LayerHost,
    private val item: VideoLayerView
) : () -> Unit {
    /**
     * Reports the update as not user-initiated, unlike ItemIndexSelectAction.
     */
    override fun invoke() {
        // The index argument is left at its default value
        presenter.updateLayer(item, isUserInitiated = false)
    }
}
