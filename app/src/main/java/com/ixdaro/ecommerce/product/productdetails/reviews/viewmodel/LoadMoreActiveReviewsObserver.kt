/*
 * Receives one page of active reviews from an Rx Single and posts it, or an error, to the view
 * model's reviewsLiveData. viewModel must be assigned before subscribing, because onSubscribe
 * already uses it to register the disposable.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsData
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class LoadMoreActiveReviewsObserver : SingleObserver<ActiveReviewsData> {

    lateinit var viewModel: ProductReviewsParentViewModel

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onSuccess(productReviewsResponses: ActiveReviewsData) {
        // A status of false or null is posted as an error with the server message.
        if (productReviewsResponses.status == true) {
            // When data is null on success, nothing is posted.
            productReviewsResponses.data?.let {
                Logger.d("product reviews response: $it")
                viewModel.setTotalCount(it.totalCount ?: 0)
                viewModel.reviewsLiveData.postValue(Result.success((it.reviewsList ?: arrayListOf()) as ArrayList<ActiveReviewsDataDataResponse>))
            }
        } else {
            viewModel.reviewsLiveData.postValue(Result.error(productReviewsResponses.message ?: ""))
        }
    }

    override fun onError(e: Throwable) {
        viewModel.reviewsLiveData.postValue(Result.error(e.message ?: ""))
        viewModel.handleErrorWithFlow(e)
    }
}
