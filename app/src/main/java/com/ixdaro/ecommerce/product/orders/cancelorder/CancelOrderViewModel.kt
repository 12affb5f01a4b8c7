/*
 * Sends an order cancellation request and publishes the returned order to observers. cancelOrder
 * turns loading on and calls the remote store with the cancelled status value and the reason. The
 * call runs on the io scheduler and its result comes back on the main thread. Success turns
 * loading off and posts the order only when the response carries data, while errors go to
 * handleError. The subscription is kept in disposables.
 */
package com.ixdaro.ecommerce.product.orders.cancelorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.GenericResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CancelOrderViewModel @Inject constructor(private val remoteDataStore: V2RemoteDataStore,
                                               mPrefs: SharedPreferencesManager
) : BaseViewModel() {


    /**
     * Mutable inside the view model only; the fragment sees the read-only orderDetails.
     */
    private val orderData = MutableLiveData<OrderListingDataResponse?>()
    val orderDetails : LiveData<OrderListingDataResponse?>
        get() = orderData

    private fun onOrderCancelResponse(it: GenericResponse<OrderListingDataResponse>) {
        // Loading turns off even when the response has no data.
        loadingRelay.accept(LoadingViewState(false))
        val orderDetail = it.data
        // A response with null data leaves orderData unchanged, so observers get no new value.
        orderDetail?.run {
            orderData.value = this
        }
    }


    private fun onOrderCancelError(it: Throwable) {
        handleError(it)
    }

    fun cancelOrder(orderId: String, cancelReason: String) {
        // The loading state is set before the request is made.
        loadingRelay.accept(LoadingViewState(true))
        disposables.add(
            remoteDataStore.cancelOrder(orderId, Constants.ORDER_STATUS.CANCELLED.value,cancelReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    onOrderCancelResponse(it)
                }, {
                    onOrderCancelError(it)
                }))
    }

}
