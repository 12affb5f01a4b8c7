/*
 * Sends product-view and add-to-cart events through FacebookAnalytics extensions for the product
 * details screen. Only trackProductView and trackAddToBagProduct build the event arguments: the
 * caller's name strings, the product's sku, prices and image value, and a consumer id that depends
 * on login state in SharedPreferencesManager. Every other function here forwards to one of those
 * two without price overrides. Login state is read when each event is sent, so the consumer id
 * matches the state at that moment.
 */
package com.ixdaro.ecommerce.product.productdetails

import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * Each price is resolved on its own, so a caller can pass productPrice 499.0 while the offer price
 * still comes from the product.
 */
fun FacebookAnalytics.trackProductView(
    product: Product, subCategoryName: String, productName: String, mPrefs: SharedPreferencesManager,
    productPrice: Double? = null, productOfferPrice: Double? = null
) {
    // Explicit prices win; otherwise product paise are converted to rupees, with 0 when absent.
    // The consumer id is sent only when logged in, else empty.
    trackProduct(
        productName,
        subCategoryName,
        product.sku,
        productPrice ?: IxdaRoUtility.paiseToRupees(product.priceValueOrNull ?: 0),
        (if (mPrefs.isLoggedIn()) mPrefs.consumerId else null) ?: "",
        productOfferPrice ?: IxdaRoUtility.paiseToRupees(product.offerPrice ?: 0),
        product.attributeImageValue ?: ""
    )
}

/**
 * Differs from trackProductView only in calling trackAddToCart, so a change to how values are
 * resolved must be made in both functions.
 */
fun FacebookAnalytics.trackAddToBagProduct(
    product: Product, subCategoryName: String, productName: String, mPrefs: SharedPreferencesManager,
    productPrice: Double? = null, productOfferPrice: Double? = null
) {
    // Same values as trackProductView, sent as an add to cart.
    trackAddToCart(
        productName,
        subCategoryName,
        product.sku,
        productPrice ?: IxdaRoUtility.paiseToRupees(product.priceValueOrNull ?: 0),
        (if (mPrefs.isLoggedIn()) mPrefs.consumerId else null) ?: "",
        productOfferPrice ?: IxdaRoUtility.paiseToRupees(product.offerPrice ?: 0),
        product.attributeImageValue ?: ""
    )
}

// The add-to-cart and product-view forms the screens import from here: each sends the product as
// trackAddToBagProduct or trackProductView does.
fun FacebookAnalytics.logAddToCart(product: Product, subCategoryName: String, productName: String, mPrefs: SharedPreferencesManager) =
    trackAddToBagProduct(product, subCategoryName, productName, mPrefs)

/**
 * A null subCategoryName is sent as an empty string rather than being rejected.
 */
fun FacebookAnalytics.logFacebookAddToCart(product: Product, subCategoryName: String?, productName: String, mPrefs: SharedPreferencesManager) =
    trackAddToBagProduct(product, subCategoryName ?: "", productName, mPrefs)

/**
 * parentCategoryId and productId fill the subcategory and product-name slots as they stand, with
 * no lookup.
 */
fun FacebookAnalytics.logAddToCartEvent(product: Product, parentCategoryId: String, productId: String, sharedPreferencesManager: SharedPreferencesManager) =
    trackAddToBagProduct(product, parentCategoryId, productId, sharedPreferencesManager)

/**
 * Forwards its arguments unchanged, with prices taken from the product.
 */
fun FacebookAnalytics.trackFacebookAddToCart(product: Product, subCategoryName: String, productName: String, mPrefs: SharedPreferencesManager) =
    trackAddToBagProduct(product, subCategoryName, productName, mPrefs)

fun FacebookAnalytics.sendAddToCartEvent(product: Product, subCategoryName: String, productName: String, mPrefs: SharedPreferencesManager) =
    trackAddToBagProduct(product, subCategoryName, productName, mPrefs)

fun FacebookAnalytics.logFacebookProductView(product: Product, subCategoryName: String, productName: String, mPrefs: SharedPreferencesManager) =
    trackProductView(product, subCategoryName, productName, mPrefs)

fun FacebookAnalytics.logProductView(product: Product, subCategoryName: String, productName: String, mPrefs: SharedPreferencesManager) =
    trackProductView(product, subCategoryName, productName, mPrefs)

/**
 * Like logFacebookProductView and logProductView, forwards unchanged, so all three send identical
 * events.
 */
fun FacebookAnalytics.trackProductDetailsView(product: Product, subCategoryName: String, productName: String, mPrefs: SharedPreferencesManager) =
    trackProductView(product, subCategoryName, productName, mPrefs)
