/*
 * Exposes review images for a set of products as a paged LiveData. Construction injects the remote
 * store, wraps it in a repository for productId, and passes that repository with the ids, any
 * preloaded items and the tag to a data source factory, which the paging builder reads in pages of
 * ten without placeholders.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImageItem
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListDataSourceFactory
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsRepository
import javax.inject.Inject

class ReviewImagesCollectionListViewModel(
    productIds: ArrayList<String>,
    imageItems: ArrayList<ReviewImageItem>?,
    productTag: String,
    private val productId: String?
): BaseViewModel() {

    private val pagedReviewImages: LiveData<PagedList<ReviewImageItem>>

    private val repository: ReviewsRepository

    private val dataSourceFactory: ReviewImagesCollectionListDataSourceFactory

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    init {
        // Injection has to run before anything else here, since the repository on the next line
        // reads the lateinit v2RemoteDataStore.
        App.appComponent.inject(this)
        repository = ReviewsRepository(v2RemoteDataStore,productId)
        dataSourceFactory = ReviewImagesCollectionListDataSourceFactory( productIds, repository,imageItems,productTag)

        dataSourceFactory.liveData
        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()

        pagedReviewImages = LivePagedListBuilder(dataSourceFactory, config).build()
    }

    fun getReviewImages(): LiveData<PagedList<ReviewImageItem>> {
        return pagedReviewImages
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the repository's disposables along with the view model.
        repository.clearDisposables()
    }
}
