/*
 * Paints the current bitmap of each given layer onto one canvas, placing each at its left and top
 * margins; later layers in the list draw over earlier ones.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.graphics.Canvas
import android.view.ViewGroup

internal class LayerBitmapDrawer(
    private val canvas: Canvas
) : (List<StorylyLayerView>) -> Unit {
    override fun invoke(layers: List<StorylyLayerView>) {
        for (layer in layers) {
            val bitmap = layer.currentBitmap

            // Layers with no current bitmap are skipped.
            if (bitmap != null) {
                // Layout params that are not margin params put the bitmap at the origin;
                // leftMargin 12 and topMargin 30 give (12f, 30f).
                this.canvas.drawBitmap(
                    bitmap,
                    (layer.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin?.toFloat() ?: 0f,
                    (layer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f,
                    null
                )
            }
        }
    }
}
