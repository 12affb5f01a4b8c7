/*
 * Wraps the V2 remote data store for the order confirmation screen. The store is injected from the
 * app component in init, so it is ready before any fetch.
 */
package com.ixdaro.ecommerce.product.booking

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.cart.models.CommissionResponse
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import io.reactivex.Single
import javax.inject.Inject

class OrderConfirmationRepository {
    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore
    fun fetchCommission(userId: String, orderId: Int): Single<CommissionResponse> {
        // The arguments are swapped here, because the data store takes orderId first.
        return  v2RemoteDataStore.fetchCommission(orderId, userId)
    }

    /** The gamification contests the member can play after an order. */
    fun fetchGameContests(): Single<List<GamificationContestData>> = v2RemoteDataStore.fetchGamificationContests()

    init {
        App.appComponent.inject(this)
    }
}
