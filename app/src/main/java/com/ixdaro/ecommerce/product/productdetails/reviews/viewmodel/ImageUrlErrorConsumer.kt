/*
 * Relays an Rx upload error to a suspended coroutine, resuming it with a null response and then
 * reporting the error through the view model.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import com.ixdaro.ecommerce.v2.profile.models.ProfilePictureUploadResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ImageUrlErrorConsumer(val continuation: Continuation<ProfilePictureUploadResponse?>,
                            val viewModel: ProductReviewsParentViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        continuation.resume(null)
        viewModel.handleErrorWithFlow(throwable)
    }
}
