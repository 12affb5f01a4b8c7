/*
 * Draws one oval dot per item of a RecyclerView or per page of a ViewPager and recolours them as
 * the list or pager moves. Each attach call first unhooks the previous source, then rebuilds the
 * dots at the current size and marks the current position. The scroll listener, the auto-scroll
 * runnable and currentPosition all read the same recyclerView field. The item size setters must
 * run before attaching, because dots are only created then.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of dots under a horizontal list of banners: one dot an item, the one of the first visible
 * item filled. With auto-scroll on, the list moves to the next item every scroll duration and
 * starts over after the last one.
 */
class Indicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var recyclerView: RecyclerView? = null
    /**
     * The default is 8dp in pixels. Changing this or itemHeight later leaves existing dots as they
     * are until the next attach.
     */
    private var itemWidth = (8 * resources.displayMetrics.density).toInt()
    private var itemHeight = (8 * resources.displayMetrics.density).toInt()
    private var scrollDuration = DEFAULT_SCROLL_DURATION
    private var autoScroll = false
    private val handler = Handler(Looper.getMainLooper())

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Marks the first visible item, so a half-scrolled banner keeps its dot until it leaves
        // the screen completely.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = select(currentPosition())
    }

    private val autoScrollStep = object : Runnable {
        override fun run() {
            val list = recyclerView ?: return
            val count = list.adapter?.itemCount ?: 0
            // The runnable only reposts itself inside this branch, so turning auto-scroll off or
            // having one item or fewer ends the chain.
            if (autoScroll && count > 1) {
                // The modulo wraps around: with 5 items at position 4, the next target is 0.
                list.smoothScrollToPosition((currentPosition() + 1) % count)
                handler.postDelayed(this, scrollDuration.toLong())
            }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
    }

    fun setItemGravity(gravity: Int) {
        // Only the value 1 centres the dots; any other value aligns them to the start and centres
        // them vertically.
        this.gravity = if (gravity == 1) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL
    }

    /** Milliseconds between two automatic moves. */
    fun setScrollDuration(duration: Int) {
        scrollDuration = duration
    }

    /** Shows one dot for each item of [recyclerView] and follows its scrolling. */
    @JvmOverloads
    fun attachRecyclerView(recyclerView: RecyclerView, autoScroll: Boolean = false) {
        // Unhooking the old list stops it from recolouring these dots after a switch.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        removeAllViews()
        // The dot count is read once here, so later adapter changes need another attach call.
        repeat(recyclerView.adapter?.itemCount ?: 0) {
            addView(View(context).apply {
                // A margin of half the height on each side makes the gap between dots equal to
                // itemHeight, for example 8px dots with 8px gaps.
                layoutParams = LayoutParams(itemWidth, itemHeight).apply { setMargins(itemHeight / 2, 0, itemHeight / 2, 0) }
            })
        }
        select(currentPosition())
        // This passes the list that was just stored, so the identity check at 713 skips a second
        // attach.
        setAutoScrollRecyclerView(autoScroll, recyclerView)
    }

    fun setupWithRecyclerView(recyclerView: RecyclerView, autoScroll: Boolean = false) = attachRecyclerView(recyclerView, autoScroll)

    fun bindRecyclerView(recyclerView: RecyclerView, autoScroll: Boolean = false) = attachRecyclerView(recyclerView, autoScroll)

    fun attachToRecyclerView(recyclerView: RecyclerView) = attachRecyclerView(recyclerView)

    fun attach(recyclerView: RecyclerView) = attachRecyclerView(recyclerView)

    fun attachTo(recyclerView: RecyclerView) = attachRecyclerView(recyclerView)

    private var viewPager: ViewPager? = null
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = select(position)
    }

    /** Shows one dot for each page of [viewPager]; the selected page's dot follows the paging. */
    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        removeAllViews()
        repeat(viewPager.adapter?.count ?: 0) {
            addView(View(context).apply {
                layoutParams = LayoutParams(itemWidth, itemHeight).apply { setMargins(itemHeight / 2, 0, itemHeight / 2, 0) }
            })
        }
        select(viewPager.currentItem)
    }

    fun attachViewPager(viewPager: ViewPager) = setupWithViewPager(viewPager)

    /** Starts or stops the automatic moves of [recyclerView] (or of the attached list). */
    @JvmOverloads
    fun setAutoScrollRecyclerView(autoScroll: Boolean, recyclerView: RecyclerView? = null) {
        // Attaching here calls setAutoScrollRecyclerView(false) internally, and the lines below
        // then apply the requested flag.
        recyclerView?.let { if (it !== this.recyclerView) attachRecyclerView(it) }
        this.autoScroll = autoScroll
        // Clearing first leaves at most one pending step, so repeated calls don't stack faster
        // moves.
        handler.removeCallbacks(autoScrollStep)
        if (autoScroll) handler.postDelayed(autoScrollStep, scrollDuration.toLong())
    }

    /** Stops following the list and removes the dots. */
    fun reset() {
        setAutoScrollRecyclerView(false)
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        removeAllViews()
    }

    fun clearIndicators() = reset()

    fun hide() {
        reset()
        visibility = View.GONE
    }

    fun hideIndicator() = hide()

    override fun onDetachedFromWindow() {
        // Drops the pending step so the handler holds no work for a detached view. The autoScroll
        // flag is left unchanged.
        handler.removeCallbacks(autoScrollStep)
        super.onDetachedFromWindow()
    }

    /**
     * A missing or non-linear layout manager, or no visible item (-1), falls back to 0.
     */
    private fun currentPosition(): Int =
        (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.takeIf { it >= 0 } ?: 0

    private fun select(position: Int) {
        for (index in 0 until childCount) {
            // Every dot gets a new drawable on each call. A position outside the range leaves all
            // dots light.
            getChildAt(index).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (index == position) Color.DKGRAY else Color.LTGRAY)
            }
        }
    }

    companion object {
        /**
         * In milliseconds.
         */
        const val DEFAULT_SCROLL_DURATION = 3000

        /** The widget meta keys that turn auto-scroll on and set its interval. */
        const val autoScrollKey = "autoScroll"
        const val scrollDurationKey = "scrollDuration"

        @JvmStatic
        fun autoScrollKey(): String = autoScrollKey

        @JvmStatic
        fun scrollDurationKey(): String = scrollDurationKey
    }
}
