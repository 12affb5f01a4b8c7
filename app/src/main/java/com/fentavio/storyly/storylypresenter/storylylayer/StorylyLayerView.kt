package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.drawToBitmap
import com.fentavio.storyly.data.LayerItem
import kotlin.math.roundToInt

/** The part of the story page layers are laid out in, in pixels of the page. */
internal data class SafeFrame(val x: Float, val y: Float, val width: Float, val height: Float)

/**
 * A view showing one layer of a story. The host lays it out in the safe frame, plays, pauses and
 * releases it with the story.
 */
internal abstract class StorylyLayerView(context: Context) : FrameLayout(context) {

    internal lateinit var storylyLayerItem: LayerItem

    /** Called once the layer has what it shows. */
    internal var onLayerLoad: () -> Unit = {}

    internal var safeFrame: SafeFrame = SafeFrame(0f, 0f, 0f, 0f)

    /** What the layer shows now, for a capture of the page; null before it is laid out. */
    internal val currentBitmap: Bitmap?
        get() = if (width > 0 && height > 0) drawToBitmap() else null

    open fun layoutInSafeFrame(safeFrame: SafeFrame) {}

    /** Takes away the views the last layout added. */
    open fun clearLayer() {}

    /** Lays the layer out again in its safe frame. */
    fun refresh() {
        clearLayer()
        layoutInSafeFrame(safeFrame)
    }

    open fun play() {}

    open fun pause() {}

    open fun seekToPercent(percent: Int) {}

    open fun rewind() {}

    open fun fastForward() {}

    open fun release() {}

    fun prepareForRemoval() {
        pause()
        release()
    }

    /** Centres a layer of the size the params hold in the safe frame at (x, y). */
    fun positionInSafeFrame(params: LayoutParams, width: Float, height: Float, x: Float, y: Float) {
        params.gravity = Gravity.TOP or Gravity.START
        params.leftMargin = (x + (width - params.width) / 2).roundToInt()
        params.topMargin = (y + (height - params.height) / 2).roundToInt()
    }
}
