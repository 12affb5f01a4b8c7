/*
 * Pages the orders list by forwarding end-of-list scrolls to OrdersFragment. While the fragment
 * reports more orders, it requests the next batch; otherwise it refreshes the widgets with a
 * loading shimmer. Each time scrolling comes to rest, the fragment is asked to report visibility.
 */
package com.ixdaro.ecommerce.product.orders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener

class OrdersFragmentSetupRecyclerViewClosure(layoutManager: LinearLayoutManager, private val fragment: OrdersFragment) : EndlessRecyclerViewScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        if (fragment.isHasMore()) {
            fragment.refreshOrderCount()
        } else {
            fragment.refreshWidgets(showLoadingShimmer = true)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.triggerReportVisible()
        }
    }
}
