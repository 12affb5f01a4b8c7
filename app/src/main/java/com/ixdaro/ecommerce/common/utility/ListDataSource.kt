/*
 * Serves a paged list directly from a list in memory by handing out slices of it.
 */
package com.ixdaro.ecommerce.common.utility

import androidx.paging.PositionalDataSource

/** A paged-list source over a list already in memory: pages are slices of [items]. */
class ListDataSource<T : Any>(private val items: List<T>) : PositionalDataSource<T>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        val total = items.size
        // The paging library's helpers keep start and size within total, so the subList below
        // stays in range.
        val start = computeInitialLoadPosition(params, total)
        val size = computeInitialLoadSize(params, start, total)
        callback.onResult(items.subList(start, start + size), start, total)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        // end is clamped to the list size. A start at or past the end gives an empty page instead
        // of a subList index error.
        val end = minOf(items.size, params.startPosition + params.loadSize)
        callback.onResult(if (params.startPosition >= end) emptyList() else items.subList(params.startPosition, end))
    }
}
