/*
 * Feeds review images to the paging library page by page, passing each load to ReviewsRepository
 * with the product ids, the product tag and the paging callback. The repository is the one that
 * delivers results through that callback. The first page can instead come straight from preloaded
 * items.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import androidx.paging.PageKeyedDataSource

class ReviewImagesCollectionListDataSource(
    private val productIds: ArrayList<String>,
    private val reviewsRepository: ReviewsRepository,
    private val initialItems: ArrayList<ReviewImageItem>?,
    private val productTag: String
) : PageKeyedDataSource<Int, ReviewImageItem>() {

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ReviewImageItem>
    ) {
        // With no product ids, no request is made and the callback is never called.
        if (productIds.isNotEmpty()) {
            reviewsRepository.loadNextPage(productIds, productTag, params.key, callback)
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ReviewImageItem>
    ) {
        if (productIds.isNotEmpty()) {
            reviewsRepository.loadPreviousPage(productIds, productTag, params.key, callback)
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ReviewImageItem>
    ) {
        if (!this@ReviewImagesCollectionListDataSource.initialItems.isNullOrEmpty()) {
            // Preloaded items become the first page with no previous key and a next key of 10, so
            // the first loadAfter receives key 10, and loadBefore is not requested for this page.
            callback.onResult(this.initialItems, null, 10)
        } else if (productIds.isNotEmpty()) {
            reviewsRepository.loadInitialPage(
                productIds,
                productTag,
                callback
            )
        }
    }

}
