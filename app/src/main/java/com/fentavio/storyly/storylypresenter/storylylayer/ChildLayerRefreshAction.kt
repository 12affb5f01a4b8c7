package com.fentavio.storyly.storylypresenter.storylylayer

import androidx.core.view.children

internal class ChildLayerRefreshAction(private val host: LayerHost) : () -> Unit {
    override fun invoke() {
        // Only direct children of the container that are layer views get refreshed.
        host.container.children.forEach { view ->
            if (view is StorylyLayerView) {
                view.refresh()
            }
        }
    }
}
