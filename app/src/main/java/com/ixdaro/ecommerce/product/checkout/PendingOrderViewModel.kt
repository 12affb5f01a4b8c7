/*
 * Polls a remote order-status endpoint on a fixed interval and publishes each decision through
 * LiveData. startPolling starts a repeating timer, and each tick fetches the status for the order
 * id. The status id from each reply is added to a list, and that list decides when polling stops.
 * Stopping means clearing the view model's disposables, which cancels both the timer and any
 * pending fetch. onCleared does the same when the view model is destroyed.
 */
package com.ixdaro.ecommerce.product.checkout

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.cart.models.GetOrderStatusData
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PendingOrderViewModel : BaseViewModel() {
    /**
     * Set true on each tick that has an order id; set false when a reply, error or stop publishes
     * a result.
     */
    var isPolling: Boolean = false

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Returns the same object as _orderStatus, so observers see every postValue made below.
     */
    val orderStatusLive: MutableLiveData<Result<GetOrderStatusData>> by lazy {
        _orderStatus
    }
    private val _orderStatus: MutableLiveData<Result<GetOrderStatusData>> by lazy {
        MutableLiveData<Result<GetOrderStatusData>>()
    }
    /**
     * Gains one entry per reply with a non-null status id and is never reset, so the size check
     * counts replies across every startPolling call on this instance.
     */
    private val receivedOrderStatus: MutableList<Int> by lazy {
        mutableListOf<Int>()
    }

    init {
        // Injection must run before startPolling, which reads v2RemoteDataStore.
        App.appComponent.inject(this)
    }

    // Polls the order status every 3 seconds
    @SuppressLint("RxDefaultScheduler")
    fun startPolling(response: V2OrderResponse?) {
        // An initial delay of 0 fires the first fetch immediately, then every 3000 ms until
        // clearDisposables cancels the subscription.
        val disposable = Observable.interval(0, 3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                        Logger.d("dfsg calling getOrderStatus ${response?.orderId}")
                        // With a null response or order id, ticks keep firing but fetch nothing.
                        response?.orderId?.let { orderNumber ->
                            isPolling = true
                            val disposableWork = v2RemoteDataStore.fetchOrderStatus(orderNumber)
                                .subscribe({
                                    // Null status ids are not recorded, so they do not count
                                    // toward the size check.
                                    it.status_id?.let { status -> receivedOrderStatus.add(status) }
                                    // Status 21 stops polling at once; 28 and 23 only on the third response
                                    if (it.status_id == 21) {
                                        isPolling = false
                                        Logger.d("dfsg Dont call api again")
                                        clearDisposables()
                                        _orderStatus.postValue(Result.success(it))
                                    } else {
                                        if (it.status_id == 28 || it.status_id == 23) {
                                            // Example: replies 28, 28, 23 bring the size to 3 on
                                            // the third reply, so polling stops and that 23 is
                                            // posted; the first two replies post nothing.
                                            if (receivedOrderStatus.size == 3) {
                                                clearDisposables()
                                                isPolling = false
                                                when (it.status_id) {
                                                    28 -> _orderStatus.postValue(Result.success(it))
                                                    23 -> _orderStatus.postValue(Result.success(it))
                                                    else -> _orderStatus.postValue(Result.success(it))
                                                }
                                            }
                                        } else {
                                            // Any other status is posted on its tick, but the
                                            // timer is not cancelled here.
                                            isPolling = false
                                            _orderStatus.postValue(Result.success(it))
                                        }
                                        Logger.d("dfsg call api again")
                                    }
                                }, {
                                    // A failed fetch cancels all polling and posts an error built
                                    // from the throwable.
                                    ExceptionLogger.logException(it)
                                    isPolling = false
                                    clearDisposables()
                                    _orderStatus.postValue(Result.error(NetworkUtil.getErrorMessage(it), it))
                                })
                            // Registering each fetch lets clearDisposables cancel requests still
                            // in flight.
                            addDisposable(disposableWork)
                        }
                    }, {
                ExceptionLogger.logException(it)
                clearDisposables()
                _orderStatus.postValue(Result.error(NetworkUtil.getErrorMessage(it), it))
                isPolling = false
            })
        addDisposable(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the timer so ticks do not continue after the view model is destroyed.
        clearDisposables()
    }
}
