/*
 * Passes a product id and coupon code to V2RemoteDataStore.validatePartnershipCoupon and returns
 * its Flow of ApiResponseProduct<CouponList> unchanged, with no mapping or caching.
 */
package com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.cart.models.CouponList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PartnershipCouponBottomSheetRepository @Inject constructor(private val v2RemoteDataStore: V2RemoteDataStore) {
    fun fetchCouponList(productId: String, couponCode: String): Flow<ApiResponseProduct<CouponList>> {
        return v2RemoteDataStore.validatePartnershipCoupon(productId, couponCode)
    }
}
