/*
 * Loads the account hub's data and routes row taps to the view. Both loads run RxJava requests on
 * the io scheduler, deliver results on the main thread and keep each subscription in one
 * CompositeDisposable. A fresh profile from the server is written back to
 * SharedPreferencesManager.
 */
package com.ixdaro.ecommerce.product.myaccount.profile

import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows the stored member at once, then the member and reward points as the server has them.
 */
class NewProfilePresenter(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val view: NewProfileContract.View,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val gson: Gson
) : NewProfileContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun loadUserProfile() {
        // Without a stored user, nothing is shown and no request is made.
        val user = sharedPreferencesManager.getUser() ?: return
        view.showUserProfile(user)
        val memberId = user.getUserId() ?: return
        disposables.add(
            v2RemoteDataStore.fetchUser(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.data?.let {
                        // A response without data leaves both storage and screen unchanged. Errors
                        // are only logged, so the stored copy stays visible.
                        sharedPreferencesManager.user = it
                        view.showUserProfile(it)
                    }
                }, {
                    ExceptionLogger.logException(it)
                })
        )
    }

    override fun loadRewardPoints() {
        val user = sharedPreferencesManager.getUser()
        // Both a stored user and the logged-in flag are required; otherwise nothing is requested
        // and the view gets no reward points.
        if (user != null && sharedPreferencesManager.isLoggedIn) {
            // A user without an id is still queried, with an empty string sent as the id.
            disposables.add(
                v2RemoteDataStore.getMemberRewardPoints(1, 10, 2, user.getUserId() ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view.showRewardPoints(it)
                    }, {
                        ExceptionLogger.logException(it)
                    })
            )
        }
    }

    override fun loadProfileChildren() {
        // listOfNotNull drops the developer row when takeIf yields null, which happens when the
        // config text is not "true" (case ignored). The view therefore gets seven or eight rows,
        // in this order.
        view.showProfileChildren(
            listOfNotNull(
                NewProfileContract.ProfileChild.MY_ORDERS,
                NewProfileContract.ProfileChild.DASHBOARD,
                NewProfileContract.ProfileChild.MY_SKIN_PREFERENCES,
                NewProfileContract.ProfileChild.MY_ACTIVITY,
                NewProfileContract.ProfileChild.MANAGE_ADDRESSES,
                NewProfileContract.ProfileChild.MANAGE_PAYMENT_METHODS,
                NewProfileContract.ProfileChild.DEVELOPER_OPTIONS.takeIf { firebaseRemoteConfig.getShowDevelopersScreen().toBoolean() },
                NewProfileContract.ProfileChild.LOGOUT
            )
        )
    }

    override fun onProfileChildSelected(child: NewProfileContract.ProfileChild) {
        when (child) {
            NewProfileContract.ProfileChild.MY_ORDERS -> view.openOrders()
            // DASHBOARD maps to openG3Floater and MANAGE_ADDRESSES maps to openProductVenue, so
            // row names and view method names do not line up one to one.
            NewProfileContract.ProfileChild.DASHBOARD -> view.openG3Floater()
            NewProfileContract.ProfileChild.MY_SKIN_PREFERENCES -> view.openSkinPreferences()
            NewProfileContract.ProfileChild.MY_ACTIVITY -> view.openMyActivity()
            NewProfileContract.ProfileChild.MANAGE_ADDRESSES -> view.openProductVenue()
            NewProfileContract.ProfileChild.MANAGE_PAYMENT_METHODS -> view.openManagePaymentMethods()
            NewProfileContract.ProfileChild.DEVELOPER_OPTIONS -> view.openDeveloperOptions()
            NewProfileContract.ProfileChild.LOGOUT -> view.logout()
        }
    }

    override fun detach() {
        // clear cancels the running requests but leaves the CompositeDisposable usable, so loads
        // started after detach are still tracked.
        disposables.clear()
    }
}
