/*
 * Holds the view and subscription container that the gift card observer reaches into; both must be
 * set before it subscribes.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import io.reactivex.disposables.CompositeDisposable

class PaymentMethodPresenter: PaymentMethodScreenContract.Presenter {

    internal lateinit var view: PaymentMethodScreenContract.View

    internal lateinit var disposables: CompositeDisposable

}
