package com.fentavio.storyly.storylypresenter.storylylayer

internal class FrameIndexAction(
    private val presenter: LayerHost,
    private val entry: StoryLayerEntry
) : (Int) -> Unit {
    /**
     * Index changes from here count as user-initiated, unlike LayerVisibilityAction.
     */
    override fun invoke(index: Int) {
        presenter.updateLayer(entry, index, true)
    }
}
