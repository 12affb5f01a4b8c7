/*
 * Loads the user's coupons and publishes them as one list for display. loadCoupons picks an
 * identifier, signals loading, and fetches on the io scheduler. Results come back on the main
 * thread to onCouponsLoaded, which adds header rows and retypes unavailable coupons before posting
 * to couponsLiveData. Errors go to handleError instead.
 */
package com.ixdaro.ecommerce.product.cart2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.cart.models.CouponList
import com.ixdaro.ecommerce.v2.cart.models.CouponType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PromoCodeViewModel @Inject constructor(
        private val promoCodeRepo: PromoCodeRepo,
        private val firebaseRemoteConfig: FirebaseRemoteConfig
        ) : BaseViewModel() {

    private val couponsMutableLiveData = MutableLiveData<List<Coupon>>()
    val couponsLiveData: LiveData<List<Coupon>>
        get() = couponsMutableLiveData

    /**
     * Holds only the available coupons from the latest successful load, without headers or
     * unavailable ones.
     */
    val coupons = mutableListOf<Coupon>()

    // Both flags are read before combining them
    private fun SharedPreferencesManager.isPromoEnabled(): Boolean {
        val goodPointsEnabled = isGoodPointsEnabled()
        val fetchGpCoupons = firebaseRemoteConfig.shouldFetchGPCoupons()
        // GP coupons are requested only when both the preference and the remote config allow them.
        return goodPointsEnabled && fetchGpCoupons
    }

    /**
     * Builds the list in this order: available header, available coupons, unavailable header,
     * unavailable coupons. For example, 2 available and 1 unavailable give 5 items. A header is
     * added only for a non-empty section, and a null section is skipped entirely, which also
     * leaves coupons unchanged.
     */
    private fun onCouponsLoaded(mPrefs: SharedPreferencesManager, list: CouponList) {
        val finalList = arrayListOf<Coupon>()
        list.availableCouponList?.let { availableCoupons->
            if(availableCoupons.isNotEmpty()) {
                finalList.add(
                        Coupon(
                                title = mPrefs.getStringResolved(
                                        "availableCoupons",
                                        R.string.available_coupons
                                ),
                                couponType = CouponType.AVAILABLE_COUPON_HEADER
                        )
                )
            }
            finalList.addAll(availableCoupons)
            coupons.clear()
            coupons.addAll(availableCoupons)
        }

        list.unavailableCouponList?.let { unavailableCoupons ->
            if(unavailableCoupons.isNotEmpty()){
                finalList.add(
                        Coupon(
                                title = mPrefs.getStringResolved(
                                        "unavailableCoupons",
                                        R.string.unavailable_coupons
                                ),
                                couponType = CouponType.UNAVAILABLE_COUPON_HEADER
                        )
                )
            }
            // The result of map is discarded, but apply sets couponType on each coupon in place,
            // so the objects added below carry the unavailable type.
            unavailableCoupons.map {
                it.apply {
                    couponType = CouponType.UNAVAILABLE_COUPON
                }
            }
            finalList.addAll(unavailableCoupons)
        }
        // Loading is cleared before the list is posted, so the UI has left its loading state when
        // it sees the data.
        loadingRelay.accept(LoadingViewState(isLoading = false))
        couponsMutableLiveData.value = finalList
    }

    private fun onCouponsError(e: Throwable) {
        handleError(e)
    }

    fun loadCoupons(mPrefs: SharedPreferencesManager){
        // Logged-in users are identified by consumer id and others by hash; a null value becomes
        // an empty string.
        val identifier = if(mPrefs.isLoggedIn()){
            mPrefs.getConsumerId().orEmpty()
        } else {
            mPrefs.getHash().orEmpty()
        }
        loadingRelay.accept(LoadingViewState(isLoading = true))
        // The subscription is kept in disposables, and results are observed on the main thread
        // because LiveData.value must be set there.
        disposables.add(
                promoCodeRepo.fetchCoupons(identifier, mPrefs.isPromoEnabled())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                        { onCouponsLoaded(mPrefs, it) },
                        { onCouponsError(it) }
                )
        )
    }

}
