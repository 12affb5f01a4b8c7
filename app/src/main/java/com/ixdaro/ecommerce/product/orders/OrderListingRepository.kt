/*
 * Wraps three remote calls: a paged order listing, tracking for one order and a payment retry.
 * Each returns a fresh LiveData of Resource for the caller to observe. Each method launches in the
 * caller's scope on the IO dispatcher and posts a loading value. It then subscribes to an Rx
 * Single on the io scheduler, observed on the main thread, and posts either success or error.
 * Every subscription goes into the one shared disposables composite, so clearDisposables cancels
 * in-flight requests from all methods and callers together.
 */
package com.ixdaro.ecommerce.product.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.product.model.TrackingDataResponse
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.RetryPaymentResponseData
import com.ixdaro.ecommerce.v2.orderlisting.OrderListingResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Api calls for the order list, order tracking and payment retry
 */
@Singleton
class OrderListingRepository @Inject constructor(
    internal val addV2ProductToCartUsecase: AddV2ProductToCartUsecase,
    internal val v2RemoteDataStore: V2RemoteDataStore,
    internal val mPrefs: SharedPreferencesManager
){

    /**
     * Shared by every caller because the class is a singleton; each observer's onSubscribe adds
     * its Disposable here.
     */
    val disposables = CompositeDisposable()

    /**
     * A disposed CompositeDisposable disposes any Disposable added later at once, so a request
     * started after this call is cancelled on subscribe and its LiveData keeps its loading value.
     */
    fun clearDisposables() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Returns the LiveData before the request runs; observers then see loading followed by exactly
     * one success or error value.
     */
    fun getOrderListingData(
        page: Int,
        viewmodelScope: CoroutineScope
    ): LiveData<Resource<OrderListingResponse>> {
        val data = MutableLiveData<Resource<OrderListingResponse>>()
        // postValue is used because this block runs off the main thread; the coroutine ends as
        // soon as subscribe returns, so cancelling the scope afterwards does not stop the request,
        // only disposing the Disposable does.
        viewmodelScope.launch(Dispatchers.IO) {
            data.postValue(Resource.loading(true))
            data.postValue(Resource.loading(true))
            // The user id falls back to an empty string when there is no stored user or the user
            // has no id.
            v2RemoteDataStore.fetchOrderListing(
                mPrefs.getUser()?.getUserId() ?: "",
                10,
                page, 4
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<OrderListingResponse> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(trackingData: OrderListingResponse) {
                        data.postValue(Resource.success(trackingData))
                    }

                    // The error Resource carries both the message derived by NetworkUtil and the
                    // original throwable.
                    override fun onError(e: Throwable) {
                        ExceptionLogger.logException(e)
                        data.postValue(Resource.error(NetworkUtil.getErrorMessage(e),e))
                    }
                })
        }
        return data
    }

    /**
     * Follows the same loading, subscribe and post sequence as the listing call, keyed by the
     * given order id.
     */
    fun getOrderTrackingData(
        orderId: String,
        viewmodelScope: CoroutineScope
    ): LiveData<Resource<TrackingDataResponse>> {
        val data = MutableLiveData<Resource<TrackingDataResponse>>()
        viewmodelScope.launch(Dispatchers.IO) {
            data.postValue(Resource.loading(true))
            v2RemoteDataStore.fetchTrackingData(
                mPrefs.getUser()?.getUserId() ?: "",
                orderId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<TrackingDataResponse> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(trackingData: TrackingDataResponse) {
                        data.postValue(Resource.success(trackingData))
                    }

                    override fun onError(e: Throwable) {
                        ExceptionLogger.logException(e)
                        data.postValue(Resource.error(NetworkUtil.getErrorMessage(e),e))
                    }
                })
        }
        return data
    }

    /**
     * Posts into its own LiveData, which is separate from the tracking and listing results.
     */
    fun getRetryPaymentData(
        orderId: String,
        viewmodelScope: CoroutineScope
    ): LiveData<Resource<RetryPaymentResponseData>> {
        val paymentData = MutableLiveData<Resource<RetryPaymentResponseData>>()
        viewmodelScope.launch(Dispatchers.IO) {
            paymentData.postValue(Resource.loading(true))
            paymentData.postValue(Resource.loading(true))
            // The request body is a map with the single key orderId.
            val map = hashMapOf("orderId" to orderId)
            v2RemoteDataStore.retryPayment(
                map
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<RetryPaymentResponseData> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(data: RetryPaymentResponseData) {
                        paymentData.postValue(Resource.success(data))
                    }

                    // Posts the error Resource with NetworkUtil's message and the throwable.
                    override fun onError(e: Throwable) {
                        paymentData.postValue(Resource.error(NetworkUtil.getErrorMessage(e),e))
                    }
                })
        }
        return paymentData
    }
}
