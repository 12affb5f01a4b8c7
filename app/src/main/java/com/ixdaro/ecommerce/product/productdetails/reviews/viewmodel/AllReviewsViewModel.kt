/*
 * Backs a product-reviews screen. It loads an average rating and pages of reviews through
 * ReviewsRepository on the io scheduler, and delivers the results on the main thread into LiveData
 * for the UI. Each request posts a loading state to loadingRelay before subscribing and clears it
 * on success, while failures go to handleErrorWithFlow. loadReviews and filterReviews replace the
 * reviews list, whereas loadMoreReviews uses the current list size as skip and appends to it. The
 * selected rating and review filters are kept here, so that filterReviews and loadMoreReviews send
 * the same rating and media flags.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsRepository
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsData
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.ixdaro.ecommerce.v2.activereviews.models.AverageRatingResponseData
import com.ixdaro.ecommerce.v2.activereviews.models.FilterReviewModel
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * productIdsForRatings feeds only fetchAverageRating and productIdsForReviews feeds only the
 * review fetches; productTag goes into every review fetch, and productId is only handed to the
 * repository.
 */
class AllReviewsViewModel(
    private val productIdsForRatings: ArrayList<String>,
    private val productIdsForReviews: ArrayList<String>,
    private val productTag: String,
    private val productId: String?
) : BaseViewModel() {

    private var selectedFilterRating: FilterReviewModel? = null

    private var selectedFilterReview: FilterReviewModel? = null

    /**
     * Set to true when a loadMoreReviews request subscribes, and back to false when it succeeds or
     * fails; read through isLoadingMore.
     */
    private var loadingMore = false

    /**
     * Stays 0 until loadReviews succeeds, then holds the response totalCount, or -1 when the count
     * is absent; filterReviews and loadMoreReviews do not change it.
     */
    private var totalReviews = 0


    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore


    private val repository: ReviewsRepository

    /**
     * Injection must run before the repository is built, because v2RemoteDataStore is lateinit and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    init {
        App.appComponent.inject(this)
        repository = ReviewsRepository(v2RemoteDataStore, productId)
    }

    val errorMessage = "Failed to load product reviews."

    private val mutableAverageRating = MutableLiveData<AverageRatingResponseData>()
    val averageRating: LiveData<AverageRatingResponseData> = mutableAverageRating

    private val reviewsLiveData = MutableLiveData<ArrayList<ActiveReviewsDataDataResponse>>()
    /**
     * Holds the list currently shown; every update assigns a new ArrayList instead of changing the
     * published one in place.
     */
    val reviews: MutableLiveData<ArrayList<ActiveReviewsDataDataResponse>> = reviewsLiveData


    fun fetchAverageRating() {
        loadingRelay.accept(LoadingViewState(isLoading = true))
        repository.fetchAverageRating(productIdsForRatings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<AverageRatingResponseData> {
                override fun onSubscribe(mDisposable: Disposable) {
                    addDisposable(mDisposable)
                }

                override fun onSuccess(averageRatingResponse: AverageRatingResponseData) {
                    loadingRelay.accept(LoadingViewState(isLoading = false))
                    mutableAverageRating.value = averageRatingResponse
                }

                override fun onError(e: Throwable) {
                    handleErrorWithFlow(e)
                }
            })
    }

    fun loadReviews() {
        loadingRelay.accept(LoadingViewState(isLoading = true))
        repository.fetchReviews(productIdsForReviews, productTag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ActiveReviewsData> {
                override fun onSubscribe(mDisposable: Disposable) {
                    addDisposable(mDisposable)
                }

                override fun onSuccess(averageRatingResponse: ActiveReviewsData) {
                    loadingRelay.accept(LoadingViewState(isLoading = false))
                    // Only a status of exactly true updates the list; false or null logs
                    // errorMessage. A null data or reviewsList leaves the list unchanged, although
                    // loading has already been cleared.
                    if (averageRatingResponse.status == true)
                        averageRatingResponse.data?.let {
                            it.reviewsList?.let { reviewsList ->
                                // setup reviews pagination state
                                setTotalReviews(it.totalCount ?: -1)
                                reviews.value = ArrayList(reviewsList)
                            }
                        }
                    else Logger.d(errorMessage)
                }

                override fun onError(e: Throwable) {
                    handleErrorWithFlow(e)
                }
            })
    }

    /**
     * With no selection this returns an "All" filter with star count 0.0f; the rating and review
     * defaults differ only in their last argument.
     */
    fun getSelectedFilterRating(): FilterReviewModel {
        return selectedFilterRating ?: FilterReviewModel("All", true, 0.0f, true)
    }

    fun getSelectedFilterReview(): FilterReviewModel {
        return selectedFilterReview ?: FilterReviewModel("All", true, 0.0f, false)

    }

    fun setSelectedFilterRating(selectedFilterRating: FilterReviewModel) {
        this.selectedFilterRating = selectedFilterRating
    }

    fun setSelectedFilterReview(selectedFilterReview: FilterReviewModel) {
        this.selectedFilterReview = selectedFilterReview
    }

    fun isLoadingMore(): Boolean {
        return loadingMore
    }

    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }

    fun getTotalReviews(): Int {
        return totalReviews
    }

    fun setTotalReviews(totalReviews: Int) {
        this.totalReviews = totalReviews
    }

    override fun onCleared() {
        super.onCleared()
        // The repository tracks its own disposables separately from those registered here through
        // addDisposable.
        repository.clearDisposables()
    }

    fun filterReviews() {
        // Truncated to Int for ratingTagId, so 4.0f sends 4 and 3.5f sends 3; with no selection it
        // sends 0.
        val selectedRating = selectedFilterRating?.starCount ?: 0f
        // Any review filter whose text is not "All" (case-insensitive) sends isMedia true; no
        // selection or "All" sends false.
        val shouldVerifyReview = selectedFilterReview?.let {
            !it.text.equals("All", ignoreCase = true)
        } ?: false
        loadingRelay.accept(LoadingViewState(isLoading = true))
        // Skip 0 restarts paging, so the result replaces the whole list rather than appending.
        repository.fetchReviews(
            productIds = productIdsForReviews,
            productTag = productTag,
            skip = 0,
            ratingTagId = selectedRating.toInt(),
            isMedia = shouldVerifyReview
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ActiveReviewsData> {
                override fun onSubscribe(mDisposable: Disposable) {
                    addDisposable(mDisposable)
                }

                override fun onSuccess(averageRatingResponse: ActiveReviewsData) {
                    loadingRelay.accept(LoadingViewState(isLoading = false))
                    if (averageRatingResponse.status == true)
                        averageRatingResponse.data?.let {
                            it.reviewsList?.let { reviewsList ->
                                reviews.value = ArrayList(reviewsList)
                            }
                        }
                    else Logger.d(errorMessage)
                }

                override fun onError(e: Throwable) {
                    handleErrorWithFlow(e)
                }
            })
    }

    fun loadMoreReviews() {
        // The next page starts after what is already loaded: with 20 reviews shown the request
        // skips 20, and with no list yet it skips 0.
        val skip = reviews.value?.size ?: 0
        val selectedRating = selectedFilterRating?.starCount ?: 0f
        val shouldVerifyReview = selectedFilterReview?.let {
            !it.text.equals("All", ignoreCase = true)
        } ?: false

        loadingRelay.accept(LoadingViewState(isLoading = true))
        repository.fetchReviews(
            productIds = productIdsForReviews,
            productTag = productTag,
            skip = skip,
            ratingTagId = selectedRating.toInt(),
            isMedia = shouldVerifyReview
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ActiveReviewsData> {
                override fun onSubscribe(mDisposable: Disposable) {
                    addDisposable(mDisposable)
                    // Marked only once the subscription exists, which is before any result
                    // arrives.
                    setLoadingMore(true)
                }

                override fun onSuccess(averageRatingResponse: ActiveReviewsData) {
                    loadingRelay.accept(LoadingViewState(isLoading = false))
                    if (averageRatingResponse.status == true)
                        averageRatingResponse.data?.let {
                            it.reviewsList?.let { newReviews ->
                                val mergedReviews = reviews.value ?: arrayListOf()
                                mergedReviews.addAll(newReviews)
                                reviews.value = ArrayList(mergedReviews)
                            }
                        }
                    else Logger.d(errorMessage)

                    // Reached on every success path, including when status is not true, so the
                    // flag does not stay set.
                    setLoadingMore(false)
                }

                override fun onError(e: Throwable) {
                    // Cleared before error handling, so a failed page does not leave loadingMore
                    // stuck at true.
                    setLoadingMore(false)
                    handleErrorWithFlow(e)
                }
            })
    }


}
