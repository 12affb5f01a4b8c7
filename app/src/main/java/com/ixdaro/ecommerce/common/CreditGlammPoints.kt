/*
 * Credits points to a consumer by filling a RequestSocialShareGlammPoints, submitting it through
 * V2RemoteDataStore on the io scheduler and handling the outcome on the Android main thread.
 * Callers get no return value; a successful credit is announced only by posting
 * EventCreditGlammPoints(true) on the default EventBus, while errors are only logged. Each call
 * creates its own CompositeDisposable and disposes it in whichever callback ends the request, so
 * concurrent calls never cancel each other.
 */
package com.ixdaro.ecommerce.common

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.request.RequestSocialShareGlammPoints
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Singleton
class CreditGlammPoints @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val prefs : SharedPreferencesManager
){

    /**
     * Sent with credited = true on success; no code here posts false.
     */
    data class EventCreditGlammPoints(val credited : Boolean)

    fun shareCommissionPoints(requestSocialShareGlammPoints : RequestSocialShareGlammPoints) {
        val compositeDisposable = CompositeDisposable()
        /**
         * Overwrites any consumerId and module the caller set, so this always credits the stored
         * consumer under the "commission" module.
         */
        requestSocialShareGlammPoints.consumerId = prefs.consumerId
        requestSocialShareGlammPoints.module = "commission"
        compositeDisposable.add(
            v2RemoteDataStore
                .submitSocialShareCreditPoints(requestSocialShareGlammPoints)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->

                    EventBus.getDefault().post(EventCreditGlammPoints(true))

                    // Runs after the event is posted, so subscribers are notified before the
                    // request's container is released.
                    if (!compositeDisposable.isDisposed) {
                        compositeDisposable.dispose()
                    }
                },
                    { e ->
                        ExceptionLogger.logException(e)
                        if (!compositeDisposable.isDisposed) {
                            compositeDisposable.dispose()
                        }
                    }
                )
        )
    }

    //common method to award points to a consumer, param - consumer id (null to use the stored consumer id)
    fun awardPoints(consumerId: String? = null, platform: String = Constants.GoodPointsPlatform.APP_INSTALL.type, module: String = Constants.GoodPointsModule.EARN.value){
        val compositeDisposable = CompositeDisposable()
        val points = RequestSocialShareGlammPoints()
        // For example, awardPoints() with no arguments credits the stored consumer with the
        // APP_INSTALL platform and the EARN module.
        points.consumerId = consumerId ?: prefs.consumerId
        points.module = module
        points.platform = platform
        // Unlike shareCommissionPoints, success posts a sticky event, so subscribers that register
        // later still receive the latest credit.
        compositeDisposable.add(v2RemoteDataStore
            .submitSocialShareCreditPoints(points)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                EventBus.getDefault().postSticky(EventCreditGlammPoints(true))

                if(!compositeDisposable.isDisposed){
                    compositeDisposable.dispose()
                }
            },
                { e ->
                    ExceptionLogger.logException(e)
                    if(!compositeDisposable.isDisposed){
                        compositeDisposable.dispose()
                    }
                }
            )
        )
    }


}
