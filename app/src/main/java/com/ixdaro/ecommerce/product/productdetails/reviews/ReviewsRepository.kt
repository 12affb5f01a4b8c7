/*
 * Wraps the remote store's review calls and feeds a key-based paged list of review image items.
 * The load methods fetch ten reviews with media for a tag at a skip offset, move the response to
 * the main thread and pass it to private companion handlers, which flatten reviews into image
 * items and work out the neighbouring keys. Page keys are skip offsets that move in steps of ten.
 * Every paging subscription goes into one shared disposable set, which clearDisposables empties to
 * cancel work in flight. The other fetch methods return a plain Single for callers to subscribe
 * to.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsData
import com.ixdaro.ecommerce.v2.activereviews.models.AverageRatingResponseData
import com.ixdaro.ecommerce.v2.activereviews.models.SubRatingResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ReviewsRepository(
  private val v2RemoteDataStore: V2RemoteDataStore,
  private val token: String?
) {

  /**
   * Holds every paging subscription so clearDisposables can cancel them together; clear leaves the
   * set usable for later loads.
   */
  private val disposables = CompositeDisposable()

  companion object {

    // Declared as an extension inside the companion so it can reach the private
    // toReviewImageItems.
    private fun ReviewsRepository.onNextPageLoaded(
      productId: ArrayList<String>,
      page: Int,
      reviewTagId: String?,
      callback: LoadCallback<Int, ReviewImageItem>,
      data: ActiveReviewsData
    ) {
      val isSuccess = data.status ?: false
      val pageSize = 10
      val reviewsListSize = data.data?.reviewsList?.size ?: 0
      if (isSuccess) {
        val imageItems = toReviewImageItems(data, productId, page, reviewTagId)
        if (imageItems.isNotEmpty()) {
          // A short page marks the end: with page 20 and 10 reviews the next key is 30, with 7
          // reviews it is null. The test counts reviews, not image items, which may differ.
          val next = if (reviewsListSize < pageSize) {
            null
          } else {
            page + pageSize
          }
          callback.onResult(imageItems, next)
        }
        return
      }
      Logger.d("Failed to load product reviews having images.")
    }

    private fun onNextPageLoadError(error: Throwable) {
      Logger.d("Failed to load product reviews having images: ${error.message}")
    }


    private fun ReviewsRepository.onPreviousPageLoaded(
      productId: ArrayList<String>,
      page: Int,
      reviewTagId: String?,
      callback: LoadCallback<Int, ReviewImageItem>,
      data: ActiveReviewsData
    ) {
      val isSuccess = data.status ?: false
      val pageSize = 10
      if (isSuccess) {
        val imageItems = toReviewImageItems(data, productId, page, reviewTagId)
        if (imageItems.isNotEmpty()) {
          // Keys step back by ten: page 20 gives 10, while page 0 gives null.
          val previous = if (page > 0) {
            page - pageSize
          } else {
            null
          }
          callback.onResult(imageItems, previous)
        }
        return
      }
      Logger.d("Failed to load product reviews having images.")
    }

    private fun onPreviousPageLoadError(error: Throwable) {
      Logger.d("Failed to load product reviews having images: ${error.message}")
    }


    private fun ReviewsRepository.onInitialPageLoaded(
      productId: ArrayList<String>,
      reviewTagId: String?,
      callback: LoadInitialCallback<Int, ReviewImageItem>,
      data: ActiveReviewsData
    ) {
      val isSuccess = data.status ?: false
      val page = 0
      val pageSize = 10

      if (isSuccess) {
        val imageItems = toReviewImageItems(data, productId, page, reviewTagId)
        if (imageItems.isNotEmpty()) {
          // The first page always starts at offset 0 with no previous key; 10, passed as the next
          // key, is the offset of the second page.
          callback.onResult(
            imageItems, null,
            pageSize
          )
        }
        return
      }
      Logger.d("Failed to load product reviews having images.")
    }

    private fun onInitialPageLoadError(error: Throwable) {
      Logger.d("Failed to load product reviews having images: ${error.message}")
    }
  }

  private fun toReviewImageItems(
    reviews: ActiveReviewsData,
    productId: ArrayList<String>,
    page: Int,
    reviewTagId: String?
  ): ArrayList<ReviewImageItem> {
    // Each review is given the response's total count, or 0 when absent, along with the page
    // offset.
    val total = reviews.data?.totalCount ?: 0
    val data = arrayListOf<ReviewImageItem>()
    reviews.data?.reviewsList?.forEach {
      data.addAll(
        it.toReviewImageItems(
          productIds = productId,
          total = total,
          page = page
        )
      )
    }
    return data
  }

  fun clearDisposables() {
    disposables.clear()
  }

  fun fetchReviews(
    productIds: ArrayList<String>, productTag: String, skip: Int = 0,
    ratingTagId: Int = 0, isMedia: Boolean = false
  ): Single<ActiveReviewsData> {
    // The limit of ten matches the step used by the paging keys.
    return v2RemoteDataStore.getProductReviews(
      limit = 10,
      skip = skip,
      productTag = productTag,
      rating = ratingTagId,
      containImage = isMedia,
      sortOrder = null
    )
  }

  private fun fetchActiveReviews(
    products: ArrayList<String>,
    reviewTagId: String,
    skip: Int,
    isMedia: Boolean = true
  ): Single<ActiveReviewsData> {
    return v2RemoteDataStore.getProductReviews(
      limit = 10,
      skip = skip,
      productTag = reviewTagId,
      rating = 0,
      containImage = isMedia,
      sortOrder = null
    )
  }

  /**
   * Sends the repository's token, which may be null, as the session id.
   */
  fun fetchSubRatings(reviewItemId: String): Single<List<SubRatingResponse>> {
    return v2RemoteDataStore.getSubRatings(
      productId = reviewItemId,
      sessionId = token
    )
  }

  fun fetchAverageRating(productIds: ArrayList<String>): Single<AverageRatingResponseData> {
    return v2RemoteDataStore.getAverageRating(
      productIds = productIds,
      sessionId = token
    )
  }

  /**
   * page serves both as the skip offset for the request and as the base for the next key.
   */
  fun loadNextPage(
    productIds: ArrayList<String>,
    productTag: String,
    page: Int,
    callback: LoadCallback<Int, ReviewImageItem>
  ) {
    disposables.add(
      fetchActiveReviews(
        productIds,
        productTag,
        page
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          onNextPageLoaded(productIds, page, productTag, callback, it)
        }, { error ->
          onNextPageLoadError(error)
        })
    )
  }

  fun loadPreviousPage(
    productIds: ArrayList<String>,
    productTag: String,
    page: Int,
    callback: LoadCallback<Int, ReviewImageItem>
  ) {
    disposables.add(
      fetchActiveReviews(
        products = productIds,
        reviewTagId = productTag,
        skip = page
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          onPreviousPageLoaded(productIds, page, productTag, callback, it)
        }, { error ->
          onPreviousPageLoadError(error)
        })
    )
  }

  /**
   * Always requests offset 0; productIds are only passed on to build the items.
   */
  fun loadInitialPage(
    productIds: ArrayList<String>,
    productTag: String,
    callback: LoadInitialCallback<Int, ReviewImageItem>
  ) {
    disposables.add(
      fetchActiveReviews(
        products = productIds,
        reviewTagId = productTag,
        skip = 0
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          onInitialPageLoaded(productIds, productTag, callback, it)
        }, { error ->
          onInitialPageLoadError(error)
        })
    )
  }
}
