/*
 * Presenter for the drawer screen that fetches reward points and the member's profile from the
 * remote store, and only for logged-in users. Each request subscribes on the io scheduler and
 * delivers its result on the main thread. There the result goes to the attached view, to shared
 * preferences or to analytics. Every subscription goes into one CompositeDisposable that
 * RewardNetworkDetailsObserver also uses. attachView must run before any request, because the
 * callbacks reach the view through a lateinit field.
 */
package com.ixdaro.ecommerce.common.drawer

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.analyticsFlag
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DrawerScreenPresenter @Inject constructor(
    val mPrefs: SharedPreferencesManager,
    private val v2RemoteDataStore: V2RemoteDataStore,
    firebaseRemoteConfig: FirebaseRemoteConfig
) : DrawerScreenContract.Presenter {

    /**
     * Set only by attachView; reading it earlier throws, and loadRewardPoints reads it as soon as
     * it subscribes.
     */
    internal lateinit var mView: DrawerScreenContract.View
    /**
     * Holds every subscription made here or by RewardNetworkDetailsObserver, so they can be
     * disposed together.
     */
    internal val disposables = CompositeDisposable()

    override fun loadRewardPoints() {
        // Nothing is requested unless a stored user exists and the login flag is set; a null user
        // id is sent as empty.
        if (mPrefs.getUser() != null && mPrefs.isLoggedIn()) {
            // Asks for the first page of up to ten entries with movement type 2.
            val page = 1
            val limit = 10
            val movementType = 2
            v2RemoteDataStore.getMemberRewardPoints(
                page,
                limit,
                movementType,
                mPrefs.getUser()?.userId ?: ""
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<RewardPointsResponse> {
                    // Runs when the request starts, before any result, so the toolbar is set up
                    // while loading.
                    override fun onSubscribe(d: Disposable) {
                        mView.setupToolbar()
                        disposables.add(d)
                    }

                    override fun onSuccess(jsonElement: RewardPointsResponse) {
                        // The floater button is refreshed on both success and error, so it updates
                        // whether or not points arrive.
                        mView.refreshFloaterButton()
                        mView.onRewardPointsLoaded(jsonElement)
                    }

                    override fun onError(e: Throwable) {
                        mView.refreshFloaterButton()
                        ExceptionLogger.logException(e)
                        // Hands the failure to the view under the tag getMyRewardLevel with the
                        // consumer id, the same tag RewardNetworkDetailsObserver uses.
                        NetworkUtil.handleError(
                            e,
                            mView,
                            "getMyRewardLevel",
                            mPrefs.getConsumerId()
                        )
                    }

                })
        }
    }

    /**
     * Reloads the member record and caches it; unlike refreshUserData, it marks the member data as
     * synced and reports errors to the view.
     */
    override fun refreshMemberData() {
        if (mPrefs.getUser() != null && mPrefs.isLoggedIn()) {
            val memberId = mPrefs.getUser()?.userId ?: ""
            v2RemoteDataStore.fetchUser(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponseProduct<UserResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(userData: ApiResponseProduct<UserResponse>) {
                        // The cached user is replaced before analytics runs, so later reads of
                        // mPrefs see the new record.
                        mPrefs.setUser(userData.data)
                        // Profile data goes to analytics only when analyticsFlag returns non-null
                        // and IxdaRoUtility.isAnonymousUser returns true for the analytics user
                        // name.
                        analyticsFlag()
                            ?.let {
                                if (IxdaRoUtility.isAnonymousUser(
                                        ClevertapAnalytics.getUserName(),
                                        mPrefs
                                    )
                                ) {
                                    ClevertapAnalytics.pushProfileData(
                                        PrepareAnalyticsMap.prepareNameEmailProperties(
                                            "${userData.data.firstName} ${userData.data.lastName}",
                                            userData.data.emailAddress
                                        )
                                    )
                                }
                            }

                        // Set only on success, so it stays unchanged after a failed fetch.
                        App.memberDataSynced = true
                    }

                    override fun onError(e: Throwable) {
                        ExceptionLogger.logException(e)
                        // Errors are tagged memberDataUsingMemberId and carry the user id rather
                        // than the consumer id.
                        NetworkUtil.handleError(
                            e,
                            mView,
                            "memberDataUsingMemberId",
                            mPrefs.getUser()?.userId
                        )
                    }
                })
        }
    }

    /**
     * Same fetch and caching as refreshMemberData, but it publishes the user instead of flagging
     * sync, and failures are only logged.
     */
    override fun refreshUserData(isUserDataChanged: Boolean) {
        if (mPrefs.getUser() != null && mPrefs.isLoggedIn()) {
            val memberId = mPrefs.getUser()?.userId ?: ""
            v2RemoteDataStore.fetchUser(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponseProduct<UserResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(userData: ApiResponseProduct<UserResponse>) {
                        mPrefs.setUser(userData.data)
                        analyticsFlag()
                            ?.let {
                                if (IxdaRoUtility.isAnonymousUser(
                                        ClevertapAnalytics.getUserName(),
                                        mPrefs
                                    )
                                ) {
                                    ClevertapAnalytics.pushProfileData(
                                        PrepareAnalyticsMap.prepareNameEmailProperties(
                                            "${userData.data.firstName} ${userData.data.lastName}",
                                            userData.data.emailAddress
                                        )
                                    )
                                }
                            }
                        // Publishes the user just saved in mPrefs, so observers of
                        // App.userLiveData get the stored record; with false nothing is emitted.
                        if (isUserDataChanged)
                            App.userLiveData.value = mPrefs.getUser()
                    }

                    override fun onError(e: Throwable) {
                        ExceptionLogger.logException(e)
                    }
                })
        }
    }

    /**
     * Links presenter and view both ways; call it before any load or refresh method.
     */
    fun attachView(mView: DrawerScreenContract.View) {
        this.mView = mView
        mView.setPresenter(this)
    }
}
