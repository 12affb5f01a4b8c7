/*
 * Two kinds of coupon offer: a discount on price or on product.
 */
package com.ixdaro.ecommerce.v2.cart.models;

public enum CouponOfferType {
    PRICE_DISCOUNT,
    PRODUCT_DISCOUNT
}
