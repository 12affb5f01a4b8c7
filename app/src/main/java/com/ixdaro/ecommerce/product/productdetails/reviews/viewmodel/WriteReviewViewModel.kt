/*
 * Backs a write-review screen: it uploads the images picked for a review, builds the review
 * request and posts it, and it also loads the sub-rating names for the reviewed item.
 * uploadAttachmentsAndPostReview copies each attached Uri into the cache and uploads it through
 * getImageUrlFromServer, which turns an Rx upload into a suspend call. It then hands the URLs to
 * prepareReview, which fills the shared reviewRequest, completes it through buildReviewRequest and
 * posts it with submitReview. Upload progress goes to postReviewStatus and the post outcome to
 * submitReviewResult. v2RemoteDataStore must be injected in init before the repository is built
 * from it.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.PdpReviewsQuestionsAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.product.ProductReviewsResponse
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsRepository
import com.ixdaro.ecommerce.v2.activereviews.models.SubRatingResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.profile.models.ProfilePictureUploadResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import javax.inject.Inject

/**
 * reviewItemId selects the sub-ratings to load (a blank value skips loading), and productId is
 * passed only to the repository.
 */
class WriteReviewViewModel(
    private val reviewItemId: String,
    private val mPrefs: SharedPreferencesManager,
    private val productId: String?
) : BaseViewModel() {
    /**
     * Injected in init. Reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Built in init from the injected data store, so it cannot be initialised at its declaration.
     */
    private var reviewsRepository: ReviewsRepository
    /**
     * Returned mutable by getAttachments so the screen can set the picked images. A null or empty
     * value means the review is posted without images.
     */
    private val attachments = MutableLiveData<ArrayList<Uri>>()
    private val subRatingsLiveData = MutableLiveData<List<String>>()
    val subRatingsData: LiveData<List<String>> get() = subRatingsLiveData
    /**
     * Covers only the image-upload phase. Success(true) is posted once every upload has finished,
     * before the review itself is sent.
     */
    private val postReviewStatus = MutableLiveData<Result<Boolean>>()
    val postReviewStatusData: LiveData<Result<Boolean>> get() = postReviewStatus
    private val submitReviewResult = MutableLiveData<Result<BaseResponse>>()
    val submitReviewResultData: LiveData<Result<BaseResponse>> get() = submitReviewResult
    /**
     * One request object reused and mutated by prepareReview and buildReviewRequest. Fields set by
     * an earlier call stay unless a later call overwrites them.
     */
    private var reviewRequest = ProductReviewsResponse()
    private var category = ""
    private var subCategory = ""
    private var brand = ""
    private var product = ProductResponse()
    // The reviewed product's tag (its shades share it), as the write-review screen was opened with.
    var productTag: String = ""

    init {
        App.appComponent.inject(this)
        reviewsRepository = ReviewsRepository(v2RemoteDataStore, productId)
    }

    /**
     * Bridges the Rx upload into a coroutine by resuming with the first element of the response.
     */
    private suspend fun getImageUrlFromServer(file: File, model: String?): ProfilePictureUploadResponse? =
            suspendCoroutine { continuation ->
                // The app's one image upload (the uploadImageEndpoint), which profile pictures use too.
                addDisposable(v2RemoteDataStore.uploadProfilePicture(file, model)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->
                            continuation.resume(response.first())
                        }, { e ->
                            ExceptionLogger.logException(e)
                            // A failed upload resumes with null instead of throwing, so the other
                            // uploads in awaitAll still complete and this image is simply left
                            // out.
                            continuation.resume(null)
                        }))

            }

    /** Uploads one review image and gives its upload response (null when the upload failed). */
    suspend fun uploadImage(file: File, model: String?): ProfilePictureUploadResponse? = getImageUrlFromServer(file, model)

    /**
     * Publishes loading, then success or error, on submitReviewResult. The subscription is
     * registered through addDisposable.
     */
    private fun submitReview(response: ProductReviewsResponse) {
        submitReviewResult.postValue(Result.loading())
        v2RemoteDataStore.postProductReviews(response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onSuccess(baseResponse: BaseResponse) {
                        submitReviewResult.postValue(Result.success(baseResponse))
                    }

                    override fun onError(e: Throwable) {
                        ExceptionLogger.logException(e)
                        submitReviewResult.postValue(Result.error(NetworkUtil.getErrorMessage(e)))
                    }
                })
    }

    /**
     * Reviewer fields are filled only when a user is stored in preferences. An empty consumer id,
     * email, first name or phone is skipped, so an empty consumer id keeps any earlier reviewerId.
     * The fixed item type and user agent are set, and the helpful fields are always cleared. The
     * same shared instance is returned.
     */
    private fun buildReviewRequest(): ProductReviewsResponse {
        mPrefs.getUser()?.let {
            mPrefs.consumerId?.let { consumerId ->
                if (consumerId.isNotEmpty()) {
                    reviewRequest.reviewerId = consumerId
                }
            }
            // A new ReviewerInfo on each call, so contact details from an earlier call are not
            // carried over.
            val reviewerInfo = ProductReviewsResponse.ReviewerInfo()
            mPrefs.getUser()?.emailAddress?.let { email ->
                if (email.isNotEmpty()) reviewerInfo.email = mPrefs.getUser()?.emailAddress
            }
            mPrefs.getUser()?.firstName?.let { firstName ->
                if (firstName.isNotEmpty()) reviewerInfo.firstName = mPrefs.getUser()?.firstName
            }
            mPrefs.getUser()?.phoneNumber?.let { phone ->
                if (phone.isNotEmpty()) reviewerInfo.mobile = mPrefs.getUser()?.phoneNumber
            }
            reviewRequest.reviewerInfo = reviewerInfo
        }
        reviewRequest.itemType = "product"
        reviewRequest.userAgent = "android_ecom"
        reviewRequest.helpfulCountLength = null
        reviewRequest.ishelpful = null
        return reviewRequest
    }

    fun getProduct() = product

    fun getReviewRequest() = reviewRequest

    /**
     * Returns at once for a blank item id without touching the loading state.
     */
    fun loadSubRatings() {
        if (reviewItemId.isBlank()) {
            Logger.d("Review item id is empty.")
            return
        }
        loadingRelay.accept(LoadingViewState(true))
        reviewsRepository.fetchSubRatings(reviewItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<SubRatingResponse>> {
                    override fun onSubscribe(disposable: Disposable) {
                        addDisposable(disposable)
                    }

                    override fun onSuccess(subRatingResponseData: List<SubRatingResponse>) {
                        loadingRelay.accept(LoadingViewState(false))
                        // An empty response publishes nothing. Otherwise only the first element's
                        // sub-ratings are used.
                        if (!subRatingResponseData.isEmpty()) {
                            subRatingsLiveData.postValue(subRatingResponseData[0].subRatings)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors are handed to the base class's handler rather than being handled
                        // here.
                        handleErrorWithFlow(e)
                    }
                })
    }

    fun getAttachments(): MutableLiveData<ArrayList<Uri>> {
        return attachments
    }

    /**
     * The rating is sent as text, for example 4.5f becomes "4.5". Category, sub-category and brand
     * come from the setters below.
     */
    fun trackReviewAnalytics(rating: Float) {
        val cartProductModel = CheckoutCartProductsModel.buildProductResponseString(product)
        PdpReviewsQuestionsAnalytics().trackSubmitReview(category, subCategory, brand, rating.toString(), cartProductModel)
    }

    /**
     * Nothing is submitted when the stored vendor code is empty, and submitReviewResult is then
     * left unchanged.
     */
    fun prepareReview(attachments: ArrayList<String>? = null, reviewTitle: String, reviewContent: String, rating: Float, subRatings: HashMap<String, Int>) {
        val vendorCode = mPrefs.vendorCode
        if (vendorCode.isNotEmpty()) {
            reviewRequest.vendorCode = vendorCode
            reviewRequest.reviewTitle = reviewTitle
            reviewRequest.reviewContent = reviewContent
            reviewRequest.rating = rating
            // Shadows the field but refers to the same object that buildReviewRequest returns.
            val reviewRequest = buildReviewRequest()
            if (attachments != null && attachments.isNotEmpty()) {
                // If meta is null, the image URLs are not attached.
                reviewRequest.meta?.images = attachments
            }
            // An empty map leaves any subRating set by an earlier call.
            if (subRatings.isNotEmpty()) {
                reviewRequest.subRating = subRatings
            }
            submitReview(reviewRequest)
        }
    }

    fun setCategory(category: String) {
        this.category = category
    }

    fun setSubCategory(subCategory: String) {
        this.subCategory = subCategory
    }

    fun setBrand(brand: String) {
        this.brand = brand
    }

    /**
     * Runs on the IO dispatcher. All attachments upload concurrently, and the review is submitted
     * only after every upload has finished. priceValue is passed to the upload call as its model
     * argument.
     */
    fun uploadAttachmentsAndPostReview(context: Context, reviewTitle: String, reviewContent: String,
                                       rating: Float, subRatings: HashMap<String, Int>, priceValue: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                postReviewStatus.postValue(Result.loading())
            }
            try {
                val attachmentsUrl = arrayListOf<String>()
                // One async job per Uri. If attachments has no value, nothing is uploaded and the
                // review is posted without images.
                attachments.value?.map {
                    async(Dispatchers.IO) {
                        // Copies the picked image into a cache file, uploads it and keeps the returned URL
                        val file = File(context.cacheDir, attachmentFileName(it))
                        // If the resolver returns no stream, nothing is copied into the cache file
                        // before the upload is attempted.
                        context.contentResolver.openInputStream(it)?.use { input ->
                            file.outputStream().use { output -> input.copyTo(output) }
                        }
                        this@WriteReviewViewModel.getImageUrlFromServer(file, priceValue)?.original?.let { url ->
                            attachmentsUrl.add(url)
                        }
                    }
                }?.awaitAll()
                // Success here means the uploads finished. The result of the review post arrives
                // separately on submitReviewResult.
                postReviewStatus.postValue(Result.success(true))
                prepareReview(attachmentsUrl, reviewTitle, reviewContent, rating, subRatings)
            } catch (ex: Exception) {
                // An exception while copying or awaiting an upload ends the flow here with an
                // error, and no review is submitted.
                postReviewStatus.postValue(Result.error(NetworkUtil.getErrorMessage(ex)))
            }
        }
    }

    /**
     * Keeps only the final name component of the Uri's last segment. For example,
     * ".../images/media/42" gives "42". An empty name, "." or ".." falls back to "attachment", so
     * the cache file is always created inside cacheDir.
     */
    private fun attachmentFileName(uri: Uri): String {
        val name = File(uri.lastPathSegment ?: "").name
        return if (name.isEmpty() || name == "." || name == "..") "attachment" else name
    }

    override fun onCleared() {
        super.onCleared()
        // The repository keeps its own disposables, so they are cleared here in addition to the
        // base class cleanup.
        reviewsRepository.clearDisposables()
    }
}
