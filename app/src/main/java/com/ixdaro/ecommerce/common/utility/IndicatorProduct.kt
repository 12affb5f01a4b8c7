/*
 * Draws a row of page dots under a banner RecyclerView and keeps the dark dot in step with its
 * scrolling. setItems detaches the scroll listener from any earlier list, attaches it to the new
 * one and rebuilds one dot per item. That call and every scroll event repaint all dots from the
 * first visible position. Dot widths and margins are read only when dots are built, so changing
 * itemWidth or videoWidth takes effect at the next setItems.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.product.model.ProductBannerItem

/**
 * The page dots under a product's image banners: one dot a banner, the one shown filled, a video's
 * dot wider than an image's.
 */
class IndicatorProduct @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** One banner of the list; a video gets the wider dot. */
    data class Item(val isVideo: Boolean)

    /**
     * 5dp and 9dp in pixels: at density 2.0 an image dot is 10 px wide and a video dot 18 px, and
     * every dot is itemWidth high.
     */
    var itemWidth: Int = (5 * resources.displayMetrics.density).toInt()
    var videoWidth: Int = (9 * resources.displayMetrics.density).toInt()
    var itemGravity: Int = Gravity.CENTER
        set(value) {
            field = value
            // The value is also applied to the LinearLayout's own gravity right away, so existing
            // dots move without a rebuild.
            gravity = value
        }

    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = select(currentPosition())
    }

    init {
        orientation = HORIZONTAL
        // A property's initial value does not run its custom setter, so the default CENTER is
        // copied to the layout here.
        gravity = itemGravity
    }

    /** Shows one dot for each of [items] (replacing earlier ones) and follows [recyclerView]'s scrolling. */
    fun setItems(recyclerView: RecyclerView, items: List<Item>) {
        // Detaching from the previous list first keeps an old RecyclerView's scrolling from moving
        // these dots.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        removeAllViews()
        items.forEach { item ->
            addView(View(context).apply {
                layoutParams = LayoutParams(if (item.isVideo) videoWidth else itemWidth, itemWidth).apply {
                    // Half an item width on each side makes the gap between neighbouring dots one
                    // full itemWidth.
                    setMargins(itemWidth / 2, 0, itemWidth / 2, 0)
                }
            })
        }
        // Highlights the current dot at once, without waiting for the first scroll.
        select(currentPosition())
    }

    /**
     * Only a LinearLayoutManager is read; any other manager, no manager, or NO_POSITION (-1, e.g.
     * an empty list) all give 0.
     */
    private fun currentPosition(): Int =
        (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.takeIf { it >= 0 } ?: 0

    private fun select(position: Int) {
        // Every dot gets a new drawable; a corner radius of itemWidth on a box itemWidth high
        // rounds its ends, so video dots become pills. A position with no dot leaves every dot
        // light grey.
        for (index in 0 until childCount) {
            getChildAt(index).background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = itemWidth.toFloat()
                setColor(if (index == position) Color.DKGRAY else Color.LTGRAY)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createItems(banners: List<ProductBannerItem>): List<Item> = banners.map { Item(it.videoUrl.isNotEmpty()) }
    }
}
