package com.ixdaro.ecommerce.product.cart2

/** The subscription offers a cart can carry, by their offerType. */
enum class SubscriptionType(private val offerType: String) {
    NEXT_ORDER_DISCOUNT("nextOrderDiscount");

    fun getOfferType(): String = offerType
}
