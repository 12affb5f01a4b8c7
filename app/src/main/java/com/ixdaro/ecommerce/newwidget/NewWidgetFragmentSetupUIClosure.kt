/*
 * Endless scroll listener for a linear list that asks the fragment's viewModel to refresh widgets
 * each time the base listener reports that more items should load.
 */
package com.ixdaro.ecommerce.newwidget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener

class NewWidgetFragmentSetupUIClosure(
    manager: LinearLayoutManager,
    private val fragment: NewWidgetFragment
) : EndlessRecyclerViewScrollListener(
    layoutManager = manager
) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        fragment.viewModel.refreshWidgets()
    }
}
