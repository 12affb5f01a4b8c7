package com.ixdaro.ecommerce.common.utility.tooltip

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.ixdaro.ecommerce.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A tooltip window implemented as a PopupWindow.
 *
 * Shows a popup windows (a tooltip) around the given Anchor View with some text to display.
 *
 * Shows nothing if the given tooltip text is empty.
 */
class TooltipWindow(ctx: Context) {

    private val context = ctx
    private val popupWindow = PopupWindow(ctx)
    private var direction = if (isLtr()) RIGHT else LEFT
    /**
     * True from the moment a tooltip is shown until 100 ms after it is dismissed. While it is set,
     * showToolTip ignores every call.
     */
    private var recentlyShown = false
    private var tooltipJob: Job? = null

    private val layoutInflater: LayoutInflater =
        ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val tooltipView: View = layoutInflater.inflate(R.layout.tooltip_layout, null)

    private val tooltipText: TextView = tooltipView.findViewById(R.id.tv_tooltip_text)

    /**
     * Caps the width at maxWidth and leaves the height unconstrained. The measured height is then
     * used for vertical centring.
     */
    private fun measureTooltipWidth(maxWidth: Int): Int {
        tooltipView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        val newTooltipWidth = tooltipView.measuredWidth
        val newTooltipTextWidth = tooltipText.measuredWidth

        Timber.d("New-ToolTipView: $newTooltipWidth, New-TooltipText: $newTooltipTextWidth")
        return tooltipView.measuredWidth
    }

    private fun measureDefaultWidth(): Int {
        tooltipView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val newTooltipWidth = tooltipView.measuredWidth
        val newTooltipTextWidth = tooltipText.measuredWidth

        Timber.d("OG-ToolTipView: $newTooltipWidth, OG-TooltipText: $newTooltipTextWidth")
        return tooltipView.measuredWidth
    }

    private fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels

    private fun isLtr() = context.resources.getBoolean(R.bool.is_ltr)

    // Blocks a new tooltip until shortly after the previous one was dismissed.
    private fun onDismiss() {
        tooltipJob?.cancel()
        // The first tick arrives after 100 ms. Cancelling the earlier job restarts the wait when
        // dismissals overlap.
        tooltipJob = CoroutineScope(Dispatchers.Main).launch {
            val tickerChannel = ticker(delayMillis = 100L)
            tickerChannel.receive()
            try {
                this@TooltipWindow.recentlyShown = false
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    /**
     * Show a popup window with text next to the Anchor View.
     *
     * The popup window is placed to the left or to the right of the view, depending on the
     * layout direction, and is vertically centred on it. The popup window will be sized automatically.
     *
     * In case of insufficient space, width will be reduced accordingly.
     */
    fun showToolTip(anchor: View, text: String?) {
        // Null, empty or whitespace-only text shows nothing.
        if(text?.trim().isNullOrEmpty().not()) {
            if (!recentlyShown) {
                tooltipText.text = text
                val anchorLoc = IntArray(2)
                anchor.getLocationOnScreen(anchorLoc)
                val anchorRect =
                    Rect(
                        anchorLoc[0],
                        anchorLoc[1],
                        anchorLoc[0] + anchor.width,
                        anchorLoc[1] + anchor.height
                    )
                var xLoc = 0
                var yLoc = 0
                var popUpHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                var popUpWidth = measureDefaultWidth()
                when (direction) {
                    LEFT -> {
                        // The 24 px offset keeps a gap at the screen's left edge. For example,
                        // with the anchor's left at 300, maxWidth is 276, and a 200 px popup gets
                        // xLoc 100, so its right edge meets the anchor.
                        val maxWidth = anchorRect.left - TOOLTIP_OFFSET
                        if (popUpWidth < maxWidth) {
                            xLoc = anchorRect.left - popUpWidth
                        } else {
                            popUpWidth = maxWidth
                            // The width is clamped to the available space, and x comes from
                            // re-measuring at that cap.
                            xLoc = anchorRect.left - measureTooltipWidth(popUpWidth)
                        }
                        // This centres the popup on the anchor, then shifts it down by 12 px. For
                        // example, top 100, bottom 140 and height 30 give 120 - 15 + 12 = 117.
                        yLoc = (anchorRect.top + anchorRect.bottom) / 2 - tooltipView.measuredHeight / 2 + TOOLTIP_OFFSET / 2
                    }
                    RIGHT -> {
                        val maxWidth = getScreenWidth() - anchorRect.right - TOOLTIP_OFFSET
                        // This measure also refreshes measuredHeight for yLoc. The popup wraps
                        // content only when its natural width does not exceed the capped measure,
                        // and is clamped to maxWidth otherwise.
                        popUpWidth = if (popUpWidth <= measureTooltipWidth(maxWidth)) {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            maxWidth
                        }
                        xLoc = anchorRect.right
                        yLoc = (anchorRect.top + anchorRect.bottom) / 2 - tooltipView.measuredHeight / 2 + TOOLTIP_OFFSET / 2
                    }
                    else -> {
                        popUpWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                popupWindow.height = popUpHeight
                popupWindow.width = popUpWidth
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = false
                popupWindow.isFocusable = false
                // A background drawable is what lets older Android versions dismiss the popup on
                // an outside touch.
                popupWindow.setBackgroundDrawable(BitmapDrawable())
                popupWindow.contentView = tooltipView
                popupWindow.setOnDismissListener {
                    onDismiss()
                }
                // The flag is set before showing, so a repeated call during display is dropped.
                recentlyShown = true
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xLoc, yLoc)
            }
        }
    }

    companion object {
        private const val LEFT = 1
        private const val RIGHT = 2
        /**
         * Applied as raw pixels, not dp.
         */
        private const val TOOLTIP_OFFSET = 24
    }
}
