/*
 * Builds Firebase Analytics event parameters from the app's product, cart and checkout data and
 * logs the events. Each public log method fills a Bundle, either directly or through
 * ParametersBuilder, and passes it to one FirebaseAnalytics handle. That handle is set when the
 * class is constructed and is shared by all instances. Cart and product-list events go through
 * priceAndDiscount and toItemBundle(s), which turn Product and Cart objects into per-item bundles.
 * Prices, discounts and the currency code from IxdaRoUtility are attached to those bundles.
 */
package com.ixdaro.ecommerce.common.firebase

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.v2.cart.models.Cart
import com.ixdaro.ecommerce.v2.product.models.Product
import com.orhanobut.logger.Logger

class Firebase(context: Application) {

    companion object {
        /**
         * The handle lives in the companion, so every Firebase instance shares it. Constructing a
         * new instance reassigns it in init. It is only read by instance methods, which cannot run
         * before some constructor has set it.
         */
        private lateinit var firebaseAnalytics: FirebaseAnalytics

        /**
         * Only spaces are replaced, and Kotlin's lowercase() uses the root locale. For example,
         * "Cart Value" becomes "cart_value" and "Virtual TryOn" becomes "virtual_tryon".
         */
        fun toParamKey(text: String) = text.replace(" ", "_").lowercase()
    }

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * Returns the price actually charged and the discount from the list price. With price "500"
     * and offerPrice "400", the result is (400.0, 100.0). A null offerPrice reads as 0.0, as does
     * an offerPrice equal to the price; both leave (price, 0.0). A null price reads as 0.0.
     */
    private fun priceAndDiscount(product: Product): Pair<Double, Double> {
        var price = product.price?.toDouble() ?: 0.0
        var discount = 0.0

        val discountedPrice = product.offerPrice?.toDouble() ?: 0.0

        val nonDiscountedPrice = price

        // A discounted price of 0.0 is treated as "no offer", so a missing offer never turns the
        // whole price into a discount.
        if (nonDiscountedPrice != discountedPrice && discountedPrice != 0.0) {
            discount = nonDiscountedPrice - discountedPrice
            price = discountedPrice
        }

        return Pair(price, discount)
    }

    fun toItemBundle(
        product: Product,
        discount: Double,
        price: Double,
        appliedPromoCode: String
    ): Bundle {
        // bundleOf picks the Bundle type from each value's runtime type. A null shade label is
        // stored as an empty string rather than a null entry.
        return bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to product.productId,
            FirebaseAnalytics.Param.ITEM_NAME to product.productName,
            FirebaseAnalytics.Param.PRICE to price,
            FirebaseAnalytics.Param.CURRENCY to IxdaRoUtility.currencyCode,
            FirebaseAnalytics.Param.QUANTITY to product.quantity,
            FirebaseAnalytics.Param.ITEM_VARIANT to (product.shadeLabel ?: ""),
            FirebaseAnalytics.Param.COUPON to appliedPromoCode,
            FirebaseAnalytics.Param.ITEM_BRAND to product.brandResponseName,
            FirebaseAnalytics.Param.DISCOUNT to discount
        )
    }

    /**
     * Produces one bundle per product, followed directly by bundles for its child products, so
     * each parent is always followed by its children in the list. Only parents go through
     * priceAndDiscount.
     */
    fun toItemBundles(products: List<Product>, appliedPromoCode: String): List<Bundle> {
        val items = mutableListOf<Bundle>()

        products.forEach { product ->
            val (price, discount) = priceAndDiscount(product)
            items.add(toItemBundle(product, discount, price, appliedPromoCode))

            if (!product.childProducts.isNullOrEmpty()) {
                product.childProducts!!.forEach {
                    // A child whose hidden flag is null counts as visible. Only an explicit true
                    // skips it. Visible children are logged at price 0.0 with no discount.
                    if (it.hidden != true) {
                        items.add(
                            toItemBundle(
                                product = it,
                                discount = 0.0,
                                price = 0.0,
                                appliedPromoCode = appliedPromoCode
                            )
                        )
                    }
                }
            }
        }

        return items
    }

    /**
     * Orders the items as cart products (with their children), then bundle products (with their
     * children), then visible free products. The optional extra product comes last. Free and extra
     * items carry price 0.0 and discount 0.0. A null product or bundleProducts list contributes
     * nothing.
     */
    fun cartToItemBundles(
        cart: Cart,
        product: Product?,
        appliedPromoCode: String
    ): Array<Bundle> {
        val items = mutableListOf<Bundle>()

        items.addAll(toItemBundles(cart.products ?: listOf(), appliedPromoCode))
        items.addAll(toItemBundles(cart.bundleProducts ?: listOf(), appliedPromoCode))

        cart.freeProducts?.forEach {
            if (it.hidden != true) {
                items.add(
                    toItemBundle(
                        product = it,
                        discount = 0.0,
                        price = 0.0,
                        appliedPromoCode = appliedPromoCode
                    )
                )
            }
        }

        if (product != null) {
            items.add(
                toItemBundle(
                    product = product,
                    discount = 0.0,
                    price = 0.0,
                    appliedPromoCode = appliedPromoCode
                )
            )
        }

        // Converted to an array because the ITEMS parameter in logViewCart is given an
        // Array<Bundle>.
        return items.toTypedArray()
    }

    fun logLogin(method: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    fun logLookViewed(itemName: String?, itemCategory: String?) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        firebaseAnalytics.logEvent("look_viewed", params)
    }

    fun logOfferApplied(
        contentType: String?,
        itemId: String?,
        offerAmount: Int,
        valid: Boolean,
        applied: Boolean
    ) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        params.putString(FirebaseAnalytics.Param.COUPON, itemId)
        // The amount arrives as an Int and is converted through IxdaRoUtility.paiseToRupees before
        // being stored as a double.
        params.putDouble(
            "offer_amount",
            IxdaRoUtility.paiseToRupees(offerAmount)
        ) //120
        params.putBoolean("Valid", valid) //true
        params.putBoolean("Applied", applied) //true
        firebaseAnalytics.logEvent("offer_applied", params)
    }

    /**
     * free_gift_with_product: User selected freebie
     * bundle_name_firebase: Bundle/ Set name
     * source (product/party/look)
     * item_variant: String = "Green"
     */
    fun logAddToCart(
        itemId: String?,
        itemName: String?,
        itemCategory: String?,
        itemVariant: String?,
        price: Double,
        quantity: Long,
        freeGift: String?,
        sourceCode: Long,
        bundleName: String?,
        itemBrand: String?
    ) {
        // VALUE is set to the unit price alone, not multiplied by quantity.
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemVariant)
        params.putDouble(FirebaseAnalytics.Param.PRICE, price)
        params.putDouble(FirebaseAnalytics.Param.VALUE, price)
        params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
        params.putString(
            FirebaseAnalytics.Param.CURRENCY,
            IxdaRoUtility.currencyCode
        )
        params.putString(FirebaseAnalytics.Param.ITEM_BRAND, itemBrand)
        // The Long is narrowed to Int before matching. Only -1 maps to "Product" and only -2 to
        // "Look". Every other value, including 0 and positive codes, maps to "Party". Because of
        // the narrowing, 4294967295L becomes -1 and is reported as "Product".
        when (sourceCode.toInt()) {
            -1 -> {
                params.putString("source", "Product")
            }

            -2 -> {
                params.putString("source", "Look")
            }

            else -> {
                params.putString("source", "Party")
            }
        }
        // The bundle name key is left out entirely when the name is null or empty, rather than
        // sent as blank.
        if (!bundleName.isNullOrEmpty()) {
            params.putString("bundle_name_firebase", bundleName)
        }
        // Only null means "no gift", so an empty freeGift string still reports true.
        params.putBoolean("free_gift_with_product", freeGift != null)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
    }

    /**
     * Logs an add to wish list.
     */
    fun logAddToWishlist(
        itemId: String?,
        itemName: String?,
        price: Double,
        itemBrand: String?,
        discount: Double
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
        bundle.putString(
            FirebaseAnalytics.Param.CURRENCY,
            IxdaRoUtility.currencyCode
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, itemBrand)
        bundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, discount)

        // The single item bundle goes inside the ITEMS array. Currency and value are repeated at
        // the event's top level, with value equal to the item price alone.
        val parameters = ParametersBuilder()
        parameters.param(FirebaseAnalytics.Param.CURRENCY, IxdaRoUtility.currencyCode)
        parameters.param(FirebaseAnalytics.Param.VALUE, price)
        parameters.param(FirebaseAnalytics.Param.ITEMS, arrayOf(bundle))

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, parameters.bundle)
    }

    /**
     * The game order screen's form: [totalAmountPaid] is the paid amount, [isUpfrontGamification]
     * whether the order was placed under the upfront-rewards game variant (sent as the purchase's
     * "upfront_gamification"); the points redeemed are the bag's applied points.
     */
    fun logPurchase(
        paymentMethod: String?,
        discount: Double?,
        orderAmount: Double?,
        totalAmountPaid: Double,
        productTitles: List<String>?,
        transactionId: String?,
        productsList: List<Product>,
        isUpfrontGamification: Boolean
    ) {
        // The points come from the shared preferences manager. If the manager is null, 0 is used.
        // The call then hands the points to the full overload, moving totalAmountPaid after
        // productsList to match that overload's parameter order.
        val points = (com.ixdaro.ecommerce.common.app.App.sharedPreferencesManager?.getAppliedGlammPoints() ?: 0).toDouble()
        logPurchase(paymentMethod, discount, orderAmount, points, productTitles, transactionId, productsList, totalAmountPaid, isUpfrontGamification)
    }

    fun logPurchase(
        paymentMethod: String?,
        discount: Double?,
        orderAmount: Double?,
        glammPointsRedeemed: Double,
        productTitles: List<String>?,
        transactionId: String?,
        productsList: List<Product>,
        totalAmountPaid: Double,
        upfrontGamification: Boolean? = null
    ) {
        val params = Bundle()
        // The key is written only when a value is given. The default null leaves it out, while
        // false is sent explicitly.
        upfrontGamification?.let { params.putBoolean("upfront_gamification", it) }
        val itemsList = ArrayList<Bundle?>()
        params.putString(
            "payment_method_firebase",
            paymentMethod
        )
        // A null discount or null order amount is sent as 0.0, so these keys are always present.
        params.putDouble(
            FirebaseAnalytics.Param.DISCOUNT,
            discount ?: 0.0
        )
        params.putDouble(
            "order_amount",
            orderAmount ?: 0.0
        )
        params.putDouble(FirebaseAnalytics.Param.VALUE, totalAmountPaid)
        params.putString(
            FirebaseAnalytics.Param.CURRENCY,
            IxdaRoUtility.currencyCode
        )
        params.putDouble(
            "glammPoints_applied",
            glammPointsRedeemed
        )

        // Titles are joined with commas and no spaces. For ["A", "B"] the result is "A,B". A null
        // or empty list omits the key.
        if (!productTitles.isNullOrEmpty()) {
            var productName: String = TextUtils.join(",", productTitles)
            params.putString("product_names", productName)
        }
        productsList.forEach {
            val mBundle = Bundle()
            mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.productName)
            mBundle.putString("product_sku", it.sku)
            mBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.brandResponseName)
            // Quantity is stored here as an Int, while logAddToCart and logRemoveFromCart store it
            // as a Long.
            mBundle.putInt(FirebaseAnalytics.Param.QUANTITY, it.quantity)
            mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.productId)
            // A null unit price leaves PRICE out of that item's bundle rather than sending 0. A
            // non-null price is converted through IxdaRoUtility.paiseToRupees.
            it.unitPrice?.let {
                mBundle.putDouble(
                    FirebaseAnalytics.Param.PRICE,
                    IxdaRoUtility.paiseToRupees(it)
                )
            }
            mBundle.putBoolean("product_is_free", it.isFreeProduct)
            itemsList.add(mBundle)
        }


        params.putString(
            FirebaseAnalytics.Param.TRANSACTION_ID,
            transactionId
        )
        params.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEM_LIST_NAME,
            itemsList
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    fun logBeginCheckout(
        cartValue: Double?,
        numberOfItems: Int?,
        gwp: Boolean?,
        pwp: Boolean?
    ) {
        val params = Bundle()
        // Null inputs become 0 or false, so all four keys always appear. After toParamKey the keys
        // are "cart_value", "number_of_items", "gwp" and "pwp".
        params.putDouble(Firebase.toParamKey("Cart Value"), cartValue ?: 0.0) //total cart value
        params.putInt(Firebase.toParamKey("Number of items"), numberOfItems ?: 0)
        params.putBoolean(Firebase.toParamKey("GWP"), gwp ?: false)
        params.putBoolean(Firebase.toParamKey("PWP"), pwp ?: false)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
    }

    fun setUserId(id: String?) {
        // The id is written to the debug log before it is handed unchanged, including null, to
        // Firebase.
        Logger.d("Set Firebase User Id : $id")
        firebaseAnalytics.setUserId(id)
    }

    fun logShared(
        content_type: String?,
        item_id: String?,
        method: String?,
        socialNetworks: String?
    ) {
        val params = Bundle()
        // The caller's arguments are renamed to the app's own keys: content type becomes
        // property_shared, item id becomes property_name, and method becomes sharing_platform.
        params.putString("property_shared", content_type) //product
        params.putString("property_name", item_id) //pink lipstick
        params.putString("sharing_platform", method) //twitter
        firebaseAnalytics.logEvent("shared", params)
    }

    fun logSignUp(method: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
    }

    fun logRemoveFromCart(
        itemId: String?,
        itemName: String?,
        itemVariant: String?,
        price: Int,
        quantity: Int,
        itemBrand: String?
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId) //999
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName) //pink lipstick
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemVariant) //green
        // The price arrives as an Int and goes through IxdaRoUtility.paiseToRupees. Quantity is
        // widened to Long so it matches the type logAddToCart uses for the same key.
        bundle.putDouble(
            FirebaseAnalytics.Param.PRICE,
            IxdaRoUtility.paiseToRupees(price)
        ) //300
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong()) //1
        bundle.putString(
            FirebaseAnalytics.Param.CURRENCY,
            IxdaRoUtility.currencyCode
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, itemBrand)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle)
    }

    fun logConfigRetry(exceptionMsg: String) {
        val bundle = Bundle()
        // Both the key "Data" and the event name are sent exactly as written. They do not go
        // through toParamKey.
        bundle.putString("Data", exceptionMsg)
        firebaseAnalytics.logEvent("ConfigRetry", bundle)
    }

    fun logScreenView(screenName: String) {
        // ParametersBuilder collects the screen name, and its bundle is what gets logged.
        val bundle = ParametersBuilder()
        bundle.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle.bundle)
    }

    fun logCategoryViewed(categoryName: String?, contentType: String?) {
        val bundle = Bundle()
        bundle.apply {
            putString("category_name", categoryName)
            putString("content_type", contentType)
        }
        firebaseAnalytics.logEvent("category_viewed", bundle)
    }

    fun logSkinAnalyserInitFailed(errorMessage: String) {
        val bundle = Bundle()
        // The device description is always attached, built from the brand, the model and the SDK
        // level of the running device.
        bundle.putString(
            Firebase.toParamKey("Device Name"),
            "Brand: ${Build.BRAND} | Model: ${Build.MODEL} | SDK: ${Build.VERSION.SDK_INT}"
        )
        // A blank error message is omitted rather than sent. The event name passes through
        // toParamKey, giving "skin_analyser_init_failed".
        if (errorMessage.isNotBlank())
            bundle.putString(
                Firebase.toParamKey("Error Message"),
                errorMessage
            )
        firebaseAnalytics.logEvent(Firebase.toParamKey("Skin Analyser Init Failed"), bundle)
    }

    fun logVirtualTryOn(
        productName: String,
        price: Double,
        offerPrice: Double,
        productCategory: String,
        productSubCategory: String
    ) {
        val bundle = Bundle()
        // Each field is added only when it carries information. Blank strings are dropped, and
        // prices of zero or below are dropped. With every argument blank or zero, the event is
        // still logged with an empty bundle.
        if (productName.isNotBlank())
            bundle.putString(Firebase.toParamKey("Product Name"), productName)
        if (price > 0.0)
            bundle.putDouble(Firebase.toParamKey("Price"), price)
        if (offerPrice > 0.0)
            bundle.putDouble(Firebase.toParamKey("Offer Price"), offerPrice)
        if (productCategory.isNotBlank())
            bundle.putString(Firebase.toParamKey("Category"), productCategory)
        if (productSubCategory.isNotBlank())
            bundle.putString(Firebase.toParamKey("Sub Category"), productSubCategory)
        firebaseAnalytics.logEvent(Firebase.toParamKey("Virtual TryOn"), bundle)
    }

    fun logViewItem(
        itemId: String?,
        itemName: String?,
        price: Double,
        itemBrand: String?,
        discount: Double
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId) //999
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName) //pink lipstick
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price) //300
        bundle.putString(
            FirebaseAnalytics.Param.CURRENCY,
            IxdaRoUtility.currencyCode
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, itemBrand)
        bundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, discount)

        // Same shape as logAddToWishlist: one item bundle inside ITEMS, with currency and value
        // repeated at the top level.
        val parameters = ParametersBuilder()
        parameters.param(FirebaseAnalytics.Param.CURRENCY, IxdaRoUtility.currencyCode)
        parameters.param(FirebaseAnalytics.Param.VALUE, price)
        parameters.param(FirebaseAnalytics.Param.ITEMS, arrayOf(bundle))

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, parameters.bundle)
    }

    fun logViewCart(
        cart: Cart,
        product: Product?,
        cartValue: Double,
        appliedPromoCode: String
    ) {
        // Item bundles come from cartToItemBundles, in its fixed product, bundle, free, extra
        // order.
        val bundles = cartToItemBundles(
            cart = cart,
            product = product,
            appliedPromoCode = appliedPromoCode
        )
        val parameters = ParametersBuilder()
        parameters.param(FirebaseAnalytics.Param.CURRENCY, IxdaRoUtility.currencyCode)
        // VALUE is the caller's cartValue. It is not recomputed from the item prices, so it can
        // differ from the sum of the bundles.
        parameters.param(FirebaseAnalytics.Param.VALUE, cartValue)
        parameters.param(FirebaseAnalytics.Param.ITEMS, bundles)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, parameters.bundle)
    }

}
