/*
 * Adds the products of an earlier order to the cart again. It is a suspend function value that
 * takes a CoroutineScope, so it can be handed straight to launch as the block. It posts loading,
 * calls the repository's add-to-cart use case with the product list, and publishes the cart
 * response or error to data. Its subscription joins the repository's shared disposables, so
 * clearDisposables also cancels it.
 */
package com.ixdaro.ecommerce.product.orders

import androidx.lifecycle.MutableLiveData
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the given products to the cart again and publishes the result to [data].
 */
internal class OrderListingRepositoryReorderProductClosure(
    private val data: MutableLiveData<Resource<CartMasterResponse>>,
    private val repository: OrderListingRepository,
    private val list: List<HashMap<String, Any>>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; this returns as soon as subscribe is called, without waiting
     * for the cart response.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        data.postValue(Resource.loading(true))
        repository.addV2ProductToCartUsecase.addProductListToCart(list, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CartMasterResponse> {
                // If the repository's composite is already disposed, this Disposable is disposed
                // right away and data stays at loading.
                override fun onSubscribe(d: Disposable) {
                    repository.disposables.add(d)
                }

                override fun onSuccess(cartResponse: CartMasterResponse) {
                    data.postValue(Resource.success(cartResponse))
                }

                // The error is logged first, then posted with NetworkUtil's message and the
                // original throwable.
                override fun onError(e: Throwable) {
                    ExceptionLogger.logException(e)
                    data.postValue(Resource.error(NetworkUtil.getErrorMessage(e),e))
                }
            })
    }
}
