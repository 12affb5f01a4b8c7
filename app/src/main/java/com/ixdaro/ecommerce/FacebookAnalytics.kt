/*
 * Product views and add-to-cart events share one parameter bundle built by productParams.
 * Wishlist, try-on, checkout and payment-failure events build their own bundles and also pass
 * through log, which adds the currency. A purchase goes through the SDK's logPurchase instead,
 * with a Currency object rather than a currency parameter. Registration and the user calls set the
 * SDK's static user id and user data, and events logged afterwards carry them.
 */
package com.ixdaro.ecommerce

import android.app.Application
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import java.math.BigDecimal

// Facebook app events of the shop: each call logs one event through the SDK's AppEventsLogger,
// in the currency of the app's locale. Nothing is logged while the SDK is not initialised.
class FacebookAnalytics(private val application: Application) {

    /**
     * PRODUCT_ID and PARAM_ID have the same "id" string as CONTENT_ID. A Bundle written with more
     * than one of these keys keeps only the last value.
     */
    companion object {
        const val CONTENT_ID = "id"
        const val QUANTITY = "quantity"
        const val ITEM_PRICE = "item_price"
        const val PRODUCT_ID = "id"
        const val PRODUCT_NAME = "name"
        const val PRODUCT_PRICE = "price"
        const val PRODUCT_BRAND = "brand"
        const val PARAM_ID = "id"
        const val PARAM_SKU = "sku"
        const val PARAM_PRICE = "price"
        const val PARAM_BRAND = "brand"
        /**
         * Content type placed on every product, wishlist, checkout and purchase bundle built here.
         */
        const val CONTENT_TYPE_PRODUCT = "product"
    }

    /**
     * Built on first use. Every use comes after an isInitialized check, so no logger is created
     * while the SDK is not initialised.
     */
    private val logger: AppEventsLogger by lazy { AppEventsLogger.newLogger(application) }

    /**
     * valueToSum is the event's numeric value. The caller's bundle is changed in place: the
     * currency is added before logging.
     */
    private fun log(eventName: String, valueToSum: Double, params: Bundle) {
        if (!FacebookSdk.isInitialized()) return
        // Any currency the caller put in the bundle under this key is overwritten.
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, IxdaRoUtility.getCurrencyCode())
        logger.logEvent(eventName, valueToSum, params)
    }

    /**
     * The SKU becomes the content id and the product name the description. Null strings are stored
     * as null values rather than left out.
     */
    private fun productParams(productName: String?, subCategoryName: String?, sku: String?, consumerId: String?, offerPrice: Double, imageUrl: String?) = Bundle().apply {
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, CONTENT_TYPE_PRODUCT)
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, sku)
        putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productName)
        putString("fb_content_category", subCategoryName)
        putString("consumer_id", consumerId)
        putDouble("offer_price", offerPrice)
        putString("image_url", imageUrl)
    }

    /**
     * Logs the same bundle as trackAddToCart under a different event name. price is the summed
     * value; offerPrice rides only in the bundle.
     */
    fun trackProduct(productName: String?, subCategoryName: String?, sku: String?, price: Double, consumerId: String?, offerPrice: Double, imageUrl: String?) {
        log(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, productParams(productName, subCategoryName, sku, consumerId, offerPrice, imageUrl))
    }

    fun trackAddToCart(productName: String?, subCategoryName: String?, sku: String?, price: Double, consumerId: String?, offerPrice: Double, imageUrl: String?) {
        log(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, productParams(productName, subCategoryName, sku, consumerId, offerPrice, imageUrl))
    }

    /** An order item viewed from the order tracking screen; the price comes in paise. */
    fun trackViewItem(title: String?, category: String?, sku: String?, pricePaise: Int?, cusID: String?, offerPrice: Double, color: String?) {
        // No image URL exists for an order item, so that key holds null. The shade is added
        // afterwards.
        val params = productParams(title, category, sku, cusID, offerPrice, null)
        params.putString("shade", color)
        // A null price counts as 0 paise, so the event's value comes out as zero.
        log(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, IxdaRoUtility.paiseToRupees(pricePaise ?: 0), params)
    }

    /** A wish-listed product: the offer price is sent when there is one, else the full price. */
    fun trackAddToWishlist(contentId: String?, price: Double, offerPrice: Double) {
        val params = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, CONTENT_TYPE_PRODUCT)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        }
        // An offer price of 0.0 or below falls back to the full price. For example, price 599.0
        // and offerPrice 499.0 logs 499.0; offerPrice 0.0 logs 599.0.
        log(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, if (offerPrice > 0.0) offerPrice else price, params)
    }

    fun logVirtualTryOn(productTag: String, finalPrice: Double?, salePrice: Double?, category: String, subCategory: String) {
        val params = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productTag)
            // Category and subcategory are joined with a hyphen: "Lips" and "Lipstick" give
            // "Lips-Lipstick".
            putString("fb_content_category", "$category-$subCategory")
            putDouble("sale_price", salePrice ?: 0.0)
        }
        // A null final price logs a value of 0.0, and a null sale price is stored as 0.0.
        log("VirtualTryOn", finalPrice ?: 0.0, params)
    }

    fun logInitiateCheckout(amount: Double, contents: String, contentIds: String, mobileNumber: String, numItems: Int) {
        val params = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, CONTENT_TYPE_PRODUCT)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT, contents)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentIds)
            putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems)
            putString("mobile_number", mobileNumber)
        }
        // The whole checkout amount is the event's summed value. contents and contentIds are
        // passed through as given.
        log(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, amount, params)
    }

    /** A placed order: the amount is logged as the purchase, with its contents and payment modes. */
    fun trackPurchase(amount: Double, discount: Double, contents: String, userId: String, paymentModes: String, orderNumber: String, contentIds: String, numItems: Int, extra: Any?) {
        val params = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, CONTENT_TYPE_PRODUCT)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT, contents)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentIds)
            putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems)
            putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderNumber)
            putString("payment_mode", paymentModes)
            putString("consumer_id", userId)
            putDouble("discount", discount)
            // A null extra stores null; anything else is stored as its toString text.
            putString("extra", extra?.toString())
        }
        // The check runs here because this event skips log, which holds the check for the other
        // events.
        if (!FacebookSdk.isInitialized()) return
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 199.99 stays
        // 199.99 rather than the longer binary expansion.
        logger.logPurchase(BigDecimal.valueOf(amount), IxdaRoUtility.getCurrencyInstance(), params)
    }

    fun trackPaymentFailed() {
        // The bundle still gets the currency key from log.
        log("PaymentFailed", 0.0, Bundle())
    }

    /** A completed sign-up: the user's data is set for matching, then the event is logged. */
    fun trackRegistration(name: String?, email: String?, phone: String?, gender: String?, id: String) {
        // The user id and user data are static settings of the SDK. They are set before the event
        // so that this event already carries them.
        if (!FacebookSdk.isInitialized()) return
        AppEventsLogger.setUserID(id)
        // The SDK's arguments are, in order: email, first name, last name, phone, birth date,
        // gender, city, state, zip and country. The whole name fills the first-name slot, and
        // gender goes only into the event bundle.
        AppEventsLogger.setUserData(email, name, null, phone, null, null, null, null, null, null)
        val params = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "Mobile")
            putString("gender", gender)
        }
        log(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, 0.0, params)
    }

    /** A verified user: later events carry the user's id and data. */
    fun trackUser(user: UserResponse) {
        if (!FacebookSdk.isInitialized()) return
        // A null id leaves any earlier user id in place.
        user.getUserId()?.let { AppEventsLogger.setUserID(it) }
        // Only email and phone are passed. Every other user-data field is set to null.
        AppEventsLogger.setUserData(user.email, null, null, user.phoneNumber, null, null, null, null, null, null)
    }

    fun identifyUser(userId: String) {
        if (!FacebookSdk.isInitialized()) return
        // Changes only the user id; earlier user data stays.
        AppEventsLogger.setUserID(userId)
    }
}
