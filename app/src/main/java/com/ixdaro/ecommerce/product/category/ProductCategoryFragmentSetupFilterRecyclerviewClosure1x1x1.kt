/*
 * Scroll listener for the filter list. Each time its scroll state changes, it tells the fragment
 * whether to enable the filter labels, based on how far the list has scrolled.
 */
package com.ixdaro.ecommerce.product.category

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProductCategoryFragmentSetupFilterRecyclerviewClosure1x1x1(
    private val filterRecyclerView: RecyclerView,
    private val fragment: ProductCategoryFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Reads the stored filterRecyclerView, not the recyclerView argument. A missing or
        // non-linear manager makes the position 0, which disables the labels.
        val layoutManager = filterRecyclerView.layoutManager as? LinearLayoutManager
        val firstVisibleItemLastPosition =
            layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        // Example: a first fully visible position of 3 or more enables the labels, while 2, or -1
        // with nothing fully visible, disables them.
        if (firstVisibleItemLastPosition >= 3) {
            fragment.setFilterLabels(isFilterEnabled = true)
        } else {
            fragment.setFilterLabels(isFilterEnabled = false)
        }
    }
}
