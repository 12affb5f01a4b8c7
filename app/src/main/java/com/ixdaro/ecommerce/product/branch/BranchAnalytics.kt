/*
 * Builds Branch commerce events from products, cart items and order responses and logs each one
 * through the held Context. Each public method fills ContentMetadata on BranchUniversalObjects,
 * attaches them to a BranchEvent with a currency looked up from IxdaRoUtility.getCurrencyCode(),
 * and ends with logEvent. The cart and order methods share one shape: walk the items, pick one
 * price per item, gather non-empty product ids into a comma-joined content_ids property, then log
 * a single event. No state is kept between calls apart from the context, so the methods can be
 * called in any order. Every method except trackViewItem and trackRegistration catches any
 * Exception and hands it to ExceptionLogger.
 */
package com.ixdaro.ecommerce.product.branch

import android.content.Context
import android.text.TextUtils
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.product.cart2.CartItemNew
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType

/**
 * The context is fixed at construction and is the only argument given to every logEvent call, so
 * the instance lives as long as whatever context it was built with.
 */
class BranchAnalytics(private val context: Context) {
    /**
     * Logs one VIEW_ITEM event for a single product, tagged with consumerId as identity. The
     * chosen price is cut to an Int with toInt before paiseToRupees, so 1999.7 is passed on as
     * 1999. The product id, not a display name, goes into the product-name field, as in the other
     * item-building methods here.
     */
    fun trackViewItem(product: Product, consumerId: String) {
        // The offer price is reported whenever it differs from the list price; a null offer price
        // then gives 0.0, not the list price.
        val price = if (product.price != product.offerPrice) {
            product.offerPrice?.toDouble() ?: 0.0
        } else {
            // Reached when both prices are equal, including when both are null: 500 and 500 give
            // 500.0, and null and null give 0.0.
            product.price?.toDouble() ?: 0.0
        }

        // The currency is looked up separately for the content item and for the event, with one
        // call each to getCurrencyCode.
        val branchUniversalObject = BranchUniversalObject()
            .setContentMetadata(
                ContentMetadata()
                    .setSku(product.sku)
                    .setProductVariant(product.variantValue)
                    .setProductBrand(product.brndName)
                    .setPrice(
                        IxdaRoUtility.paiseToRupees(price.toInt()),
                        CurrencyType.getValue(IxdaRoUtility.getCurrencyCode())
                    )
                    .setProductName(product.productId)
                    .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
            )

        // This method has no try block, so an exception thrown while building or logging the event
        // reaches the caller.
        BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)
            .setCurrency(CurrencyType.getValue(IxdaRoUtility.getCurrencyCode()))
            .addCustomDataProperty("identity", consumerId)
            .addContentItems(branchUniversalObject)
            .logEvent(context)
    }

    /**
     * The amount is passed straight through as revenue and is not recomputed from the items, so it
     * need not match the sum of the reported item prices; a null userId is added as the identity
     * as it is.
     */
    fun trackInitiatePurchase(cartItems: List<CartItemNew>?, amount: Double, userId: String?) {
        try {
            // A null or empty cart logs no event at all.
            if (!cartItems.isNullOrEmpty()) {
                val universalObjectList = ArrayList<BranchUniversalObject>()
                val productIds = ArrayList<String?>()
                // Example: for a cart with an item of type 1, a type-2 item whose product type is
                // 8, and a type-2 item whose product type is 3, only the last one becomes a
                // content item.
                for (cartItem in cartItems) {
                    val product = cartItem.product
                    // Only items with type code 2 and a product are reported; every other item is
                    // skipped silently.
                    if (cartItem.type == 2 && product != null) {
                        // These product types are left out of the event
                        when (product.type) {
                            8,
                            7,
                            11,
                            9,
                            10 -> {
                                // Skips this product entirely, so it adds neither a content item
                                // nor an id.
                                continue
                            }
                        }

                        // The offer price wins only when it is set and differs from the list
                        // price; otherwise the list price is used, and 0 if that is null too.
                        val price = if (product.offerPrice != null && product.offerPrice != product.price) {
                            // Example: offer 400 and list 500 give 400; offer 500 and list 500
                            // give 500; a null offer with list 500 gives 500.
                            product.offerPrice
                        } else {
                            product.price
                        }

                        // Only non-empty ids are joined into content_ids, so that list can be
                        // shorter than the content items.
                        if (product.productId?.isNotEmpty() == true) {
                            productIds.add(product.productId)
                        }

                        // Each content item carries the line quantity as a double and the product
                        // id in the product-name field, and its price goes through paiseToRupees
                        // after a null is mapped to 0.
                        val buo = BranchUniversalObject()
                            .setContentMetadata(
                                ContentMetadata()
                                    .setPrice(
                                        IxdaRoUtility.paiseToRupees(price ?: 0),
                                        CurrencyType.getValue(IxdaRoUtility.getCurrencyCode())
                                    )
                                    .setQuantity(product.quantity.toDouble())
                                    .setProductName(product.productId)
                                    .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
                            )
                        universalObjectList.add(buo)
                    }
                }

                // The event is logged even when every item was filtered out, carrying the passed
                // amount with no content items.
                BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
                    .setCurrency(CurrencyType.getValue(IxdaRoUtility.getCurrencyCode()))
                    .setRevenue(amount)
                    .addCustomDataProperty("identity", userId)
                    .addCustomDataProperty("content_ids", TextUtils.join(",", productIds))
                    .addContentItems(universalObjectList)
                    .logEvent(context)
            }
        } catch (ex: Exception) {
            // Failures are logged and swallowed so analytics never breaks the purchase flow.
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Revenue comes from the order's payment details rather than from the items, and the order
     * number serves both as the transaction id and as the order_number property, an empty string
     * when null.
     */
    fun trackPurchase(
        orderResponse: V2OrderResponse?,
        userId: String?,
        isNewCustomer: Boolean?
    ) {
        try {
            // Nothing is logged when the response, its data or its flattened product list is
            // missing or empty.
            if (orderResponse?.data != null && orderResponse.flattenedProducts.isNotEmpty()) {
                val universalObjectList = ArrayList<BranchUniversalObject>()
                val productIds = ArrayList<String?>()
                val paymentMethods = ArrayList<String?>()
                // When paymentDetails or its paymentMode list is null, the loop is skipped and
                // payment_method is sent as the join of an empty list.
                if (orderResponse.data!!.paymentDetails != null && orderResponse.data!!.paymentDetails?.paymentMode != null) {
                    for (paymentModeResponse in orderResponse.data!!.paymentDetails?.paymentMode!!) {
                        // A null payment mode entry throws here; the catch below then drops the
                        // whole event.
                        paymentMethods.add(paymentModeResponse!!.type)
                    }
                }
                // Unlike the cart methods, no type filtering is applied here: every flattened
                // product becomes a content item, whatever its type.
                for (product in orderResponse.flattenedProducts) {
                    if (product.productId?.isNotEmpty() == true) {
                        productIds.add(product.productId)
                    }
                    // The same offer-versus-list price rule as for the cart, falling back to 0
                    // when both are null.
                    val price = if ((product.offerPrice != null && product.offerPrice != product.price)) {
                        product.offerPrice
                    } else {
                        product.price
                    } ?: 0
                    val buo = BranchUniversalObject()
                        .setContentMetadata(
                            ContentMetadata()
                                .setPrice(
                                    IxdaRoUtility.paiseToRupees(price),
                                    CurrencyType.getValue(IxdaRoUtility.getCurrencyCode())
                                )
                                .setQuantity(product.quantity.toDouble())
                                .setProductName(product.productId)
                                .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
                        )
                    universalObjectList.add(buo)
                }
                // Only an explicit true counts as new; null and false are both reported as Repeat.
                val customerType = if (isNewCustomer == true) "New" else "Repeat"
                // The discount is sent as the string form of a double, for example 50.0, or 0.0
                // when missing; the coupon comes from getPaymentDetailsCode on the order data.
                BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                    .setCurrency(CurrencyType.getValue(IxdaRoUtility.getCurrencyCode()))
                    .setRevenue(
                        orderResponse.data?.paymentDetails?.orderAmount ?: 0.0
                    )
                    .setTransactionID(orderResponse.data?.orderNumber ?: "")
                    .setCoupon(orderResponse.data?.getPaymentDetailsCode())
                    .setCustomerEventAlias(customerType)
                    .addCustomDataProperty("identity", userId)
                    .addCustomDataProperty(
                        "order_number",
                        orderResponse.data?.orderNumber ?: ""
                    )
                    .addCustomDataProperty("payment_method", TextUtils.join(",", paymentMethods))
                    .addCustomDataProperty(
                        "discount",
                        "${orderResponse.data?.paymentDetails?.discountAmount ?: 0.0}"
                    )
                    .addCustomDataProperty("content_ids", TextUtils.join(",", productIds))
                    .addContentItems(universalObjectList)
                    .logEvent(context)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Logs a registration event carrying only the method and identity, with no currency, revenue
     * or content items. Null arguments are passed to addCustomDataProperty as they are, and with
     * no try block any exception reaches the caller.
     */
    fun trackRegistration(registrationMethod: String?, userId: String?) {
        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
            .addCustomDataProperty("registration_method", registrationMethod)
            .addCustomDataProperty("identity", userId)
            .logEvent(context)
    }

    /**
     * Builds one content item with quantity fixed at 1.0 and uses finalPrice as both the item
     * price and the revenue. Prices are used as given, without paiseToRupees. Example: price 599.0
     * and finalPrice 499.0 give original_price "599.0", offer_price "499.0" and revenue 499.0.
     */
    fun trackAddToWishlist(
        skuCode: String?,
        categoryId: String?,
        productName: String?,
        price: Double,
        userId: String?,
        finalPrice: Double,
        variation: String?,
        brandName: String?
    ) {
        // Both branches yield finalPrice, so the reported price is always finalPrice.
        val final: Double = if (finalPrice == price) price else finalPrice

        try {
            // A missing brand name is reported as this fixed brand.
            val brandNameValue: String = brandName ?: "AcmeBeauty"
            // categoryId is kept only as content_category custom metadata; skuCode, variation and
            // productName go to their standard fields unchanged.
            val universalObject = BranchUniversalObject()
                .setContentMetadata(
                    ContentMetadata()
                        .addCustomMetadata("original_price", "$price")
                        .addCustomMetadata("offer_price", "$finalPrice")
                        .addCustomMetadata("content_category", categoryId)
                        .setPrice(final, CurrencyType.getValue(IxdaRoUtility.getCurrencyCode()))
                        .setProductBrand(brandNameValue)
                        .setSku(skuCode)
                        .setProductVariant(variation)
                        .setQuantity(1.0)
                        .setProductName(productName)
                        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
                )
            BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST)
                .setCurrency(CurrencyType.getValue(IxdaRoUtility.getCurrencyCode()))
                .setRevenue(final)
                .addCustomDataProperty("identity", userId)
                .addContentItems(universalObject)
                .logEvent(context)
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Builds exactly the same metadata from the same arguments as trackAddToWishlist and differs
     * only in the event type, so the two stay in step only if both are changed together.
     */
    fun trackAddToCart(
        skuCode: String?,
        categoryId: String?,
        productName: String?,
        price: Double,
        userId: String?,
        finalPrice: Double,
        variation: String?,
        brandName: String?
    ) {
        // Both branches yield finalPrice, so the reported price is always finalPrice.
        val final: Double = if (finalPrice == price) price else finalPrice

        try {
            // A missing brand name is reported as this fixed brand.
            val brandNameValue: String = brandName ?: "AcmeBeauty"
            val universalObject = BranchUniversalObject()
                .setContentMetadata(
                    ContentMetadata()
                        .addCustomMetadata("original_price", "$price")
                        .addCustomMetadata("offer_price", "$finalPrice")
                        .addCustomMetadata("content_category", categoryId)
                        .setPrice(final, CurrencyType.getValue(IxdaRoUtility.getCurrencyCode()))
                        .setProductBrand(brandNameValue)
                        .setSku(skuCode)
                        .setProductVariant(variation)
                        .setQuantity(1.0)
                        .setProductName(productName)
                        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
                )
            BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART)
                .setCurrency(CurrencyType.getValue(IxdaRoUtility.getCurrencyCode()))
                .setRevenue(final)
                .addCustomDataProperty("identity", userId)
                .addContentItems(universalObject)
                .logEvent(context)
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Follows the same item filtering and price rules as trackInitiatePurchase, but under the
     * payment-info event.
     */
    fun trackAddPaymentInfo(cartItems: List<CartItemNew>?, amount: Double, consumerId: String) {
        try {
            if (!cartItems.isNullOrEmpty()) {
                val universalObjectList = ArrayList<BranchUniversalObject>()
                val productIds = ArrayList<String?>()
                for (cartItem in cartItems) {
                    val product = cartItem.product
                    if (cartItem.type == 2 && product != null) {
                        // These product types are left out of the event
                        when (product.type) {
                            8,
                            7,
                            11,
                            9,
                            10 -> {
                                continue
                            }
                        }

                        val price = if (product.offerPrice != null && product.offerPrice != product.price) {
                            product.offerPrice
                        } else {
                            product.price
                        }

                        if (product.productId?.isNotEmpty() == true) {
                            productIds.add(product.productId)
                        }

                        val buo = BranchUniversalObject()
                            .setContentMetadata(
                                ContentMetadata()
                                    .setPrice(
                                        IxdaRoUtility.paiseToRupees(price ?: 0),
                                        CurrencyType.getValue(IxdaRoUtility.getCurrencyCode())
                                    )
                                    .setQuantity(product.quantity.toDouble())
                                    .setProductName(product.productId)
                                    .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
                            )
                        universalObjectList.add(buo)
                    }
                }

                // Here the identity is consumerId, a non-null String, whereas
                // trackInitiatePurchase takes a nullable userId.
                BranchEvent(BRANCH_STANDARD_EVENT.ADD_PAYMENT_INFO)
                    .setCurrency(CurrencyType.getValue(IxdaRoUtility.getCurrencyCode()))
                    .setRevenue(amount)
                    .addCustomDataProperty("identity", consumerId)
                    .addCustomDataProperty("content_ids", TextUtils.join(",", productIds))
                    .addContentItems(universalObjectList)
                    .logEvent(context)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Only the transaction id is set on this event: no currency, revenue, identity or content
     * items are attached.
     */
    fun trackCancelOrder(orderNumber: String) {
        try {
            // A custom event name is used because no standard event is chosen here; failures are
            // logged and swallowed.
            BranchEvent("CANCEL_ORDER").setTransactionID(orderNumber).logEvent(context)
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * The companion object declares no members.
     */
    companion object
}
