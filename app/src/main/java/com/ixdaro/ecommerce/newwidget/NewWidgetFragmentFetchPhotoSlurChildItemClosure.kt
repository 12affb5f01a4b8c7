/*
 * Callback that appends a loaded page of results to the carousel adapter's list and submits the
 * combined list.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.newwidget.photoslurpcarousel.PhotoslurpCarouselAdapter
import com.ixdaro.ecommerce.v2.product.models.Result

internal class NewWidgetFragmentFetchPhotoSlurChildItemClosure(
    private val adapter: PhotoslurpCarouselAdapter
) : Function1<List<Result>, Unit> {
    private fun appendItems(result: List<Result>) {
        // Builds a new list instead of mutating currentList, so the adapter receives a separate
        // instance from the one it already holds.
        val items = adapter.currentList.toMutableList()
        items.addAll(result)
        adapter.submitList(items.toList())
    }

    override fun invoke(p1: List<Result>) {
        appendItems(p1)
    }
}
