/*
 * Backs a referral dashboard by loading three kinds of data for the signed-in user from the remote
 * store: pages of purchased referral coupons, referred consumers, and unused referral coupons.
 * Each load first emits a loading state and skips the request when preferences hold no user id.
 * Results are observed on the main thread, and errors go to the base handler. Responses are
 * republished through behavior relays that views read as hidden observables. The purchased and
 * registered results share one ViewState relay, and purchasedCount carries the purchased total
 * into a rebuilt registered state.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.referral.models.ReferralOnlyRegisteredConsumerResponse
import com.ixdaro.ecommerce.v2.referral.models.ReferralResponse
import com.ixdaro.ecommerce.v2.unusedcoupon.models.ClaimedRefCouponUsersDataModel
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UnusedRefCouponDataResponse
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UnusedReferralCouponResponse
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UsedRefCouponMainDataResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ReferralDashboardViewModel @Inject constructor(
    internal val mPrefs: SharedPreferencesManager,
    appRepository: AppRepository,
    private val v2RemoteDataStore: V2RemoteDataStore
) : BaseViewModel() {

    /**
     * Holds the total from the last purchased response, or 0 when it has none, so that
     * handleRegisteredResponse can keep it when it rebuilds the state.
     */
    var purchasedCount = 0
        private set
    /**
     * Behavior relays replay their latest value to each new subscriber, so a view that subscribes
     * again gets the last state without a new request.
     */
    private val viewStateRelay = BehaviorRelay.create<ViewState>()
    private val registeredRelay = BehaviorRelay.create<RegisteredViewState>()
    private val freeMakeupRelay = BehaviorRelay.create<FreeMakeupViewState>()
    private val claimedRefCodeRelay = BehaviorRelay.create<ClaimedRefCodeViewState>()
    private val pageSize = 20
    /**
     * Collects every loaded page, and its size is the offset for the next request; for example,
     * after two full pages of 20 the next call asks from offset 40.
     */
    var claimedUsers: ArrayList<ClaimedRefCouponUsersDataModel> = arrayListOf()
        private set

    fun observeClaimedRefCodes(): Observable<ClaimedRefCodeViewState> = claimedRefCodeRelay.hide()

    data class ClaimedRefCodeViewState(val claimedReferralCodesResponse: List<ClaimedRefCouponUsersDataModel>? = null)

    fun loadPurchasedCoupons() {
        loadingRelay.accept(LoadingViewState(true))
        mPrefs.user?.getUserId()?.let {
            // Sends the current offset and a limit of pageSize, so repeated calls page forward
            // through the results.
            addDisposable(v2RemoteDataStore.getUsedReferralCoupons(it, "purchaseOrder", claimedUsers.size, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handlePurchasedResponse(it)
                    },
                    {
                        handlePurchasedError(it)
                    }
                ))
        }
    }

    private fun handlePurchasedResponse(response: UsedRefCouponMainDataResponse) {
        loadingRelay.accept(LoadingViewState(false))
        purchasedCount = response.mainData?.count ?: 0
        // Updates the purchased field of the existing state in place and re-emits that same
        // instance, which keeps the registered totals. When no state exists yet, it emits a
        // default one with only purchased set and showLayout false.
        viewStateRelay.value?.let {
            it.purchased = purchasedCount
            viewStateRelay.accept(it)
        } ?: viewStateRelay.accept(ViewState(purchased = purchasedCount))
        // Appends the page to the running list before emitting, but the emitted state carries only
        // this page's items.
        response.mainData?.data?.run { claimedUsers.addAll(this) }
        claimedRefCodeRelay.accept(ClaimedRefCodeViewState(response.mainData?.data!!))
    }

    private fun handlePurchasedError(e: Throwable) {
        handleError(e)
    }

    data class ViewState(
        val totalRegistered: Int = 0,
        var purchased: Int = 0,
        val onlyRegistered: Int = 0,
        val showLayout: Boolean = false,
        val onlyRegisteredConsumers: ArrayList<ReferralOnlyRegisteredConsumerResponse>? = null)

    private fun handleRegisteredResponse(response: ReferralResponse?) {
        loadingRelay.accept(LoadingViewState(false))
        /**
         * Rebuilds the whole state with showLayout true and 0 for any missing count, keeping the
         * last purchasedCount whatever order the loads finished in.
         */
        viewStateRelay.accept(ViewState(
            response?.data?.totalRegistered ?: 0,
            purchasedCount,
            response?.data?.onlyRegistered ?: 0,
            true,
            response?.data?.onlyRegisteredConsumers as ArrayList<ReferralOnlyRegisteredConsumerResponse>))
        /**
         * Also publishes the consumer list on its own relay for observers of just that list.
         */
        registeredRelay.accept(RegisteredViewState(response?.data?.onlyRegisteredConsumers))
    }

    private fun handleRegisteredError(e: Throwable) {
        handleError(e)
    }

    private fun handleUnusedResponse(response: UnusedReferralCouponResponse) {
        loadingRelay.accept(LoadingViewState(false))
        freeMakeupRelay.accept(FreeMakeupViewState(response.mainData?.data!!))
    }

    private fun handleUnusedError(e: Throwable) {
        handleError(e)
    }

    data class RegisteredViewState(
        val onlyRegisteredConsumers: List<ReferralOnlyRegisteredConsumerResponse>? = null)

    data class FreeMakeupViewState(val unusedReferralCodesResponse: List<UnusedRefCouponDataResponse>? = null)

    fun observeFreeMakeupCodes(): Observable<FreeMakeupViewState> = freeMakeupRelay.hide()

    /**
     * Passes registeredOnly through to fetchReferrals unchanged, including null.
     */
    fun loadRegisteredConsumers(registeredOnly: Boolean?) {
        loadingRelay.accept(LoadingViewState(true))
        mPrefs.user?.getUserId()?.let {
            addDisposable(v2RemoteDataStore.fetchReferrals(it,registeredOnly)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handleRegisteredResponse(it)
                    },
                    {
                        handleRegisteredError(it)
                    }
                ))
        }
    }

    fun loadUnusedCoupons() {
        loadingRelay.accept(LoadingViewState(true))
        mPrefs.user?.getUserId()?.let {
            addDisposable(v2RemoteDataStore.getUnusedReferralCoupons(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handleUnusedResponse(it)
                    },
                    {
                        handleUnusedError(it)
                    }
                ))
        }
    }

    fun observeViewState(): Observable<ViewState> = viewStateRelay.hide()

    interface FriendsClaimedListener {
        fun onClaimedCount(userId: Int)
    }
}
