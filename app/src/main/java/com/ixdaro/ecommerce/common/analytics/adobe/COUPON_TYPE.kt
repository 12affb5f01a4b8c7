package com.ixdaro.ecommerce.common.analytics.adobe

/** Coupon state of a product page; the screen receives its ordinal as a string. */
enum class COUPON_TYPE {
    NO_COUPON
}
