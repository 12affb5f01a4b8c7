/*
 * Holds a shopping cart as the server sends it in JSON, with Gson mapping each field through its
 * SerializedName key. Every constructor field is nullable and defaults to null, so a key missing
 * from the payload leaves that field null instead of failing the parse. Two helpers read the
 * parsed state. One counts product lines across three of the product lists. The other returns the
 * discounted shipping charge, with null read as zero.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * Most fields are var so code can change the cart after parsing. ignoreDiscountCode,
 * userSpecificDiscount, discounts, redeemablePoints and ignorePointsCap are val and stay fixed
 * once built. Because every parameter has a default, Kotlin also gives the class a no-argument
 * constructor. glammPoints and suggestedProducts are declared in the body, so equals, hashCode,
 * toString and copy ignore them.
 */
data class Cart(
    @SerializedName("additionalDiscount")
    var additionalDiscount: Int? = null,
    @SerializedName("baseProductFreeProductTotalAmount")
    var baseProductFreeProductTotalAmount: Int? = null,
    @SerializedName("bundleProductTotalAmount")
    var bundleProductTotalAmount: Int? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("freeProducts")
    var freeProducts: List<Product>? = null,
    @SerializedName("grossAmount")
    var grossAmount: Int? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("isGuest")
    var isGuest: Boolean? = null,
    @SerializedName("netAmount")
    var netAmount: Int? = null,
    @SerializedName("payableAmount")
    var payableAmount: Int? = null,
    @SerializedName("pincodeDetails")
    var pincodeDetails: PincodeDetailsResponse? = null,
    @SerializedName("preOrderProducts")
    var preOrderProducts: List<Product>? = null,
    @SerializedName("products")
    var products: List<Product>? = null,
    @SerializedName("statusId")
    var statusId: Int? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("vendorCode")
    var vendorCode: String? = null,
    @SerializedName("firstOrder")
    var firstOrder:Boolean? = null,
    @SerializedName("shippings")
    var shippings: List<Shippings>? = null,
    @SerializedName("freeShippingThreshold")
    var freeShippingThreshold: Int? = null,
    @SerializedName("shippingCharges")
    var shippingCharges: Int? = null,
    @SerializedName("shippingChargesDiscount")
    var shippingChargesDiscount: Int? = null,
    @SerializedName("shippingChargesAfterDiscount")
    var shippingChargesAfterDiscount: Int? = null,
    @SerializedName("subscriptionDiscountIncludesShipping")
    var subscriptionDiscountIncludesShipping: Boolean? = null,
    @SerializedName("subscriptionDiscountValue")
    var subscriptionDiscountValue: Int? = null,
    @SerializedName("totalDutyChargesInPaisa")
    var totalDutyChargesInPaisa: Int? = null,
    @SerializedName("shippingChargesWithoutDuty")
    var shippingChargesWithoutDuty: Int? = null,
    @SerializedName("ignoreDiscountCode")
    val ignoreDiscountCode: List<String>? = null,
    @SerializedName("userSpecificDiscount")
    val userSpecificDiscount: UserSpecificDiscountResponse? = null,
    @SerializedName("discounts")
    val discounts: DiscountsResponse? = null,
    @SerializedName("redeemablePoints")
    val redeemablePoints: Int? = null,
    @SerializedName("ignorePointsCap")
    val ignorePointsCap: Boolean? = null,
    @SerializedName("comboProducts")
    var comboProducts: List<Product>? = null,
    @SerializedName("bundleProducts")
    var bundleProducts: List<Product>? = null,
    /** The cart's totals as the server reports them, in paise. */
    @SerializedName("totalAmount")
    var totalAmount: Int? = null,
    @SerializedName("mrp")
    var mrp: Int? = null,
    @SerializedName("freeShippingThresholdAmount")
    var freeShippingThresholdAmount: Int? = null,
    @SerializedName("shippingCashback")
    var shippingCashback: Int? = null,
    @SerializedName("shippingDiscount")
    var shippingDiscount: Int? = null,
    /** The order amount before the member's own discount, in paise. */
    @SerializedName("orderAmount")
    var orderAmount: Int? = null,
    /** Cash-on-delivery charges, in paise. */
    @SerializedName("codCharges")
    var codCharges: Int? = null,
    /** Gift-with-purchase lines and the cart's other added lines. */
    @SerializedName("gwpProducts")
    var gwpProducts: List<Product>? = null,
    @SerializedName("additionalProducts")
    var additionalProducts: List<Product>? = null,
    @SerializedName("extraProducts")
    var extraProducts: List<Product>? = null,
    @SerializedName("addOnProducts")
    var addOnProducts: List<Product>? = null,
    /** The cart's uid, its lines ("items") and buy-x-get lines as the upsell service takes them, and its counts and totals (paise). */
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("items")
    var items: List<Product>? = null,
    @SerializedName("getxProducts")
    var getxProducts: List<Product>? = null,
    @SerializedName("productCount")
    var productCount: Int? = null,
    @SerializedName("subTotal")
    var subTotal: Int? = null,
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("discount")
    var discount: Int? = null
) {
    /** The member's points balance sent with the bag (paise). */
    @SerializedName("glammPoints")
    var glammPoints: Int? = null

    /** Products the server suggests adding to the bag. */
    @SerializedName("suggestedProducts")
    var suggestedProducts: List<Product>? = null

    // Counts free, pre-order and regular products, including each product's own free items
    fun countAllProducts() : Int {
        // Only freeProducts, preOrderProducts and products are counted; comboProducts,
        // bundleProducts, gwpProducts, items and the other lists are left out, and a null list
        // adds nothing. Example: 2 cart-level free products, 1 pre-order with 1 free item and 3
        // products with 2 free items each give 2 + 2 + 9 = 13.
        var counter = 0
        // Cart-level free products count one each. Unlike the two loops below, this loop does not
        // walk their own freeProducts lists.
        freeProducts?.let {
            for(product in it) {
                counter++
            }
        }
        preOrderProducts?.let {
            for(product in it) {
                // The product's direct free items are added on top of the pre-order product
                // itself. Only one level is counted, so free items nested inside those free items
                // are not walked.
                counter++
                product.freeProducts?.let { freeProducts ->
                    for(freeItem in freeProducts) {
                        counter++
                    }
                }
            }
        }

        products?.let {
            for (product in it) {
                // Regular products are tallied the same way as pre-orders: one for the product
                // plus one for each of its direct free items. A product whose free list is null
                // counts as one.
                counter++
                product.freeProducts?.let { freeProducts ->
                    for (freeItem in freeProducts) {
                        counter++
                    }
                }
            }
        }
        // The result is a count of list entries, with each entry adding exactly one. Any per-line
        // quantity is not summed.
        return counter
    }

    fun getShippingChargesAfterDiscountOrZero(): Int{
          // A missing shippingChargesAfterDiscount reads as 0, so callers can add the result to
          // totals without a null check. The result cannot tell zero-cost shipping from an absent
          // value.
          return this.shippingChargesAfterDiscount ?: 0
    }
}
