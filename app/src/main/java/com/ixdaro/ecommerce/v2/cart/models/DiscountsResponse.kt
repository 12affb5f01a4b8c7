/*
 * Gson model grouping the cart's current, next, free-shipping and coupon discounts with two
 * integer totals; any missing key leaves null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class DiscountsResponse (
    @SerializedName("cartDiscount")
    var cartDiscount: CartDiscount? = null,
    @SerializedName("nextCartDiscount")
    var nextCartDiscount: CartDiscount? = null,
    @SerializedName("netAmountCartDiscounts")
    var netAmountCartDiscounts: Int? = null,
    /** The free-shipping discount (its rule's minAmount) and the amount already counted towards it. */
    @SerializedName("freeShippingDiscount")
    var freeShippingDiscount: CartDiscount? = null,
    @SerializedName("amountApplied")
    var amountApplied: Int? = null,
    @SerializedName("couponDiscount")
    var couponDiscount: CartDiscount? = null
)
