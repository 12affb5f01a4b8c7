package com.g3.community_ui.util.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A `RecyclerView` endless scroll listener with a built-in sliding window
 *
 * @param layoutManager - Linear or Grid layout manager
 */
abstract class EndlessRecyclerViewScrollListener(layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    /**
     * Lets a playing item be paused once its position scrolls out of the visible range.
     */
    interface PlayerNotVisibleListener {
        fun pause()
    }

    // The current offset index of data you have loaded
    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    // Sets the starting page index
    private var startingPageIndex = 0
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    private var layoutManager: RecyclerView.LayoutManager
    /**
     * -1 means no player is tracked; with a linear manager it lies before the first visible
     * position, so pause is called on every scroll.
     */
    private var currentPlayerPosition = -1

    private var playerNotVisibleListener: PlayerNotVisibleListener? =
        null

    init {
        this.layoutManager = layoutManager
    }

    /**
     * Returns the largest position across spans; for an empty array it returns 0.
     */
    fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        var max = 0

        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                max = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i]
            }
        }
        return max
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        var firstVisibleItemPosition = 0
        val totalItemCount = layoutManager.itemCount

        if (layoutManager is StaggeredGridLayoutManager) {
            val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)

            // get maximum element within the list
            lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions)
        } else if (layoutManager is GridLayoutManager) {
            lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount && dy > 0) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            // Stays true until the item count grows, so one call per page is made even while the
            // scroll keeps firing.
            loading = true
        }

        if (!(firstVisibleItemPosition <= currentPlayerPosition &&
                currentPlayerPosition <= lastVisibleItemPosition)
        ) {
            playerNotVisibleListener?.pause()
        }
    }

    // Called to load the next page of data
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)
}
