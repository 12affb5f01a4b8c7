package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.ixdaro.ecommerce.v2.activereviews.models.AverageRatingResponseData
import com.ixdaro.ecommerce.v2.profile.models.ProfilePictureUploadResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** State of the product reviews section: the rating, the loaded reviews and the images a user uploads with a post. */
class ProductReviewsParentViewModel @Inject constructor(
    private val mPrefs: SharedPreferencesManager,
    private val v2RemoteDataStore: V2RemoteDataStore
) : BaseViewModel() {

    val reviewsLiveData = MutableLiveData<Result<ArrayList<ActiveReviewsDataDataResponse>>>()
    val uploadLiveData = MutableLiveData<Result<Boolean>>()
    val uploadProgressLiveData = MutableLiveData<Int>()
    val postImagesLiveData = MutableLiveData<Pair<String, List<String>>>()
    val averageRatingLiveData = MutableLiveData<AverageRatingResponseData>()

    private val imageUris = arrayListOf<Uri>()
    private var totalCount = 0
    private var uploadedCount = 0

    fun setTotalCount(count: Int) {
        totalCount = count
    }

    fun getImageUris(): List<Uri> = imageUris

    /** The average rating and rating count of the products (the page's shades). */
    fun fetchAverageRating(productIds: ArrayList<String>) {
        addDisposable(v2RemoteDataStore.getAverageRating(productIds, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ averageRatingLiveData.value = it }, { handleErrorWithFlow(it) }))
    }

    /** Uploads one image; null when the upload fails (the error goes to handleErrorWithFlow). */
    suspend fun uploadImage(file: File, productTag: String): ProfilePictureUploadResponse? =
        suspendCoroutine { continuation ->
            addDisposable(v2RemoteDataStore.uploadProfilePicture(file, productTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    continuation.resume(response.firstOrNull())
                }, ImageUrlErrorConsumer(continuation, this)))
        }

    fun updateUploadProgress() {
        uploadedCount++
        uploadProgressLiveData.postValue(uploadedCount)
    }

    /** Hands the uploaded image urls of the product to the screen, which attaches them to the post. */
    fun submitPostImages(imageUrls: ArrayList<String>, productTag: String) {
        postImagesLiveData.postValue(productTag to imageUrls.toList())
    }
}
