/*
 * Asks the fragment's view model to fetch more widgets whenever the endless scroll listener
 * reports that more items should load.
 */
package com.ixdaro.ecommerce.xowall

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener

class IxdaRoXoWallFragmentScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: IxdaRoXoWallFragment
) : EndlessRecyclerViewScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // The page, totalItemsCount and view arguments are not used here.
        fragment.viewModel.fetchWidgetList()
    }
}
