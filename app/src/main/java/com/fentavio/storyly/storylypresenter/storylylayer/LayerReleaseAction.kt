package com.fentavio.storyly.storylypresenter.storylylayer

internal object LayerReleaseAction : (Map<StoryLayerEntry, StorylyLayerView>) -> Unit {
    /**
     * Releases every layer view; the map keys are not touched.
     */
    override fun invoke(layers: Map<StoryLayerEntry, StorylyLayerView>) {
        for (layer in layers.values) {
            layer.release()
        }
    }
}
