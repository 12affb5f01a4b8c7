package com.ixdaro.ecommerce.common.utility

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A RecyclerView Scroll Listener for loading additional data as the user scrolls to the end.
 */
abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {
    // The minimum amount of items to have below the
    // current scroll position before loading more.
    private  var visibleThreshold = 3
    // The current offset index of data you have loaded
    private  var currentPage = 0
    // The total number of items in the dataset after the last load
    private  var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    private  var loading = true
    // Sets the starting page index
    private  var startingPageIndex = 0

    // Store a member variable for the layout manager.
    private  var layoutManager: RecyclerView.LayoutManager

    private var playerNotVisibleListener: PlayerNotVisibleListener?=null

    private var trackedPosition = -1

    interface PlayerNotVisibleListener{
        fun pause()
    }

    constructor(layoutManager: LinearLayoutManager) : super() {
        this.layoutManager = layoutManager
    }

    /**
     * This takes the largest of the per-span last positions, and index 0 seeds the fold, so [7, 9,
     * 8] gives 9.
     */
    fun getMaxPosition(lastVisibleItemPositions: IntArray): Int =
        lastVisibleItemPositions.indices.asSequence().fold(0) { currentMaxPosition, index ->
            if (index == 0)
                lastVisibleItemPositions[index]
            else if (lastVisibleItemPositions[index] > currentMaxPosition)
                lastVisibleItemPositions[index]
            else
                currentMaxPosition
        }

    constructor(layoutManager: GridLayoutManager) : super() {
        this.layoutManager = layoutManager
        // The threshold counts rows, so with 3 spans it becomes 9 items.
        visibleThreshold *= layoutManager.spanCount
    }

    fun resetState() {
        this.currentPage = this.startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        var lastVisibleItemPosition = 0
        var firstVisibleItemPosition = 0

        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                // get maximum element within the list
                lastVisibleItemPosition = getMaxPosition(lastVisibleItemPositions)
            }
            is GridLayoutManager -> {
                // GridLayoutManager extends LinearLayoutManager and must be matched first. This
                // branch leaves firstVisibleItemPosition at 0.
                lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
        }

        // If the total item count has dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            // Loading is reset only for an empty list, so the next growth is read as a completed
            // load.
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            // Any growth in item count while loading is taken as the previous load finishing.
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount && dy > 0) {
            // Only downward scrolls load more. With threshold 3 and 20 items, this fires once the
            // last visible position reaches 18.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // Further loads are blocked until the item count grows past previousTotalItemCount.
            loading = true
        }

        // Pause is requested on every scroll event while trackedPosition lies outside the visible
        // range.
        if (trackedPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
            // here for visible
        } else {
            // here for not visible
            playerNotVisibleListener?.pause()
        }
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)
}
