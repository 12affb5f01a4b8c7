/*
 * Polls an order's status every three seconds and publishes the outcome as a Result in
 * orderStatus. Each tick fetches only while pollingActive is true and the order has an id. A final
 * status, a failed fetch or an interval error turns polling off and posts one Result.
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

class CredIntentViewModel : BaseViewModel() {
    private var pollingActive = false

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    private val _orderStatus: MutableLiveData<Result<GetOrderStatusData>> by lazy { MutableLiveData<Result<GetOrderStatusData>>() }
    /**
     * Both lazy properties resolve to the same MutableLiveData, so observers of orderStatus see
     * what is posted to _orderStatus.
     */
    val orderStatus: MutableLiveData<Result<GetOrderStatusData>> by lazy { _orderStatus }


    init {
        // Injection runs during construction, so v2RemoteDataStore is set before startPolling can
        // be called.
        App.appComponent.inject(this)
    }

    private fun pollOrderStatus(data: V2OrderResponse?, timerCount: Long) {
        Logger.d("dfsg calling getOrderStatus " + data?.orderId)
        data?.let {
            if (pollingActive) {
                // A null order or null orderId turns every tick into a no-op, so no result is ever
                // posted.
                it.orderId?.let { orderId ->
                    addDisposable(
                        v2RemoteDataStore.fetchOrderStatus(orderId)
                            .subscribe(
                                { onOrderStatusFetched(it) },
                                { onOrderStatusError(it) }
                            )
                    )
                }
            }
        }
    }
    /**
     * Every status except 23 turns polling off and posts a success Result; for example, 21 and 22
     * both end polling, while 23 posts nothing, so the next tick fetches again.
     */
    private fun onOrderStatusFetched(data : GetOrderStatusData){
        if (data.status_id == 21) {
            pollingActive= false
            Logger.d("dfsg Dont call api again")
            clearDisposables()
            _orderStatus.postValue(Result.success(data))
        }  else if (data.status_id != 23) {
            // Status 23 leaves polling running
            pollingActive= false
            _orderStatus.postValue(Result.success(data))
            clearDisposables()
        }
    }
    private fun onOrderStatusError(e: Throwable) {
        ExceptionLogger.logException(e)
        pollingActive= false
        clearDisposables()
        _orderStatus.postValue(Result.error(NetworkUtil.getErrorMessage(e), e))
    }
    /**
     * Handles a failure of the interval stream itself, unlike onOrderStatusError, which handles a
     * failed fetch; both post the same kind of error Result.
     */
    private fun onPollError(e: Throwable) {
        ExceptionLogger.logException(e)
        clearDisposables()
        _orderStatus.postValue(Result.error(NetworkUtil.getErrorMessage(e), e))
        pollingActive= false
    }
    @SuppressLint("RxDefaultScheduler")
    fun startPolling(orderResponse: V2OrderResponse?) {
        // An initial delay of 0 and a period of 3000 ms give ticks at 0 s, 3 s, 6 s and so on;
        // observeOn runs pollOrderStatus on the main thread.
        val disposable = Observable.interval(0, 3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    pollOrderStatus(orderResponse, it)
                },
                {
                   onPollError(it)
                }
            )
        addDisposable(disposable)
    }

    fun setPollingActive(active: Boolean) {
        pollingActive = active
    }

    override fun onCleared() {
        super.onCleared()
        clearDisposables()
    }

}
