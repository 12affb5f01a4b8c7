package com.ixdaro.ecommerce.common.utility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import javax.inject.Inject

/**
 * Shared by the order screens of one activity: the order summary hands back the updated order and
 * a retry-payment request to the orders list.
 */
class ContainerViewModel @Inject constructor() : ViewModel() {

    private val _order = MutableLiveData<OrderListingDataResponse?>()
    val order: LiveData<OrderListingDataResponse?> = _order

    private val _retryPayment = MutableLiveData<Boolean>()
    val retryPayment: LiveData<Boolean> = _retryPayment

    fun setOrder(order: OrderListingDataResponse?) {
        _order.value = order
    }

    fun setRetryPayment(retry: Boolean) {
        _retryPayment.value = retry
    }
}
