/*
 * Observes one default-address request and writes the outcome into a CheckoutFragmentPresenter's
 * fields and view. The presenter property must be set before subscribing, because onSubscribe
 * already reads it to register the subscription in the presenter's disposables.
 */
package com.ixdaro.ecommerce.product.checkout

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class CheckoutFragmentPresenterGetDefaultAddressClosure : SingleObserver<AddressResponse> {
    internal lateinit var presenter: CheckoutFragmentPresenter

    override fun onSubscribe(d: Disposable) {
        presenter.disposables.add(d)
    }

    override fun onSuccess(addressResponse: AddressResponse) {
        presenter.view?.hideLoading()
        // A response with a null id means no default address exists, so the stored address is left
        // as it was.
        if (addressResponse.id == null) {
            presenter.view?.onNoDefaultAddress()
        } else {
            presenter.address = addressResponse
            presenter.view?.onDefaultAddressFound()
            presenter.view?.setDefaultAddress(addressResponse)
        }
    }

    override fun onError(e: Throwable) {
        ExceptionLogger.logException(e)
        // The error is logged first; the view-based handling is skipped when no view is attached.
        presenter.view?.let {
            NetworkUtil.handleError(
                e,
                it,
                "getAddresses",
                presenter.prefs.consumerId
            )
        }
    }
}
