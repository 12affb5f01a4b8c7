/*
 * Calls release on every layer view in the map; the keys are ignored, and an empty map does
 * nothing.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import com.fentavio.storyly.data.LayerItem

internal object LayerReleaseAction : (Map<LayerItem, StorylyLayerView>) -> Unit {
    override fun invoke(layers: Map<LayerItem, StorylyLayerView>) {
        for (layer in layers.values) {
            layer.release()
        }
    }
}
