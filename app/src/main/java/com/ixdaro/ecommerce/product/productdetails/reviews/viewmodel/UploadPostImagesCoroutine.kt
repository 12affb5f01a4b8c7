/*
 * Uploads the chosen images one at a time, then submits the post with their URLs, publishing
 * loading, success or error to uploadLiveData. An image whose file or upload result is null adds
 * an empty string, so the list keeps one entry per URI, in order.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import android.content.Context
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.getFileFromUriViaBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadPostImagesCoroutine(viewModel: ProductReviewsParentViewModel, productTag: String, context: Context) {
    withContext(Dispatchers.Main) {
        viewModel.uploadLiveData.postValue(Result.loading())
    }
    try {
        val imageUrls = arrayListOf<String>()
        viewModel.getImageUris().forEach {
            val file = getFileFromUriViaBitmap(it, context)
            val imageUrl = file?.let { f -> viewModel.uploadImage(f, productTag)?.original } ?: ""
            imageUrls.add(imageUrl)
            viewModel.updateUploadProgress()
        }
        // If submitPostImages throws, the catch then posts an error after this success.
        viewModel.uploadLiveData.postValue(Result.success(true))
        viewModel.submitPostImages(imageUrls, productTag)
    } catch (e: Exception) {
        ExceptionLogger.logException(e)
        withContext(Dispatchers.Main) {
            viewModel.uploadLiveData.postValue(Result.error(NetworkUtil.getErrorMessage(e)))
        }
    }
}
