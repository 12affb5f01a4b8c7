/*
 * Drives the reward-level dashboard view. loadRewardLevel fetches the stored user's reward level
 * off the main thread, and bindLevel then shows it on the main thread in three independent
 * sections: current level, referral sharing and monthly progress. Each section is shown only when
 * its own fields are present. bindRewardPoints separately renders a points summary for one time
 * frame from a RewardPointsResponse that the caller supplies. Request subscriptions are collected
 * so that dispose can cancel them when the view goes away.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.profile.models.ProfileRewardLevelResponse
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RewardLevelPresenterImpl(
        private val view: DashboardContract.RewardLevelView,
        private val prefs: SharedPreferencesManager,
        private val remoteDataStore: V2RemoteDataStore
) : DashboardContract.RewardLevelPresenter {

    /**
     * Holds every fetch subscription so dispose can cancel them together; under RxJava rules, a
     * subscription added after disposal is disposed at once, so a later loadRewardLevel delivers
     * nothing.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Last response passed to bindLevel, including null; bindLevel reads its values back through
     * this field rather than through its parameter.
     */
    private var levelResponse: ProfileRewardLevelResponse? = null
    /**
     * Rebuilt on each read, always in the order lifetime, monthly, weekly; this is the tab order
     * of titles, which bindRewardPoints does not use, since it indexes by enum declaration order.
     */
    override val titles: List<String>
        get() {
            val titles = ArrayList<String>()

            titles.add(DashboardContract.RewardLevelViewOption.LIFETIME.title)
            titles.add(DashboardContract.RewardLevelViewOption.MONTHLY.title)
            titles.add(DashboardContract.RewardLevelViewOption.WEEKLY.title)

            return titles
        }

    /**
     * Shows nothing when the response or its data is null; otherwise the three blocks below are
     * checked independently, so a response missing the referral code still shows the current level
     * and the progress.
     */
    private fun bindLevel(response: ProfileRewardLevelResponse?) {
        levelResponse = response

        if (response?.data != null) {
            // All three values must be non-null, so the fallbacks below never apply; glammPoints
            // is widened to Double for the view.
            if (levelResponse?.data?.currentRewardLevelDetailLabel != null && levelResponse?.data?.glammPoints != null && levelResponse?.data?.networkCount != null) {
                val currentRewardLevelDetailLabel = levelResponse?.data?.currentRewardLevelDetailLabel ?: ""
                val glammPoints = levelResponse?.data?.glammPoints?.toDouble() ?: 0.0
                val networkCount = levelResponse?.data?.networkCount ?: 0
                view.showCurrentLevel(
                        currentRewardLevelDetailLabel,
                        glammPoints,
                        networkCount
                )
            }

            var referenceCodeText = ""
            var twShareTitle = ""

            var monthlySales = 0.0

            // Gated on referenceCode and twShareTitle, but showReferralDetails receives shareUrl,
            // which becomes an empty string when null; the same local then carries the title for
            // showShareTitle.
            if (levelResponse?.data != null &&
                    levelResponse?.data?.referenceCode != null &&
                    levelResponse?.data?.twShareTitle != null) {
                referenceCodeText = levelResponse?.data?.referenceCode ?: ""
                twShareTitle = levelResponse?.data?.shareUrl ?: ""
                view.showReferralDetails(referenceCodeText, twShareTitle)
                twShareTitle = levelResponse?.data?.twShareTitle ?: ""
                view.showShareTitle(twShareTitle)
            }


            if (levelResponse?.data != null &&
                    levelResponse?.data?.currentMonth != null ) {
                // Missing personal data or a missing total counts as 0 points.
                var monthlyPoints = levelResponse?.data?.currentMonth?.personal?.total ?: 0
                // Progress needs a non-empty level list and a known current level; for example, a
                // total of 150 at level 2 calls showLevelProgress(levelDetails, 0, 150.0, 2),
                // while an empty levelDetails shows no progress at all.
                if (levelResponse?.data?.levelDetails?.isNotEmpty() == true &&
                        levelResponse?.data?.currentRewardLevel != null) {
                    val levelDetails =
                            levelResponse?.data?.levelDetails ?: emptyList()
                    monthlySales = monthlyPoints.toDouble()
                    val currentRewardLevel = levelResponse?.data?.currentRewardLevel ?: 0
                    view.showLevelProgress(levelDetails,
                            0,
                            monthlySales,
                            currentRewardLevel
                    )

                }
            }
        }
    }

    /**
     * Does nothing, not even the loading indicator, when no user is stored; the user id falls back
     * to an empty string only if getUserId returns null.
     */
    override fun loadRewardLevel() {
        if (prefs.user != null) {
            view.showLoading()
            remoteDataStore.fetchRewardLevel(prefs.user?.getUserId() ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ProfileRewardLevelResponse> {
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }

                        override fun onSuccess(t: ProfileRewardLevelResponse) {
                            // Loading is hidden on both outcomes, before the result is bound or
                            // the error is handled.
                            view.hideLoading()
                            bindLevel(t)
                            Logger.d("reward level data $t")
                        }

                        override fun onError(e: Throwable) {
                            view.hideLoading()
                            ExceptionLogger.logException(e)
                            // The error is logged first and then passed to NetworkUtil.handleError
                            // with the view, a call tag and the consumer id.
                            NetworkUtil.handleError(
                                    e,
                                    view,
                                    "getMyRewardLevel",
                                    prefs.consumerId
                            )
                        }
                    })
        }
    }

    /**
     * The guard makes repeated calls harmless.
     */
    override fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * i indexes RewardLevelViewOption.values() in declaration order and throws if it is out of
     * range; a null response or null data shows nothing.
     */
    override fun bindRewardPoints(
            i: Int,
            response: RewardPointsResponse?
    ) {
        if (response?.data != null) {
            val option = DashboardContract.RewardLevelViewOption.values()[i]
            when (option) {

                DashboardContract.RewardLevelViewOption.WEEKLY -> {
                    // Each branch picks the matching period from salesProfile and calls
                    // showRewardSummary only when that period and both earnings objects are
                    // non-null; the !! operators below rely on this check.
                    if (response.data?.salesProfile?.week != null &&
                            response.data?.personalEarnings != null &&
                            response.data?.circleEarnings != null) {
                        view.showRewardSummary(
                                response.data?.salesProfile?.week!!,
                                response.data?.personalEarnings!!,
                                response.data?.circleEarnings!!
                        )
                    }
                }
                DashboardContract.RewardLevelViewOption.MONTHLY -> {
                    if (  response.data?.salesProfile?.month != null &&
                            response.data?.personalEarnings != null &&
                            response.data?.circleEarnings != null) {
                        view.showRewardSummary(
                                response.data?.salesProfile?.month!!,
                                response.data?.personalEarnings!!,
                                response.data?.circleEarnings!!
                        )
                    }
                }
                DashboardContract.RewardLevelViewOption.LIFETIME -> {
                    if (  response.data?.salesProfile?.lifetime != null &&
                            response.data?.personalEarnings != null &&
                            response.data?.circleEarnings != null) {
                        view.showRewardSummary(
                                response.data?.salesProfile?.lifetime!!,
                                response.data?.personalEarnings!!,
                                response.data?.circleEarnings!!
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object
}
