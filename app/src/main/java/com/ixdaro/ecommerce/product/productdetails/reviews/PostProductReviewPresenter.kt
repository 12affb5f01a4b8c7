/*
 * Sends a product review to the remote store and reports the outcome to a view. postReview runs
 * the request on the IO scheduler and delivers the single result on the Android main thread.
 * There, success calls onReviewPosted, and an error calls onReviewPostFailed and is then logged.
 * setView has to be called before any result arrives, because the view is a lateinit field that
 * throws if it is read before it is assigned.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.product.ProductReviewsResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PostProductReviewPresenter @Inject constructor(
    private val v2RemoteDataStore : V2RemoteDataStore,
    mPrefs: SharedPreferencesManager
) : PostProductReviewContract.Presenter{

    /**
     * Assigned only through setView; reading it from either callback before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: PostProductReviewContract.View

    /**
     * Collects the subscription handed over in onSubscribe for each postReview call.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun postReview(postProductReviewsRequest: ProductReviewsResponse) {
        // subscribeOn moves the network call off the caller's thread, and observeOn brings the
        // callbacks back to the main thread so they may touch the view.
        v2RemoteDataStore
            .postProductReviews(postProductReviewsRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(baseResponse: BaseResponse) {
                    Logger.d("Average rating response $baseResponse")
                    mView.onReviewPosted()
                }

                // The view is told first, then the exception goes to ExceptionLogger, so the UI
                // still reacts if logging fails.
                override fun onError(e: Throwable) {
                    Logger.d("error: $e")
                    mView.onReviewPostFailed()
                    ExceptionLogger.logException(e)
                }

            })
    }

    fun setView(mView: PostProductReviewContract.View) {
        this.mView = mView
    }
}
