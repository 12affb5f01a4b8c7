/*
 * Drives the reward-points view by loading one page of wallet transactions for a time frame from
 * the remote store. The page goes to the view either as a fresh list or appended for pagination.
 * The presenter registers itself with the view on construction. Each successful load also pushes
 * referral details taken from the stored user, not from the response. Subscriptions are collected
 * in a CompositeDisposable that dispose cancels together.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RewardPointsPresenterImpl(
    private val view: DashboardContract.RewardPointsView,
    private val prefs: SharedPreferencesManager,
    private var remoteDataStore: V2RemoteDataStore,
    response: RewardPointsResponse?
): DashboardContract.RewardPointsPresenter {

    /**
     * Last successful response, set on the main thread in onSuccess.
     */
    private var pointsResponse: RewardPointsResponse? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * A new list on every read, in the order lifetime, monthly, weekly.
     */
    override val titles: List<String>
        get() {
            val titles = ArrayList<String>()

            titles.add(DashboardContract.RewardLevelViewOption.LIFETIME.title)
            titles.add(DashboardContract.RewardLevelViewOption.MONTHLY.title)
            titles.add(DashboardContract.RewardLevelViewOption.WEEKLY.title)

            return titles
        }

    init {
        // Registers with the view while still constructing, so the view can hold and call this
        // presenter before the caller has used the instance.
        view.setPresenter(this)
    }

    /**
     * Ignores the response and reads the referral code and share URL from the stored user, sending
     * empty strings when either is missing; it then asks for a share message with empty text.
     */
    private fun showUserInfo(response: RewardPointsResponse) {
        val referenceCode = prefs.user?.referenceCode ?: ""
        val shareUrl = prefs.user?.getShareUrl() ?: ""

        view.onReferralShareReady(referenceCode, shareUrl)

        view.prepareShareMessage("")
    }

    override fun dispose() {
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }



    /**
     * position indexes the enum's declaration order; this always requests the first page of 10 as
     * a replacement, not an append.
     */
    override fun loadPointsByIndex(position: Int) {
        loadRewardPoints(DashboardContract.RewardLevelViewOption.values()[position], 0, 10, false)
    }

    /**
     * Skipped entirely, with no loading indicator, unless a user is stored and logged in.
     */
    override fun loadRewardPoints(timeFrame: DashboardContract.RewardLevelViewOption, offset: Int, limit: Int, isPagination: Boolean) {
        if (prefs.user != null && prefs.isLoggedIn()) {
            view.showLoading()
            // Periodicity code sent with the request: weekly is 0, monthly is 1, and lifetime or
            // any other option is 2.
            val periodicityIndex = when(timeFrame) {
                DashboardContract.RewardLevelViewOption.WEEKLY -> 0
                DashboardContract.RewardLevelViewOption.MONTHLY -> 1
                else -> 2
            }
            remoteDataStore.getMemberRewardPoints(offset,
                    limit,
                    periodicityIndex,
                    prefs.user?.getUserId() ?: ""
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<RewardPointsResponse> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(t: RewardPointsResponse) {
                        view.hideLoading()

                        pointsResponse = t

                        showUserInfo(t)

                        // A null transaction list leaves the view's current list untouched.
                        // isPagination chooses append over replace; for example, offset 10 with
                        // isPagination true adds the second page of 10 below the first.
                        if (t.data != null && t.data?.walletTransactionsResponses != null) {
                            if (isPagination) {
                                view.appendTransactions(t.data?.walletTransactionsResponses)
                            } else {
                                view.onWalletTransactionsLoaded(t.data?.walletTransactionsResponses)
                            }

                        }

                        Logger.d("memberRewards data $t")
                    }

                    override fun onError(e: Throwable) {
                        // Loading is hidden before the error is logged and passed to
                        // NetworkUtil.handleError.
                        view.hideLoading()

                        ExceptionLogger.logException(e)
                        NetworkUtil.handleError(
                                e,
                                this@RewardPointsPresenterImpl.view,
                                "getMyRewardLevel",
                                prefs.consumerId
                        )
                    }

                })
        }
    }

}
