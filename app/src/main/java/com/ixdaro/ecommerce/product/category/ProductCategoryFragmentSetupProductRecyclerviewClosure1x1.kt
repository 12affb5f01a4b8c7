/*
 * Scroll listener for the product grid that drives paging and view tracking. Downward or zero
 * scroll deltas can request the next page near the end of the list, and coming to rest calls the
 * fragment's visible-widget tracking.
 */
package com.ixdaro.ecommerce.product.category

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.logger.Logger

class ProductCategoryFragmentSetupProductRecyclerviewClosure1x1(
    private val manager: GridLayoutManager,
    private val fragment: ProductCategoryFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        Logger.d("scrolling recyclerview $dy")
        // dy of 0 also passes, so a layout pass with no movement can still trigger the end-of-list
        // check.
        if (dy >= 0) { // shows down scroll only
            val lastVisibleItemPosition: Int = manager.findLastCompletelyVisibleItemPosition()
            // Example: with 20 items, a last fully visible position of 16 gives 20 <= 20 and loads
            // more, but 15 does not. The request is skipped while fragment.isLoading is true.
            val totalItemCount: Int = manager.itemCount
            // load the next page once the list is within 4 items of its end
            if (totalItemCount <= (lastVisibleItemPosition + 4) && !fragment.isLoading) {
                fragment.requestProducts(isLoadMore = true)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Tracking runs only when scrolling stops, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.trackVisibleWidgets()
        }
    }
}
