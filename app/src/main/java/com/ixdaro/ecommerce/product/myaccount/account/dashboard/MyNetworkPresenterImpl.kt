/*
 * Loads the signed-in user's referral network ten entries per page and passes it to the view.
 * fetchRewardLevel runs the request on the io scheduler, delivers results on the main thread, and
 * maps each GlammCircleResponse to a ReferralDetails row through convertToReferralDetails. Every
 * subscription joins one shared CompositeDisposable, which unsubscribe disposes. A disposed
 * CompositeDisposable disposes anything added later at once, so fetches started after unsubscribe
 * are cancelled as soon as they subscribe.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.response.mynetowk.ReferralDetails
import com.ixdaro.ecommerce.v2.profile.models.GlammCircleResponse
import com.ixdaro.ecommerce.v2.profile.models.ProfileRewardLevelResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MyNetworkPresenterImpl(
    private val mPrefs: SharedPreferencesManager,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val mView: DashboardContract.MyNetworkView
) : DashboardContract.MyNetworkPresenter {

    private val disposables = CompositeDisposable()

    /**
     * The isDisposed check skips a second dispose when unsubscribe is called more than once.
     */
    override fun unsubscribe() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }


    override fun fetchRewardLevel(page: Int, isDirect: Boolean) {
        // With no stored user nothing is requested and no view method runs, not even hideProgress.
        if (mPrefs.user != null) {
            v2RemoteDataStore.getRewardLevel(
                    page,
                    10,
                    mPrefs.user?.getUserId() ?: ""
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ProfileRewardLevelResponse> {
                    override fun onSubscribe(d: Disposable) {
                        // Registering the subscription here lets unsubscribe cancel a request that
                        // is still in flight.
                        disposables.add(d)
                    }

                    override fun onSuccess(jsonElement: ProfileRewardLevelResponse) {
                        // Progress is hidden before the null checks, so it clears even when the
                        // response carries no list.
                        mView.hideProgress()
                        // If data or glammCircleResponse is null, the view gets nothing beyond
                        // hideProgress.
                        jsonElement.data?.glammCircleResponse?.also {

                            // Direct results are passed to showMoreReferrals; otherwise the view
                            // is shown the referral code and share URL, has its message cleared,
                            // and is handed the list through showReferrals.
                            if (isDirect) {
                                mView.showMoreReferrals(
                                        true,
                                        convertToReferralDetails(jsonElement.data?.glammCircleResponse)
                                )
                            } else {
                                Logger.d("Glamm Circle Data ${jsonElement.data?.glammCircleResponse}")
                                mView.showReferralCode(
                                        mPrefs.user?.referenceCode ?: "",
                                        mPrefs.user?.getShareUrl() ?: ""
                                )
                                mView.showMessage("")
                                mView.showReferrals(
                                        true,
                                        convertToReferralDetails(jsonElement.data?.glammCircleResponse)
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView.hideProgress()
                        ExceptionLogger.logException(e)
                        // The error goes to NetworkUtil with this call's tag and the consumer id,
                        // after being logged.
                        NetworkUtil.handleError(e, mView, "getMyRewardLevel", mPrefs.consumerId)
                    }
                })
        }
    }

    /**
     * A null list yields an empty list. A name is first and last name joined by one space, so
     * "Ana" and "Lee" give "Ana Lee". A null part appears as the text "null" through the string
     * template.
     */
    private fun convertToReferralDetails(list: List<GlammCircleResponse>?): List<ReferralDetails> {
        val referralDetailsList = arrayListOf<ReferralDetails>()
            list?.forEach { circle ->
                ReferralDetails().apply {
                    name = "${circle.firstName} ${circle.lastName}"
                    level = circle.levelName
                    registrationDate = circle.createdAt
                    referralDetailsList.add(this)
                }
            }
        return referralDetailsList
    }

}
