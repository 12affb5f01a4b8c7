package com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode

import com.ixdaro.ecommerce.v2.cart.models.CouponList

/** Told the coupons a partnership code unlocked. */
interface PartnershipCouponInterface {
    fun onCouponListLoaded(coupon: CouponList)
}
