/*
 * Runs the login flow for a view. It verifies a phone-identity profile with the backend and stores
 * the session in preferences. After OTP verification it merges or loads the cart, fetches the
 * wishlist and chooses between checkout and the home drawer. Every network call is subscribed on
 * the io scheduler, and each subscription is added to one CompositeDisposable. The preferences
 * object is the shared state: the consumerId, tokens and user written by verifyTrueCaller are read
 * later by mergeCart, loadUserTags and the cart loads.
 */
package com.ixdaro.ecommerce.common.authentication

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetPresenter
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.isNetworkConnected
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toVerifyTruecallerRequest
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.CouponList
import com.ixdaro.ecommerce.v2.request.RequestMergeCartV2
import com.orhanobut.logger.Logger
import com.obromex.android.sdk.TrueProfile

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import rx.subscriptions.CompositeSubscription

class AuthenticationPresenter(
    mView: AuthenticationContract.View,
    mPrefs: SharedPreferencesManager,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val getCartUseCase: GetCartUseCase,
    private val firebase: Firebase,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : AuthenticationContract.Presenter {
    private val view: AuthenticationContract.View = mView
    private val prefs: SharedPreferencesManager = mPrefs
    private val subscriptions = CompositeSubscription()
    /**
     * Holds the presenter's Rx subscriptions so they can be disposed together.
     */
    private val disposables = CompositeDisposable()

    override fun restoreSession() {
        restoreUserSession(prefs)
    }

    override fun verifyTrueCaller(trueProfile: TrueProfile) {
        // When this check fails the whole verification is skipped silently, with no loader and no
        // error.
        if (isNetworkConnected != null) {
            view.showLoader()
            disposables.add(
                v2RemoteDataStore.verifyTruecaller(trueProfile.toVerifyTruecallerRequest())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ verifyOtpResponse ->
                        view.hideLoader()
                        // A false status shows the server message and re-enables retry; a true
                        // status branches on whether the account already exists.
                        if (verifyOtpResponse.status) {
                            if (verifyOtpResponse.userExists) {
                                // A missing user is stored as an empty consumer id rather than
                                // null.
                                prefs.consumerId = verifyOtpResponse.user?.id ?: ""
                                prefs.accessTokenNode = verifyOtpResponse.accessToken
                                prefs.user = verifyOtpResponse.user
                                view.onUserLoggedIn(verifyOtpResponse.user)
                                firebase.logLogin("Mobile Number")
                                // Users without a share link get one generated before moving on
                                if (!IxdaRoUtility.isAnonymousUser(verifyOtpResponse.user?.displayName, prefs)
                                    && verifyOtpResponse.user?.getShareLink().isNullOrEmpty()
                                ) {
                                    // Routes through loginUser with the OTP type, which stores the
                                    // fetched user and then shows the OTP screen instead of
                                    // calling proceedToNextStep.
                                    loginUser(
                                        (prefs.consumerId ?: ""),
                                        AuthenticationBottomsheetPresenter.LOGIN_TYPE.OTP
                                    )
                                } else {
                                    view.proceedToNextStep()
                                }
                            } else {
                                // For a new account the token is saved as the registration token,
                                // not as accessTokenNode, and the view receives the profile data.
                                prefs.registrationToken = verifyOtpResponse.accessToken
                                view.onTrueProfileReceived(trueProfile)
                            }
                        } else {
                            view.showError(verifyOtpResponse.message)
                            view.enableRetry()
                        }
                        // Runs after every successful response whatever its status; the error
                        // callback below does not refresh the session.
                        App.refreshSession()
                    }, { throwable ->
                        view.hideLoader()
                        view.showError(NetworkUtil.getErrorMessage(throwable))
                        view.enableRetry()
                    })
            )
        }
    }

    /**
     * Fetches the full user for consumerId and overwrites the stored user with it, then routes by
     * login type. OTP shows the OTP screen, SOCIAL reports success only when the stored user is
     * non-null, and any other type does nothing more.
     */
    private fun loginUser(consumerId: String, loginType: AuthenticationBottomsheetPresenter.LOGIN_TYPE) {
        disposables.add(v2RemoteDataStore.fetchUser(consumerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                prefs.user = it.data
                when (loginType) {
                    AuthenticationBottomsheetPresenter.LOGIN_TYPE.OTP -> {
                        view.showOtpScreen()
                    }
                    AuthenticationBottomsheetPresenter.LOGIN_TYPE.SOCIAL -> {
                        val user = prefs.user
                        if (user != null) {
                            view.onSocialLoginSuccess(user)
                        }
                    }
                    else -> {

                    }
                }
            }, {
                // Failures are logged and passed to the shared error handler; the view gets no
                // routing call.
                ExceptionLogger.logException(it)
                NetworkUtil.handleError(it, view, "generateAffiliateUrl", consumerId)
            })
        )
    }

    override fun loadSurvey() {
        view.showLoader()
        // The survey phase comes from preferences under "surveyPhase", resolved against a string
        // resource when unset.
        val env = prefs.getStringResolved("surveyPhase", R.string.empty)
        disposables.add(v2RemoteDataStore.getSurveyDump(env)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLoader()
                view.onG3SurveyLoaded(it)
            }, {
                // On failure the view still receives an empty list, but the loader is not hidden
                // on this path.
                view.onG3SurveyLoaded(emptyList())
                NetworkUtil.handleError(it, view, "getShoppingCart", prefs.consumerId)
                ExceptionLogger.logException(it)
            })
        )
    }

    /**
     * Refreshes the session through the current App instance; the safe call skips the refresh when
     * there is none.
     */
    private fun restoreUserSession(manager: SharedPreferencesManager) {
        normalizeId(manager.consumerId ?: "")
        App.getCurrentApp()?.refreshSession()
    }

    /**
     * Returns its argument unchanged.
     */
    private fun normalizeId(pIdValue: String): (String) {
        return pIdValue
    }

    // Shows the coupon prompt unless the user has no coupons
    private fun runCouponCheck() {
        v2RemoteDataStore.getCouponList(prefs.consumerId.toString(), false)
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<CouponList> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(t: CouponList) {
                    // A null or empty coupon list opens checkout; a non-empty list, or an error,
                    // opens the home drawer.
                    if (t.couponList.isNullOrEmpty()) {
                        view.openCheckout()
                    } else {
                        view.openDrawerHome()
                    }
                }

                override fun onError(e: Throwable) {
                    view.openDrawerHome()
                }
            })
    }

    /**
     * Loads the cart master with the stored coupon code and points, and then chooses the next
     * screen.
     */
    override fun loadCartSummary() {
        getCartUseCase.fetchCartMaster(
            prefs.getAppliedCouponCode().orEmpty(),
            prefs.getAppliedGlammPoints().toDouble(),
            false,
            false,
            false
        ).subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<CartMasterResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(cartMasterResponse: CartMasterResponse) {
                    // Example: with the flag on and no user-specific coupon code, runCouponCheck
                    // decides; with the flag on and a code present, or with the flag off, checkout
                    // opens.
                    if (firebaseRemoteConfig.getBoolean("autoApplyCouponFE")) {
                        if (cartMasterResponse.cartData?.userSpecificDiscount?.couponCode.isNullOrEmpty()) {
                            runCouponCheck()
                        } else {
                            view.openCheckout()
                        }
                    } else {
                        view.openCheckout()
                    }
                }

                // A failed cart load falls back to the home drawer.
                override fun onError(e: Throwable) {
                    view.openDrawerHome()
                }
            })
    }

    override fun mergeCart() {
        // A merge runs only when a cart is stored and the stored hash differs from the consumer
        // id. If the hash equals the id, the cart is treated as already belonging to the user.
        if (prefs.getShoppingCartMaster() != null && prefs.getHash() != prefs.consumerId) {
            disposables.add(v2RemoteDataStore.mergeCart(
                RequestMergeCartV2(prefs.getHash(), prefs.consumerId)
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoader()
                    view.onOtpVerified()
                }, {
                    // Errors still end in onOtpVerified, so login completes even when the merge
                    // fails.
                    NetworkUtil.handleError(it ?: Throwable(), view, "mergeCart", prefs.consumerId)
                    view.hideLoader()
                    view.onOtpVerified()
                })
            )
        } else {
            if (prefs.consumerId.orEmpty().isNotEmpty()) {
                // The non-empty check above backs the !!. The wishlist and cart requests run side
                // by side, and only the cart load signals onOtpVerified.
                fetchWishlist(prefs.consumerId!!)
                loadCartForUser(prefs.consumerId)
            } else {
                // With no consumer id there is nothing to load, so the view is told at once.
                view.onOtpVerified()
            }
        }
    }

    /**
     * Caches the wishlist product ids and wishlist id on App only when present; an empty list or a
     * null id leaves App untouched, and errors are only logged.
     */
    private fun fetchWishlist(consumerId: String) {
        disposables.add(v2RemoteDataStore.getWishlistedProductIds(consumerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val productIds = it.productIds
                if (!productIds.isNullOrEmpty()) {
                    App.setWishlistProductIds(productIds)
                }
                val wishlistId = it.id
                if (wishlistId != null) {
                    App.setWishlistId(wishlistId)
                }
            }, {
                ExceptionLogger.logException(it)
            })
        )
    }

    /**
     * consumerId only labels errors; the request itself uses the stored coupon and points.
     * onOtpVerified fires on both success and failure, but the loader is hidden only on success.
     */
    fun loadCartForUser(consumerId: String?) {
        view.showLoader()
        disposables.add(
            v2RemoteDataStore.fetchCart(
                prefs.getAppliedCouponCode().orEmpty(),
                prefs.getAppliedGlammPoints().toDouble(),
                false,
                false
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoader()
                    view.onOtpVerified()
                }, {
                    NetworkUtil.handleError(it, view, "getShoppingCart", consumerId)
                    ExceptionLogger.logException(it)
                    view.onOtpVerified()
                })
        )
    }

    override fun loadUserTags() {
        // subscribeOn still moves the request to io even though it follows observeOn, and the
        // callbacks run on the main thread.
        disposables.add(v2RemoteDataStore.getUserTags(prefs.consumerId.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Logger.d("getUserTags:$it")
                // Only the first tag's segment is used; a null or empty segment leaves App
                // unchanged.
                val segment = it?.firstOrNull()?.value?.segment
                if (!segment.isNullOrEmpty()) {
                    App.setOfflineSegments(segment)
                }
                view.onUserTagsReady()
            }, {
                // On error onUserTagsReady is never called, so the view must not wait on it alone.
                ExceptionLogger.logException(it)
                NetworkUtil.handleError(it, view, "getUserTags", prefs.consumerId)
            })
        )
    }

}
