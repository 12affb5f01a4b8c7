/*
 * Fetches the coupon list from the remote data store for a user identifier, optionally including
 * GP coupons.
 */
package com.ixdaro.ecommerce.product.cart2.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.cart.models.CouponList

import io.reactivex.Single

import javax.inject.Inject

class PromoCodeRepo @Inject constructor(private val v2RemoteDataStore: V2RemoteDataStore){

    /**
     * Only passes both arguments through; threading is left to the caller.
     */
    fun fetchCoupons(identifier: String, shouldFetchGpCoupons: Boolean): Single<CouponList> =
            v2RemoteDataStore.getCouponList(identifier, shouldFetchGpCoupons)
}
