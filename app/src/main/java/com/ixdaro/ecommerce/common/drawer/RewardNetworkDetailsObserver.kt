/*
 * Observer for a reward-level stream that shows each level on the presenter's view and stores its
 * communication preference; its subscription joins the presenter's disposables, and errors go to
 * the view under the getMyRewardLevel tag.
 */
package com.ixdaro.ecommerce.common.drawer

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.response.rewardleve.ResponseRewardLevel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RewardNetworkDetailsObserver : Observer<ResponseRewardLevel> {


    /**
     * Must be set before subscribing; every callback reads through it.
     */
    lateinit var presenter: DrawerScreenPresenter

    override fun onSubscribe(d: Disposable) {
        presenter.disposables.add(d)
    }

    override fun onNext(responseRewardLevel: ResponseRewardLevel) {
        presenter.mView.showRewardLevel(responseRewardLevel)
        presenter.mPrefs.setCommunicationPreference(responseRewardLevel.communicationPreference)
    }

    override fun onError(e: Throwable) {
        ExceptionLogger.logException(e)
        NetworkUtil.handleError(e, presenter.mView, "getMyRewardLevel", presenter.mPrefs.getConsumerId())
    }

    override fun onComplete() {

    }
}
