/*
 * Reports a gift card request's result to the presenter's view and hides loading on both success
 * and error. Its subscription is added to the presenter's disposables. Set presenter and
 * giftCardCode before subscribing.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.response.giftcard.GiftCardResponse
import com.ixdaro.ecommerce.common.utility.NetworkUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PaymentMethodPresenterApplyGiftCardClosure: Observer<GiftCardResponse> {

    lateinit var presenter: PaymentMethodPresenter
    lateinit var giftCardCode: String


    override fun onSubscribe(d: Disposable) {
        // The shared container lets the presenter dispose this request along with its others.
        presenter.disposables.add(d)
    }

    override fun onNext(giftCardResponse: GiftCardResponse) {
        presenter.view.onGiftCardApplied(giftCardResponse,giftCardCode)
        presenter.view.hideLoading()
    }

    override fun onError(e: Throwable) {
        ExceptionLogger.logException(e)
        presenter.view.hideLoading()

        // Only a bad request carries an error message to show for the gift card
        if (NetworkUtil.getHttpStatusCode(e)==400) {
            presenter.view.onGiftCardError(NetworkUtil.getErrorMessage(e),giftCardCode)
        }
    }

    /**
     * Nothing needed here, since onNext already handled the result.
     */
    override fun onComplete() {
    }

}
