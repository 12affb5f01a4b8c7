/*
 * Fetches post-order data for the order confirmation screen and exposes it as LiveData.
 * loadCommission turns an order's commission earnings into a points count saved in preferences,
 * then flags commissionUpdatedLiveData. fetchGameContests feeds contestLiveData with loading,
 * success or error states. Both requests run on the io scheduler, deliver on the main thread and
 * sit in one CompositeDisposable that onCleared disposes.
 */
package com.ixdaro.ecommerce.product.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.cart.models.CommissionResponse
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import javax.inject.Inject

class OrderConfirmationViewModel @Inject constructor(
    val mPrefs: SharedPreferencesManager
) : ViewModel() {
    private val orderConfirmationRepository = OrderConfirmationRepository()
    private val compositeDisposable = CompositeDisposable()
    val commissionUpdatedLiveData = MutableLiveData<Boolean>()

    val contestLiveData = MutableLiveData<Resource<List<GamificationContestData>>>()

    /**
     * Only a response with non-null commission earnings changes anything; a null response or
     * missing data leaves preferences and the LiveData untouched.
     */
    fun loadCommission(userId: String, orderNumber: Int) {
        compositeDisposable.add(
            orderConfirmationRepository.fetchCommission(userId, orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ commissionResponse: CommissionResponse? ->
                    commissionResponse?.commissionData?.commissionEarnings?.let {
                        // Points are earnings divided by the app's point value and rounded down:
                        // earnings 250 with a point value of 100 gives 2.5, stored as 2.
                        mPrefs.setGlammPointsToBeEarned(
                            Math.floor(it.toInt() / App.getGlammPointValue().toDouble()).toInt()
                        )
                        // Emitted only after the points are saved, so observers that read
                        // preferences see the new value.
                        commissionUpdatedLiveData.postValue(true)
                    }
                }, { error ->
                    onError(error)
                })
        )
    }

    private fun onError(error: Throwable) {}

    fun getCommissionUpdated(): LiveData<Boolean> = commissionUpdatedLiveData

    // The member record fetched again after the order (for the points and referral texts).
    var userData: UserResponse? = null
        private set

    fun setUserData(user: UserResponse?) {
        userData = user
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels requests still in flight, so their callbacks stop writing to LiveData
        // once the ViewModel is cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Loads the gamification contests shown on the game order-confirmation screen after [order]
     * was placed, into contestLiveData (loading, then the list or the error).
     */
    fun fetchGameContests(order: V2OrderResponse) {
        // Set synchronously through value, so this method must be called on the main thread;
        // results arrive there too because of observeOn.
        contestLiveData.value = Resource.loading()
        compositeDisposable.add(
            orderConfirmationRepository.fetchGameContests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contests ->
                    contestLiveData.value = Resource.success(contests)
                }, { error ->
                    contestLiveData.value = Resource.error(error.message, error)
                })
        )
    }

    fun trackPurchase(order: V2OrderResponse) {
        SnowplowAnalytics.trackOrderPlaced(
            mPrefs,
            order.products.map {
                // A missing product id becomes an empty string, keeping one entry per product; a
                // missing order amount is sent as 0.0.
                it.productId ?: ""
            },
            order.data?.paymentDetails?.orderAmount ?: 0.0
        )
    }
}
