/*
 * Turns app actions into WebEngage analytics events and WebEngage user attributes. Each track
 * method builds a property map and passes it to sendEvent, which adds a User Type from the stored
 * login state and forwards the event to the SDK's Analytics handle. init must run before any track
 * call, because it creates the SharedPreferencesManager that sendEvent and the cart getters read,
 * and it fetches the Analytics handle once. The cart getters (itemsPayload, productNames and the
 * discount and amount values) re-read the stored shopping cart on every access, and
 * trackBeginCheckout combines them into one checkout event. Profile, login and registration
 * attributes go straight to WebEngage.get().user() instead of through the stored handle.
 */
package com.ixdaro.ecommerce.common.analytics

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.toDate
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.UserProfile
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.utils.Gender
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * As a Kotlin object there is one instance per process, so the two fields below are shared by
 * every caller.
 */
object WebEngageAnalytics {

    /**
     * Stays null until init runs, and while it is null, track and screenNavigated calls are
     * dropped silently through the ?. calls.
     */
    private var analytics: Analytics? = null
    /**
     * Replaced with a new manager on every init call; sendEvent asserts that it is non-null, so no
     * event may be tracked before init.
     */
    private var preferencesManager: SharedPreferencesManager? = null

    @JvmStatic
    fun init(context: Context) {
        preferencesManager = SharedPreferencesManager(context, Gson())
        // Keeps the first handle across repeated init calls, while preferencesManager is still
        // rebuilt on each call.
        if(analytics == null)
            analytics = WebEngage.get().analytics()
    }

    /**
     * Checks only analytics, but a true result also means preferencesManager is set, since init
     * assigns it on the line before.
     */
    fun getIsInitialized(): Boolean {
        return analytics != null
    }

    fun setFacebookRegistered(facebookRegistered: Boolean) {
        // Sets a user attribute directly on the WebEngage user, without the stored Analytics
        // handle and without going through sendEvent, so no User Type is added.
        WebEngage.get().user().setAttribute(
            "Facebook Registered",
            facebookRegistered
        )
    }

    fun setGooglePlusRegistered(isGoogleRegistered: Boolean) {
        WebEngage.get().user().setAttribute(
            "Google+ Registered",
            isGoogleRegistered
        )
    }

    fun loginUser(userResponse: UserResponse) {
        // The WebEngage user is identified by the id returned by getUserId.
        WebEngage.get().user().login(userResponse.getUserId())
        Logger.d("WebEngageAnalytics EventName Login --> "+userResponse.getUserId())
    }

    /** Sends the stored user's name, email, phone and gender as the WebEngage profile, then logs the user in. */
    fun updateUserProfile(userResponse: UserResponse) {
        // Gender is MALE only when the trimmed value equals "male" ignoring case; " Male " maps to
        // MALE, while null, "other" or any other string maps to FEMALE.
        val profile = UserProfile.Builder()
            .setFirstName(userResponse.firstName)
            .setLastName(userResponse.lastName)
            .setEmail(userResponse.email)
            .setPhoneNumber(userResponse.phoneNumber)
            .setGender(if (userResponse.getGender()?.trim().equals("male", true)) Gender.MALE else Gender.FEMALE)
        // The profile is set before loginUser runs, so the profile call comes first and the login
        // call second.
        WebEngage.get().user().setUserProfile(profile.build())
        loginUser(userResponse)
    }

    fun trackRegistrationCompleted(data: MutableMap<String, Any?>) {
        // The caller's map is sent as is, apart from the User Type key that sendEvent writes into
        // it.
        sendEvent("Registration Completed", data)
    }

    fun trackLoginCompleted(data: MutableMap<String, Any?>) {
        sendEvent("Login Completed", data)
    }

    fun trackVisitStarted(
        visitSource: String?,
        link: String?,
        referralCode: String?
    ) {
        // All three keys are always present, even when their values are null.
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Visit Source"] = visitSource
        propertyMap["Link"] = link
        propertyMap["Referrer Code"] = referralCode
        sendEvent("Visit Started", propertyMap)
    }

    /**
     * Does nothing: calls compile and return without sending any event.
     */
    @Deprecated("No longer used based on analytics spec shared")
    @JvmStatic
    fun trackFrequentQuestionsAnswered(questionName: String?, questionNumber: Int) {
        //No Op for handling frequentQuestions Answered
    }

    /** A drawer menu entry clicked, with where the menu was opened. */
    fun trackMenuItemClicked(itemName: String?, location: String?) {
        // Both keys are always sent, and a null value stays null in the map.
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Menu Item"] = itemName
        propertyMap["Location"] = location
        sendEvent("Menu Item Clicked", propertyMap)
    }

    /** The try-on event of old app versions; no longer sent. */
    @Deprecated("No longer used based on analytics spec shared")
    fun deprecatedNoOp(screenName: String?, productId: Int) {
    }

    fun trackPermission(isGranted: Boolean?) {
        val propertyMap = mutableMapOf<String, Any?>()
        // A null isGranted is sent as a null Contact Sync value.
        propertyMap["Contact Sync"] = isGranted
        sendEvent("Permission", propertyMap)
    }

    fun trackPageViewed(screenName: String?, entryLocation: String?) {
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Screen Name"] = screenName
        // Entry Location is left out when it is null or empty; Screen Name is always present.
        if(!entryLocation.isNullOrEmpty()) {
            propertyMap["Entry Location"] = entryLocation
        }
        sendEvent("Page Viewed", propertyMap)
    }

    fun trackLandingPageViewed(screenName: String?, landingPageName: String?) {
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Screen Name"] = screenName
        sendEvent("Landing Page Viewed", propertyMap)
    }

    fun trackSearched(
        keyword: String?,
        pageMatches: Boolean,
        productMatches: Boolean,
        lookMatches: Boolean
    ) {
        val propertyMap = mutableMapOf<String, Any?>()
        // Category Matches and Blog Matches are always false, whatever the search found.
        propertyMap["Page Matches"] = pageMatches
        propertyMap["Look Matches"] = lookMatches
        propertyMap["Product Matches"] = productMatches
        propertyMap["Category Matches"] = false
        propertyMap["Blog Matches"] = false
        // Results is true when any one of the three flags is true; for example, page false,
        // product true and look false gives true.
        propertyMap["Results"] = (pageMatches || productMatches || lookMatches)
        propertyMap["Keyword"] = keyword
        sendEvent("Searched", propertyMap)
    }

    fun trackCategoryViewed(categoryName: String?, type: String?) {
        // Both keys are always present.
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Category Name"] = categoryName
        propertyMap["Type"] = type
        sendEvent("Category Viewed", propertyMap)
    }

    fun trackProductViewed(data: MutableMap<String, Any?>) {
        sendEvent("Product Viewed", data)
    }

    fun trackProductAddedToCart(data: MutableMap<String, Any?>) {
        // Each of these wrappers forwards a map built by the caller under a fixed event name.
        sendEvent("Product Added to Cart", data)
    }

    fun trackProductRemovedFromCart(data: MutableMap<String, Any?>) {
        sendEvent("Product Removed From Cart", data)
    }

    fun trackCartViewed(data: MutableMap<String, Any?>) {
        sendEvent("Cart Viewed", data)
    }

    fun trackBeginCheckout(
        cartValue:Double?,
        numberOfItems:Int?,
        isGWP : Boolean?,
        isPWP : Boolean?
    ) {
        val propertyMap = mutableMapOf<String, Any?>()
        // A null cart value becomes 0.0, while Number of items, GWP and PWP may be sent as null.
        propertyMap["Cart Value"] = cartValue ?: 0.0
        propertyMap["Currency"] = IxdaRoUtility.getCurrencyCode()
        propertyMap["Number of items"] = numberOfItems
        propertyMap["GWP"] = isGWP
        propertyMap["PWP"] = isPWP
        // The itemsPayload getter always returns a list, never null, so Items is always set,
        // possibly to an empty list; each access walks the stored cart again.
        itemsPayload?.let {
            propertyMap["Items"] = it
        }
        // productNames is null when no name was collected, and then the Product Names key is left
        // out.
        productNames?.let {
            propertyMap["Product Names"] = it
        }
        // Cart-derived amounts are only sent when a cart is stored
        val cart = this.preferencesManager?.shoppingCartMaster?.cartData?.cart
        if (cart != null) {
            // Pre Order is true only when preOrderProducts is non-null and has at least one entry.
            val isPreOrder = cart.preOrderProducts?.isNotEmpty() ?: false
            propertyMap["Pre Order"] = isPreOrder
            // With no applied promo code, Coupon Code is sent as an empty string.
            propertyMap["Coupon Code"] = this.preferencesManager?.appliedPromoCode?.couponCode ?: ""
            // Gross and MRP amounts go through paiseToRupees, while the getters below use integer
            // division by App.currencyMultiplier.
            propertyMap["Gross Order Amount"] = IxdaRoUtility.paiseToRupees(cart.grossAmount?:0)
            propertyMap["MRP Regular Products"] = IxdaRoUtility.paiseToRupees(cart.grossAmount?:0)
            // Each getter re-reads the stored cart on its own and returns an Int already divided
            // by App.currencyMultiplier.
            propertyMap["Offer Price Discount"] = offerPriceDiscount
            propertyMap["Order Amount"] = orderAmount
            propertyMap["Additional Discount"] = freeItemQuantity
            propertyMap["Discount"] = couponDiscount
            // Sent as an empty string when no glamm points are stored.
            propertyMap["Glamm Points Applied"] = this.preferencesManager?.appliedGlammPoints ?: ""
            propertyMap["Net Order Amount"] = netOrderAmount
        }
        sendEvent("Begin Checkout", propertyMap)
    }

    fun trackProductReviewSubmitted(
        productName: String?,
        skuCode: String?,
        productCategory: String?,
        starRating: Int,
        productSubCategoryName: String?
    ) {
        // Every key is always present; string values may be null.
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Product Name"] = productName
        propertyMap["SKU Code"] = skuCode
        propertyMap["Product Category"] = productCategory
        propertyMap["Star Rating"] = starRating
        propertyMap["Product Sub-Category Name"] = productSubCategoryName
        sendEvent("Product Review Submitted", propertyMap)
    }

    @JvmStatic
    fun trackNotifyMe(data: MutableMap<String, Any?>) {
        // The caller's map is sent as is, apart from the added User Type.
        sendEvent("Notify Me", data)
    }

    @JvmStatic
    fun trackShared(
        sharedProperty: String?,
        propertyName: String?,
        platform: String?,
        isSync: Boolean?,
        contactCount: Int?,
        screenName:String?
    ) {
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Property Shared"] = sharedProperty
        propertyMap["Property Name"] = propertyName
        propertyMap["Sharing Platform"] = platform
        // Screen Name is added only when it is neither null nor empty.
        if (screenName.isNullOrEmpty().not())
            propertyMap["Screen Name"] = screenName
        // Contact Sync and Number Of Contacts are added together, only when isSync is non-null;
        // contactCount may still be null inside.
        isSync?.let {
            propertyMap["Contact Sync"] = it
            propertyMap["Number Of Contacts"] = contactCount
        }
        sendEvent("Shared", propertyMap)
    }

    fun trackSharedProperty(sharedProperty: String?, screenName: String?) {
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Property Shared"] = sharedProperty
        // The same value fills both Property Shared and Property Name, under the same Shared event
        // name that trackShared uses.
        propertyMap["Property Name"] = sharedProperty
        propertyMap["Screen Name"] = screenName
        sendEvent("Shared", propertyMap)
    }

    fun trackOrderPlaced(data: MutableMap<String, Any?>) {
        sendEvent("Order Placed", data)
    }

    fun trackCreateUgc(
        type: AnalyticsEventParams.TypeOfCommunityXoPost,
        postId: String,
        postCategory: String
    ) {
        val propertyMap = mutableMapOf<String, Any?>()
        // Keys here are lower case, unlike most other events; subcategories is always empty, tags
        // repeats the category and language is fixed to "english".
        propertyMap["type"] = type.value
        propertyMap["id"] = postId
        propertyMap["category"] = postCategory
        propertyMap["subcategories"] = ""
        propertyMap["tags"] = postCategory
        propertyMap["language"] = "english"
       sendEvent("Create UGC", propertyMap)
    }

    fun trackCommunityInteraction(
        type: AnalyticsEventParams.TypeOfActionCommunityXoPost,
        contentType: AnalyticsEventParams.TypeOfCommunityXoPost,
        postId: String,
        postCategory: String,
        platform: String?
    ) {
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["type"] = type.value
        propertyMap["id"] = postId
        propertyMap["content_type"] = contentType.value
        propertyMap["category"] = postCategory
        propertyMap["subcategories"] = ""
        propertyMap["language"] = "english"
        // Platform carries the given value only for SHARE actions; for every other action the key
        // is present with an empty string.
        propertyMap["Platform"] = if(type==AnalyticsEventParams.TypeOfActionCommunityXoPost.SHARE) platform else ""
        sendEvent("Interaction", propertyMap)
    }

    @JvmStatic
    fun trackLookViewed(name: String?, category: String?) {
        val propertyMap = mutableMapOf<String, Any?>()
        // Both keys are always present.
        propertyMap["Look Name"] = name
        propertyMap["Look Category"] = category
        sendEvent("Look Viewed", propertyMap)
    }

    fun trackOfferApplied(data: MutableMap<String, Any?>) {
        sendEvent("Offer Applied", data)
    }

    fun trackCouponApplicationFailed(data: MutableMap<String, Any?>) {
        sendEvent("Coupon Application Failed", data)
    }

    fun trackQrCodeScanned(
        qrAction: String?,
        productId: String?,
        productName: String?
    ) {
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Status"] = qrAction
        // A null productId is left out, but an empty one is still sent.
        if(productId != null) {
            propertyMap["Product ID"] = productId
        }
        // Product Name is left out when it is null or empty.
        if(!productName.isNullOrEmpty()) {
            propertyMap["Product Name"] = productName
        }
        sendEvent("QR Code Scanned", propertyMap)
    }

    fun trackInviteCodeSubmitted(
        productId: String?,
        inviteCode: String?,
        errorMsg: String?,
        success: Boolean
    ) {
        val propertyMap = mutableMapOf<String, Any?>()
        // Product Id is always present, possibly null; the error message and the invite code are
        // added only when non-empty.
        propertyMap["Product Id"] = productId
        if (!errorMsg.isNullOrEmpty()) {
            propertyMap["Error Message"] = errorMsg
        }
        if(!inviteCode.isNullOrEmpty()) {
            propertyMap["Invite Code"] = inviteCode
        }
        propertyMap["Success Response"] = success
        sendEvent("Invite Code Submitted", propertyMap)
    }

    fun trackVirtualTryOn(
        name: String?,
        skuCode: String?,
        shadeName: String?,
        price: Double
    ){
        val propertyMap = mutableMapOf<String, Any?>()
        // Price is a non-null Double, so Product Price is always a number.
        propertyMap["Product Name"] = name
        propertyMap["Product SKU"] = skuCode
        propertyMap["Shade"] = shadeName
        propertyMap["Product Price"] = price
        sendEvent("Virtual Try On", propertyMap)
    }

    fun trackShoppableContentViewed(
        type: String,
        productsTagged: String,
        tags: String
    ) {
        val propertyMap = mutableMapOf<String, Any?>()
        // All three parameters are non-null, so every key carries a string.
        propertyMap["Type"] = type
        propertyMap["Products Tagged"] = productsTagged
        propertyMap["Tags"] = tags
        sendEvent("Shoppable Content Viewed", propertyMap)
    }

    fun trackCollectionViewed(data: MutableMap<String, Any?>) {
        sendEvent("Collection Viewed", data)
    }

    @JvmStatic
    fun trackScreenNavigated(screenNavigated: String) {
        // One navigation produces two SDK calls: a screenNavigated call and a Page Viewed event
        // with no Entry Location, because null is passed.
        analytics?.screenNavigated(screenNavigated)
        Logger.d("WebEngageAnalytics EventName screenNavigated --> "+screenNavigated)
        trackPageViewed(screenNavigated, null)
    }

    @JvmStatic
    fun trackGlammPointsCredited(
        source: String?,
        productId: String?,
        productName: String?,
        points: Int
    ) {
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Source"] = source
        // Product Id is always present, possibly null, while Product Name is added only when
        // non-empty.
        propertyMap["Product Id"] = productId
        if(productName.isNullOrEmpty().not())
            propertyMap["Product Name"] = productName
        propertyMap["glammPOINTS"] = points
        sendEvent("glammPOINTS Credited", propertyMap)
    }

    private fun sendEvent(eventName: String, propertyMap: MutableMap<String, Any?>) {
        // Every event carries whether the user is logged in
        propertyMap["User Type"] = if (preferencesManager!!.isLoggedIn) "Member" else "Guest"
        // The logged JSON already includes User Type and is written even when analytics is null.
        Logger.d("WebEngageAnalytics EventName : $eventName  --> "+Gson().toJson(propertyMap))
        // If init has not set analytics, the event is logged but not sent.
        analytics?.track(eventName, propertyMap)
    }

    /**
     * Builds one map per line item in a fixed order: cart products each followed by their unpaid
     * free products, then pre-order products the same way, then cart-level free products, then the
     * promo product. Only free products marked isFreeProduct are included.
     */
    val itemsPayload: List<MutableMap<String, Any?>>?
        get() {
            // For example, product A with free items B (isFreeProduct true) and C (false),
            // pre-order D, cart-level free E and a stored promo product P give rows A, B, D, E and
            // P, in that order.
            val items = ArrayList<MutableMap<String, Any?>>()
            val cart = preferencesManager?.shoppingCartMaster?.cartData?.cart
            cart?.products?.let {
                if (it.isEmpty().not()) {
                    // Each paid line gets Product Is Free false and comes just before its own
                    // flagged free items.
                    it.forEach { product ->
                        val productItem = mutableMapOf<String, Any?>()
                        productItem["Product Name"] = product.prodName
                        productItem["Product SKU"] = product.sku
                        productItem["Product Quantity"] = product.quantity
                        productItem["Product ID"] = product.productId
                        productItem["Product Price"] = product.price
                        productItem["Offer Price"] = product.offerPrice
                        productItem["Product Is Free"] = false
                        items.add(productItem)
                        // A null or empty freeProducts list adds nothing after its parent row.
                        product.freeProducts?.let { freeProducts ->
                            if (freeProducts.isEmpty().not()) {
                                freeProducts.forEach {
                                    if (it.isFreeProduct) {
                                        val freeProduct = mutableMapOf<String, Any?>()
                                        freeProduct["Product Name"] = it.prodName
                                        freeProduct["Product SKU"] = it.sku
                                        freeProduct["Product Quantity"] = it.quantity
                                        freeProduct["Product ID"] = it.productId
                                        freeProduct["Product Price"] = it.price
                                        freeProduct["Offer Price"] = it.offerPrice
                                        freeProduct["Product Is Free"] = true
                                        items.add(freeProduct)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            cart?.preOrderProducts?.let {
                if (it.isEmpty().not()) {
                    // Same row shape as the regular products, so pre-order lines cannot be told
                    // apart from them in this payload.
                    it.forEach { product ->
                        val productItem = mutableMapOf<String, Any?>()
                        productItem["Product Name"] = product.prodName
                        productItem["Product SKU"] = product.sku
                        productItem["Product Quantity"] = product.quantity
                        productItem["Product ID"] = product.productId
                        productItem["Product Price"] = product.price
                        productItem["Offer Price"] = product.offerPrice
                        productItem["Product Is Free"] = false
                        items.add(productItem)
                        product.freeProducts?.let { freeProducts ->
                            if (freeProducts.isEmpty().not()) {
                                freeProducts.forEach {
                                    if (it.isFreeProduct) {
                                        val freeProduct = mutableMapOf<String, Any?>()
                                        freeProduct["Product Name"] = it.prodName
                                        freeProduct["Product SKU"] = it.sku
                                        freeProduct["Product Quantity"] = it.quantity
                                        freeProduct["Product ID"] = it.productId
                                        freeProduct["Product Price"] = it.price
                                        freeProduct["Offer Price"] = it.offerPrice
                                        freeProduct["Product Is Free"] = true
                                        items.add(freeProduct)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Cart-level free products carry no parent row and are filtered by isFreeProduct like
            // the nested ones.
            cart?.freeProducts?.let {
                if (it.isEmpty().not()) {
                    it.forEach {
                        if (it.isFreeProduct) {
                            val freeProduct = mutableMapOf<String, Any?>()
                            freeProduct["Product Name"] = it.prodName
                            freeProduct["Product SKU"] = it.sku
                            freeProduct["Product Quantity"] = it.quantity
                            freeProduct["Product ID"] = it.productId
                            freeProduct["Product Price"] = it.price
                            freeProduct["Offer Price"] = it.offerPrice
                            freeProduct["Product Is Free"] = true
                            items.add(freeProduct)
                        }
                    }
                }
            }

            // The promo product is added only when a cart is stored, with its quantity fixed at 1
            // and Product Is Free true.
            if (cart != null) {
                val promoProduct = preferencesManager?.promoCodeProduct
                if (promoProduct != null) {
                    val freeProduct = mutableMapOf<String, Any?>()
                    freeProduct["Product Name"] = promoProduct.name
                    freeProduct["Product SKU"] = promoProduct.sku
                    freeProduct["Product Quantity"] = 1
                    freeProduct["Product ID"] = promoProduct.id
                    freeProduct["Product Price"] = promoProduct.price
                    freeProduct["Offer Price"] = promoProduct.offerPrice
                    freeProduct["Product Is Free"] = true
                    items.add(freeProduct)
                }
            }

            // An empty list is returned when there is no cart or nothing qualifies.
            return items
        }

    /**
     * Follows the same order and isFreeProduct rule as itemsPayload, joined with commas; a missing name
     * becomes an empty string, so two commas can sit side by side.
     */
    val productNames: String?
        get() {
            val productNames = ArrayList<String>()
            val cart = preferencesManager?.shoppingCartMaster?.cartData?.cart
            cart?.products?.let {
                if (it.isEmpty().not()) {
                    it.forEach {
                        productNames.add(it.prodName?:"")
                        it.freeProducts?.let { freeProducts ->
                            if (freeProducts.isEmpty().not()) {
                                freeProducts.forEach {
                                    if (it.isFreeProduct) {
                                        productNames.add(it.prodName?:"")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            cart?.preOrderProducts?.let {
                if (it.isEmpty().not()) {
                    it.forEach {
                        productNames.add(it.prodName?:"")
                        it.freeProducts?.let { freeProducts ->
                            if (freeProducts.isEmpty().not()) {
                                freeProducts.forEach {
                                    if (it.isFreeProduct) {
                                        productNames.add(it.prodName?:"")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            cart?.freeProducts?.let {
                if (it.isEmpty().not()) {
                    it.forEach {
                        if (it.isFreeProduct) {
                            productNames.add(it.prodName?:"")
                        }
                    }
                }
            }

            if (cart != null) {
                val promoProduct = preferencesManager?.promoCodeProduct
                if (promoProduct != null) {
                    productNames.add(promoProduct.name?:"")
                }
            }

            // Names are joined with a bare comma, for example "A,B,D,E,P"; no names gives null
            // rather than an empty string.
            return if (productNames.isNotEmpty()) TextUtils.join(",", productNames) else null
        }

    /**
     * The user discount is truncated to an Int and then divided with integer division, so any
     * remainder below one App.currencyMultiplier unit is dropped; with no discount this is 0.
     */
    val couponDiscount: Int?
        get() {
            // For example, a userDiscount of 12345.9 becomes 12345, and with a multiplier of 100
            // the result is 123.
            return (preferencesManager?.shoppingCartMaster?.cartData?.userSpecificDiscount?.userDiscount?.toInt()
                ?: 0) / App.currencyMultiplier
        }

    /**
     * Sums over regular and pre-order products, skipping any product whose mrp or sellingPrice is
     * null; the total is divided by App.currencyMultiplier with integer division.
     */
    val offerPriceDiscount: Int?
        get() {
            // Running total across both product lists, divided only once at the end.
            var offerPriceItems = 0
            val cart = preferencesManager?.shoppingCartMaster?.cartData?.cart
            cart?.products?.let {
                if (it.isEmpty().not()) {
                    it.forEach {
                        if (it.mrp != null && it.offerPrice != null) {
                            offerPriceItems += (it.mrp!! - it.offerPrice!! * it.quantity)
                        }
                    }
                }
            }

            cart?.preOrderProducts?.let {
                if (it.isEmpty().not()) {
                    it.forEach {
                        if (it.mrp != null && it.offerPrice != null) {
                            offerPriceItems += (it.mrp!! - it.offerPrice!! * it.quantity)
                        }
                    }
                }
            }

            // A zero total returns 0 directly, and any other total goes through integer division,
            // which in Kotlin truncates toward zero.
            return if (offerPriceItems != 0) (offerPriceItems / App.currencyMultiplier) else 0
        }

    val freeItemQuantity: Int?
        get() {
            // Adds freeQuantity, not quantity, and only for entries flagged isFreeProduct; a null
            // freeQuantity adds 0.
            var freeItemQuantity = 0
            val cart = preferencesManager?.shoppingCartMaster?.cartData?.cart
            cart?.products?.let {
                if (it.isEmpty().not()) {
                    it.forEach {
                        it.freeProducts?.let { freeProducts ->
                            if (freeProducts.isEmpty().not()) {
                                freeProducts.forEach {
                                    if (it.isFreeProduct) {
                                        // Free items nested under regular products, pre-order
                                        // products and the cart itself all add to the same
                                        // counter.
                                        freeItemQuantity += (it.freeQuantity ?: 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            cart?.preOrderProducts?.let {
                if (it.isEmpty().not()) {
                    it.forEach {
                        it.freeProducts?.let { freeProducts ->
                            if (freeProducts.isEmpty().not()) {
                                freeProducts.forEach {
                                    if (it.isFreeProduct) {
                                        freeItemQuantity += (it.freeQuantity ?: 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            cart?.freeProducts?.let {
                if (it.isEmpty().not()) {
                    it.forEach {
                        if (it.isFreeProduct) {
                            freeItemQuantity += (it.freeQuantity ?: 0)
                        }
                    }
                }
            }

            val promoProduct = preferencesManager?.promoCodeProduct
            if (promoProduct != null) {
                freeItemQuantity += (promoProduct.mrp ?: 0)
            }

            // Integer division, so any remainder below one multiplier unit is dropped.
            return freeItemQuantity / App.currencyMultiplier
        }

    val orderAmount: Int?
        get() {
            var valueWithoutOfferPrice = 0
            val cart = preferencesManager?.shoppingCartMaster?.cartData?.cart
            // With no cart or a null grossAmount, the result stays 0, and the discount is not
            // subtracted either.
            cart?.grossAmount?.let {
                // For example, a gross of 50000 and a discount of 5000 with a multiplier of 100
                // give (50000 - 5000) / 100 = 450.
                valueWithoutOfferPrice = it.toInt()
                valueWithoutOfferPrice -= (preferencesManager?.shoppingCartMaster?.cartData?.userSpecificDiscount?.userDiscount?.toInt()?:0)
            }
            return valueWithoutOfferPrice/ App.currencyMultiplier
        }

    val netOrderAmount: Int?
        get() {
            var netOrderAmount = 0
            val cart = preferencesManager?.shoppingCartMaster?.cartData?.cart
            // Stays 0 when the cart or its shippingCharges is null; otherwise the truncated user
            // discount is subtracted before the integer division.
            cart?.shippingCharges?.let {
                netOrderAmount = it.toInt()
                netOrderAmount -= (preferencesManager?.shoppingCartMaster?.cartData?.userSpecificDiscount?.userDiscount?.toInt()?:0)
            }
            return netOrderAmount/ App.currencyMultiplier
        }

    fun trackDashboardViewed(
        userDayOfCycle: String,
        fertileWindowStart: LocalDateTime,
        fertileWindowEnd: LocalDateTime,
        nextPeriodOn: LocalDateTime,
        ovulationDay: LocalDateTime
    ) {
        // User Day of Cycle is added before the try, so it is sent even if a date conversion
        // fails.
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["User Day of Cycle"] = userDayOfCycle
        // If any conversion throws, the exception is logged, the date keys after it are missing
        // and the event is still sent.
        try {
            // The LocalDateTime is read in the device's default zone before it becomes an instant;
            // for example, 10:00 on a device at UTC+05:30 is the instant 04:30 UTC.
            propertyMap["Fertile Window Start"] = fertileWindowStart.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toInstant().toDate()
            propertyMap["Fertile Window End"] = fertileWindowEnd.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toInstant().toDate()
            propertyMap["Next Period On"] = nextPeriodOn.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toInstant().toDate()
            propertyMap["Ovulation Day"] = ovulationDay.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toInstant().toDate()
        } catch (throwable: Throwable) {
            ExceptionLogger.logException(throwable)
        }
        sendEvent("Dashboard Viewed", propertyMap)
    }

    fun trackGoalQuestionAnswered(answerLabel: String) {
        val propertyMap = mutableMapOf<String, Any?>()
        // The answer label is sent as given under the Goals key.
        propertyMap["Goals"] = answerLabel
        sendEvent("Goal Question Answered", propertyMap)
    }

    fun trackGoalQuestionViewed(listOfChoices: List<String>) {
        val propertyMap = mutableMapOf<String, Any?>()
        // Choices are joined with a comma and a space, so ["Fitness", "Sleep"] becomes "Fitness,
        // Sleep" and an empty list becomes an empty string.
        propertyMap["Goals"] = listOfChoices.joinToString(", ")
        sendEvent("Goal Question Viewed", propertyMap)
    }

    fun trackQuestionAnswered(questionTitle: String, questionNumber: Int, questionAnswer: String) {
        val propertyMap = mutableMapOf<String, Any?>()
        // All three values are non-null and are sent as given.
        propertyMap["Question Name"] = questionTitle
        propertyMap["Question Number"] = questionNumber
        propertyMap["Question Answer"] = questionAnswer
        sendEvent("Question Answered", propertyMap)
    }

    fun trackQuestionViewed(questionTitle: String, questionNumber: Int) {
        val propertyMap = mutableMapOf<String, Any?>()
        propertyMap["Question Name"] = questionTitle
        propertyMap["Question Number"] = questionNumber
        sendEvent("Question Viewed", propertyMap)
    }

    fun trackPeriodTrackerFormFilled(status: Boolean) {
        val propertyMap = mutableMapOf<String, Any?>()
        // The flag is sent as text: true gives "Completed" and false gives "Error".
        propertyMap["Status"] = if(status) "Completed" else "Error"
        sendEvent("Period Tracker Form Filled", propertyMap)
    }
}
