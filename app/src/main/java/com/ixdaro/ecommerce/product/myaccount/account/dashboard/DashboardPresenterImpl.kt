/*
 * Decides which dashboard section the view shows and loads the signed-in member's reward summary.
 * The constructor shows the section for the initial child at once and passes that child to the
 * view. setChild swaps the section later. loadRewardPoints fetches reward points off the main
 * thread and sends the level name, balance and referral count, plus the raw response, to the view.
 * Every subscription is kept in one CompositeDisposable so dispose() can cancel all of them.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DashboardPresenterImpl(
    private var child: DashboardContract.DashboardChild?,
    private val view: DashboardContract.DashboardView,
    private val remoteDataStore: V2RemoteDataStore,
    private val prefsManager: SharedPreferencesManager
): DashboardContract.DashboardPresenter {
    /**
     * This is shared by every loadRewardPoints call. After dispose() it stays disposed, so any
     * subscription added later is disposed as soon as it is added.
     */
    private val disposables = CompositeDisposable()

    /**
     * The view is told to show the section before it is handed the child value.
     */
    init {
        showChild()
        view.setChild(child)
    }

    /**
     * A null child, or any value not listed here, leaves the view untouched.
     */
    private fun showChild() {
        when (child) {
            DashboardContract.DashboardChild.REWARD_POINTS -> view.showRewardPoints()
            DashboardContract.DashboardChild.MY_NETWORK -> view.showMyNetwork()
            DashboardContract.DashboardChild.REWARD_LEVEL -> view.showRewardLevel()
            else -> return
        }
    }

    override fun loadRewardPoints() {
        val user = prefsManager.getUser()
        // Both a stored user and the logged-in flag are required. Otherwise no request is made and
        // the view gets nothing.
        if (user != null && prefsManager.isLoggedIn) {
            // The request runs on the io scheduler and results come back on the main thread, so
            // the view methods below run on the UI thread.
            remoteDataStore.getMemberRewardPoints(1, 10, 2, user.getUserId() ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<RewardPointsResponse> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(rewardPointsResponse: RewardPointsResponse) {
                        // If data is null, nothing reaches the view and the response is only
                        // logged.
                        rewardPointsResponse.data?.run {
                            val points = currentBalance ?: 0
                            // A null levelName gives "". A non-null levelName gives
                            // capitalizedLevelName, or "" if that is null.
                            val level = if (memberType?.levelName != null) memberType?.capitalizedLevelName ?: "" else ""
                            val referrals = circle?.total ?: 0
                            view.setSummary(level, points, referrals)
                            view.setRewardPointsResponse(rewardPointsResponse)
                        }
                        Logger.d("memberRewards data $rewardPointsResponse")
                    }

                    // Failures are only logged, and the view is not told.
                    override fun onError(e: Throwable) {
                        ExceptionLogger.logException(e)
                    }
                })
        }
    }

    override fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Unlike init, this does not call view.setChild. It only changes which section is shown.
     */
    override fun setChild(child: DashboardContract.DashboardChild?) {
        this.child = child
        showChild()
    }
}
