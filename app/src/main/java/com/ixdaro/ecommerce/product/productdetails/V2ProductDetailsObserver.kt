/*
 * Routes a single product-details response back into its presenter. The subscription joins the
 * presenter's disposables. Success hides loading and passes the response and refresh flag to
 * processProductResponse. Errors go to the shared network handler with the view and consumer id,
 * only while a view is attached.
 */
package com.ixdaro.ecommerce.product.productdetails

import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class V2ProductDetailsObserver(
    var presenter: ProductDetailsPresenter,
    private var isRefresh: Boolean
) : SingleObserver<ProductResponse> {
    override fun onSubscribe(d: Disposable) {
        presenter.disposables.add(d)
    }

    override fun onSuccess(productResponseBody: ProductResponse) {
        Logger.d("V2 productDetails success id: $productResponseBody")
        presenter.view?.hideLoading()
        presenter.processProductResponse(productResponseBody, isRefresh)
    }

    override fun onError(e: Throwable) {
        presenter.view?.let { NetworkUtil.handleError(e, it, "getProductDetailsForSlug", presenter.prefs.consumerId) }
    }
}
