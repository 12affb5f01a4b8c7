/*
 * Creates a new data source each time the paging library asks for one, which happens on the first
 * load and after invalidation. Each instance gets the same constructor arguments and is published
 * through liveData, so observers can reach the current source.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

class ReviewImagesCollectionListDataSourceFactory(
    private val productIds: ArrayList<String>,
    private val reviewsRepository: ReviewsRepository,
    private val initialItems: ArrayList<ReviewImageItem>?,
    private val productTag: String
) :
    DataSource.Factory<Int, ReviewImageItem>() {

    val liveData = MutableLiveData<PageKeyedDataSource<Int, ReviewImageItem>>()
    override fun create(): DataSource<Int, ReviewImageItem> {
        val dataSource =
            ReviewImagesCollectionListDataSource(
                productIds,
                reviewsRepository,
                initialItems,
                productTag
            )
        // postValue lets create run off the main thread, but observers only see the latest posted
        // source.
        liveData.postValue(dataSource)
        return dataSource
    }
}
