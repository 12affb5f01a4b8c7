/*
 * Validates a partnership coupon for a product by collecting a repository flow in the view-model
 * scope and republishing the outcome as read-only state flows. Callers set couponCode and
 * productId before calling validatePartnershipCoupon, and a null value is sent as an empty string.
 * The base loadingFlow is switched on when collection starts and off when a result arrives. The
 * result's data goes to couponFlow, while a failure goes to messageFlow and the base error
 * handler.
 */
package com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode

import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.cart.models.CouponList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PartnershipCouponBottomSheetViewModel @Inject constructor(
    private val repository: PartnershipCouponBottomSheetRepository
) : BaseViewModel() {

    var productId: String? = null
    var couponCode: String? = null
    private val mutableCouponFlow = MutableStateFlow<CouponList?>(null)
    val couponFlow = mutableCouponFlow.asStateFlow()

    private val mutableMessageFlow = MutableStateFlow<String?>(null)
    val messageFlow = mutableMessageFlow.asStateFlow()
    var initialLoad = true

    /**
     * Launches in viewModelScope so non-suspending code can call it, which means the loading state
     * is emitted asynchronously.
     */
    fun showProgressBar(isVisible: Boolean) {
        viewModelScope.launch {
            loadingFlow.emit(LoadingViewState(isLoading = isVisible))
        }
    }

    fun validatePartnershipCoupon() {
        repository.fetchCouponList(couponCode?:"", productId ?: "")
            .onStart {
                showProgressBar(true)
            }.onEach {
                showProgressBar(false)
                mutableCouponFlow.emit(it.data)
            }.catch {
                // A StateFlow skips a value equal to its current one, so emitting null first lets
                // a repeated identical error message reach collectors again.
                mutableMessageFlow.emit(null)
                mutableMessageFlow.emit(NetworkUtil.getErrorMessage(it))
                handleErrorWithFlow(it, false)
            }.launchIn(viewModelScope)
    }
}
