/*
 * Ties a layer view's removal to an animation, preparing the layer at start and detaching it from
 * the host's container only at the end.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class RemoveViewAnimatorListener(
    private val layer: StorylyLayerView,
    private val container: LayerHost
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        layer.prepareForRemoval()
    }

    override fun onAnimationEnd(animation: Animator) {
        container.layerContainer.removeView(layer)
    }
}
