/*
 * Available and unavailable coupons, each with its own header kind.
 */
package com.ixdaro.ecommerce.v2.cart.models;

public enum CouponType {
    AVAILABLE_COUPON,
    UNAVAILABLE_COUPON,
    AVAILABLE_COUPON_HEADER,
    UNAVAILABLE_COUPON_HEADER
}
