/*
 * Holds the data for one row of the cart screen: `type` selects the row's kind, and the other
 * fields carry whatever that kind may need, such as product, discounts, points, promo code, order
 * summary and subscription details. Most fields default to null, zero, empty or true.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.common.payment.PaymentItem
import com.ixdaro.ecommerce.v2.cart.models.CartDiscount
import com.ixdaro.ecommerce.v2.cart.models.SubscriptionData
import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * As a data class, `equals`, `hashCode` and `copy` cover every constructor property, including the
 * private `errorMessage` and the `var` fields, so changing a `var` changes equality.
 */
data class CartItemNew(
    val product: Product? = null,
    val type: Int,
    val cartDiscount: CartDiscount? = null,
    val nextCartDiscount: CartDiscount? = null,
    var bucketTitle: String? = null,
    var bucketSubTitle: String? = null,
    var message: String? = null,
    val glammPointsApplied: Double = 0.0,
    val promocode: String? = null,
    val promoCodeData: UserSpecificDiscountResponse? = null,
    val glammPointsBalance: Double = -1.0,
    val isValid: Boolean = true,
    private val errorMessage: String = "",
    val orderSummary: List<PaymentItem>? = null,
    val glammPointsApplicable: Double = -1.0,
    val redeemPointsOnFirstOrderInfoMsg: String = "",
    var widgetOnLoadEvent: WidgetOnLoadEvent? = null,
    val isSubscriptionAddedToCart: Boolean = false,
    var subscriptionDetails: SubscriptionData? = null,
    val totalSubscriptionDiscountOnCart: Int? = null,
    // The tag chosen on the personalised picks row (view type 19), reported with its clicks.
    var selectedTag: String? = null,

    )
