/*
 * Builds the cart requests sent through V2RemoteDataStore and turns the cart response into a flat
 * list of CartItemNew entries plus an order summary of PaymentItems. Most cart fetches go through
 * fetchCartMaster, which fills the request map from SharedPreferencesManager (identifier, coupon,
 * glamm points and ignored auto-apply coupons). Most remote calls here subscribe on the io
 * scheduler and deliver on the Android main thread. The function from createCartMapper appends
 * items in a fixed order and, when its flag is set, calls updatePaymentItems, which rebuilds the
 * shared paymentItems list. The couponApplied and glammPointsApplied flags are instance state:
 * getDiscountAmount writes them, and updatePaymentItems reads them right after its two discount
 * lookups.
 */
package com.ixdaro.ecommerce.domain

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.payment.PaymentItem
import com.ixdaro.ecommerce.common.payment.Type
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.product.cart2.CartBucketData
import com.ixdaro.ecommerce.product.cart2.CartItemNew
import com.ixdaro.ecommerce.product.cart2.SubscriptionType
import com.ixdaro.ecommerce.product.cart2.WidgetOnCartType
import com.ixdaro.ecommerce.product.cart2.toWidgetOnCartType
import com.ixdaro.ecommerce.product.checkout.CheckoutFragmentPresenter
import com.ixdaro.ecommerce.product.checkout.PaymentItemTypeIndex
import com.ixdaro.ecommerce.v2.cart.models.CartDataResponse
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.CommissionResponse
import com.ixdaro.ecommerce.v2.cart.models.DSBucketUpsellRequest
import com.ixdaro.ecommerce.v2.cart.models.DSUpsellResponse
import com.ixdaro.ecommerce.v2.cart.models.FreeProductsOnProductsResponse
import com.ixdaro.ecommerce.v2.cart.models.SubscriptionResponse
import com.ixdaro.ecommerce.v2.product.models.HasShadesResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.widget.WidgetResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Injected use case that holds mutable state (the two applied flags and the payment item list), so
 * its results depend on calls made earlier on the same instance.
 */
class GetCartUseCase @Inject constructor(
        private val mPrefs: SharedPreferencesManager,
        private val v2RemoteDataStore: V2RemoteDataStore,
        private val firebaseRemoteConfig : FirebaseRemoteConfig
) {

    /**
     * Written by setCouponApplied and by getDiscountAmount(COUPON); decides whether
     * updatePaymentItems adds a coupon discount entry.
     */
    private var couponApplied: Boolean = false
    /**
     * Written by setGlammPointsApplied and by getDiscountAmount(GLAMMPOINT); decides whether
     * updatePaymentItems adds a glamm points entry.
     */
    private var glammPointsApplied: Boolean = false
    /**
     * Order summary rebuilt from scratch by each updatePaymentItems call; getPaymentItems returns
     * this same list object.
     */
    private val paymentItems: MutableList<PaymentItem> = mutableListOf()

    /**
     * Adds data to the receiver list and does nothing when the receiver is null. Callers pass the
     * PaymentItemTypeIndex index of the entry being added.
     */
    private fun <T> MutableList<T>?.addInOrder(index: Int, data: T) {
        var count = 0
        while (count < paymentItems.size
                && PaymentItemTypeIndex.fromType(paymentItems[count].type).index <= index) {
            count++
        }
        this?.add(data)
    }

    /** The cart without its invalid or out-of-stock lines. */
    fun removeInvalidProducts(fetchForAllNonGiftProducts: Boolean): Single<CartMasterResponse> =
        v2RemoteDataStore.removeInvalidProducts(HashMap<String, Any>().apply {
            // The consumer id is preferred; a guest's hash is the fallback, and an empty string is
            // sent when neither is stored.
            this["identifier"] = mPrefs.consumerId ?: mPrefs.hash ?: ""
            // A missing stored coupon is sent as an empty string rather than left out of the map.
            this["coupon"] = mPrefs.cartCouponCode ?: ""
            // Stored applied points go to the server so it can keep them on the cleaned cart.
            this["maxGlammPoints"] = mPrefs.appliedGlammPoints
        }, fetchForAllNonGiftProducts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** The cart again; with [shouldVerifyCoupon] the applied coupon goes with it, so the server re-checks it. */
    fun useCheckoutWrapper(shouldVerifyCoupon: Boolean): Single<CartMasterResponse> =
        fetchCartMaster(
            couponCode = if (shouldVerifyCoupon) mPrefs.getAppliedCouponCode() ?: mPrefs.cartCouponCode ?: "" else "",
            fetchForAllNonGiftProducts = true
        )

    /** Products priced at least [amount] (paise): what would take the cart to free shipping. */
    fun getUpsellProducts(amount: Int?): Single<ProductResponse> =
        v2RemoteDataStore.getProductsAbovePrice(amount ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same request as the default fetchCartMaster but flagged as checkout; coupon and points still
     * come from preferences.
     */
    fun fetchCart(fetchForAllNonGiftProducts: Boolean): Single<CartMasterResponse>{
        return fetchCartMaster(isCheckout = true, fetchForAllNonGiftProducts = fetchForAllNonGiftProducts)
    }

    /**
     * Overwritten whenever getDiscountAmount(COUPON) runs, so a value set here holds only until
     * the next order summary rebuild.
     */
    fun setCouponApplied(isApplied: Boolean) {
        couponApplied = isApplied
    }

    /**
     * Overwritten whenever getDiscountAmount(GLAMMPOINT) runs, as happens in updatePaymentItems.
     */
    fun setGlammPointsApplied(isApplied: Boolean) {
        glammPointsApplied = isApplied
    }

    /**
     * Default arguments are read from preferences at call time, so callers that omit couponCode or
     * maxGlammPoints get the currently stored values.
     */
    fun fetchCartMaster(
            couponCode: String = mPrefs.cartCouponCode ?: "",
            maxGlammPoints: Double? = mPrefs.appliedGlammPoints.toDouble(),
            isCheckout: Boolean = false,
            isOffersApplied: Boolean = false,
            fetchForAllNonGiftProducts: Boolean,
            fetchAvailabeProduct: Boolean = true,
            pincode: String? = null,
            cityId: Int? = null
            ): Single<CartMasterResponse> {
        // Auto-apply coupons the user removed are stored as one comma-separated string; "A,B"
        // becomes ["A","B"], and a blank value gives an empty list so the key is left out.
        val couponIgnoreFinalList = if (mPrefs.removedAutoApplyCouponCode.isNotBlank()) {
            mPrefs.removedAutoApplyCouponCode.split(",")
        } else {
            listOf()
        }
        return  v2RemoteDataStore.callCheckout(HashMap<String, Any>().apply {
            // Same identifier fallback as removeInvalidProducts: consumer id, then hash, then
            // empty string.
            this["identifier"] = mPrefs.consumerId ?: mPrefs.hash ?: ""
            this["coupon"] = couponCode
            // A null point count is sent as 0.
            this["maxGlammPoints"] = maxGlammPoints ?: 0
            pincode?.let {
                // A blank pincode is not sent at all, so the request carries no pincode rather
                // than an empty one.
                if (!it.isNullOrBlank()) {
                    this["pincode"] = it
                }
            }
            // cityId is added only when given; fetchCartForCity is the caller here that sets it.
            cityId?.let {
                this["cityId"] = it
            }
            // The ignore list is added only when it has entries, so the server never receives an
            // empty ignoreDiscountCode list.
            if (couponIgnoreFinalList.isNotEmpty()) {
                this["ignoreDiscountCode"] = couponIgnoreFinalList
            }
            // True only when a non-blank coupon is sent; an empty coupon, as from
            // useCheckoutWrapper(false), turns the message off.
            this["showAutoApplyInvalidCouponMessage"] = !couponCode.isBlank()
        }, isCheckout, isOffersApplied, fetchForAllNonGiftProducts, fetchAvailabeProduct)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun applyCoupon(
        couponCode: String,
        isOffersApplied: Boolean = false,
        fetchForAllNonGiftProducts: Boolean,
        fetchAvailabeProduct: Boolean = true,
        setAutoApplyCoupon: Boolean = false
    ): Single<CartMasterResponse> {
        // Delegates to fetchCartMaster, so the scheduler setup and the request fields are the same
        // as for any cart fetch.
        return fetchCartMaster(couponCode = couponCode,
            isOffersApplied = isOffersApplied,
            fetchForAllNonGiftProducts = fetchForAllNonGiftProducts,
            fetchAvailabeProduct = fetchAvailabeProduct)
            .doOnSuccess {
                if(setAutoApplyCoupon) {
                    // Marks the coupon as auto-applied only if the server's user-specific discount
                    // carries the same code, compared without case; a null server code compares
                    // unequal and stores false.
                    mPrefs.isCouponAutoApplied = it.data?.userSpecificDiscount?.couponCode.equals(couponCode, ignoreCase = true)
                }
            }
    }

    /**
     * isCheckout is not sent to the server here; it goes only to createCartMapper as its
     * isOffersApplied flag.
     */
    fun getCartItems(
        isCheckout: Boolean = false,
        fetchForAllNonGiftProducts: Boolean,
        pincode: String? = null,
        cityId: Int? = null
    ): Single<List<CartItemNew>> {
        // The cart is fetched with the stored coupon and points, then mapped into items;
        // subscribeOn and observeOn are set again on the mapped chain.
        return fetchCartMaster(fetchForAllNonGiftProducts = fetchForAllNonGiftProducts,
                pincode = pincode,
                cityId = cityId)
                .map(createCartMapper(isCheckout))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns a function, so the mapping runs each time the Single emits; items are appended in
     * the order of the steps below, and that order is the order of the returned list.
     */
    fun createCartMapper(isOffersApplied: Boolean): Function<CartMasterResponse, List<CartItemNew>> {
        // The mapper also mutates the response: it sets parentProductId, giftNumber and free
        // product fields on products, and filters combo children.
        return Function { cart ->
            val itemList: MutableList<CartItemNew> = mutableListOf()
            // Filled only in the offers branch and added after a header entry near the end.
            val giftList: MutableList<CartItemNew> = mutableListOf()
            // Filled only in the non-offers branch and added right after the combos and bundles.
            val recommendedList: MutableList<CartItemNew> = mutableListOf()

            // When the cart carries next-order-discount subscription details, their entry is
            // always the first item in the list.
            val subscriptionType =
                cart.data?.subscriptionDetails?.findSubscriptionType()
            if(subscriptionType == SubscriptionType.NEXT_ORDER_DISCOUNT) {
                val subscriptionDetails = cart.data?.subscriptionDetails
                // The cart's redeemablePoints is passed as the subscription discount total for
                // that entry.
                val totalSubscriptionDiscount = cart.data?.cart?.redeemablePoints
                itemList.add(
                    CartItemNew(
                        type = 30,
                        subscriptionDetails = subscriptionDetails,
                        totalSubscriptionDiscountOnCart = totalSubscriptionDiscount
                    )
                )
            }
            // The discount banner logic below runs only in offers mode.
            if (isOffersApplied) {
                // The cart's plain products list, without combos or bundles, is checked against
                // the free item ids.
                val currentQualifyingCartValue = cart.data?.cart?.products ?: mutableListOf()
                // Starts true, so a cart with no plain products or no free products keeps the
                // discount banner eligible.
                var isCurrentCartValueFulfillsTheNextCartFreeGwpSlab = true
                val freebees = cart.data?.discounts?.cartDiscount?.discountValue?.freeProducts
                if (currentQualifyingCartValue.isNotEmpty() && freebees != null) {
                    val freeItemIds = freebees.ids ?: mutableListOf()
                    if (freeItemIds.isNotEmpty()) {
                        // A null type becomes blank, which is handled the same as "id": matching
                        // by SKU.
                        val freebieType = freebees.type ?: ""
                        val isGWPUsingProductTag = if (freebieType.isNotBlank()) {
                            when {
                                // Exact, case-sensitive match: "productTag" compares each
                                // product's productTag, any other value compares its SKU.
                                freebieType.equals("productTag", ignoreCase = false) -> true
                                freebieType.equals("id", ignoreCase = false) -> false
                                else -> false
                            }
                        } else {
                            false
                        }
                        // Only the last product/id pair decides the result
                        for (item in currentQualifyingCartValue) {
                            for (gwpProduct in freeItemIds) {
                                isCurrentCartValueFulfillsTheNextCartFreeGwpSlab =
                                    !(if (isGWPUsingProductTag) item.productTag == gwpProduct else item.sku == gwpProduct)
                            }
                        }
                    }
                }


                //Setting CartDiscountResponse
                if (cart.data?.discounts != null && isCurrentCartValueFulfillsTheNextCartFreeGwpSlab) {
                    // A reached cart discount takes precedence; the next-slab message is
                    // considered only when cartDiscount is null.
                    if (cart.data?.discounts?.cartDiscount != null) {
                        //Case 1 If cart value exceeded free item slab value
                        itemList.add(
                            CartItemNew(type = 16,
                                cartDiscount = cart.data?.discounts?.cartDiscount,
                                message = cart.data?.discounts?.cartDiscount?.cms?.firstOrNull()?.content?.message ?: "You are eligible for free makeup!" )
                        )
                    } else if (cart.data?.discounts?.nextCartDiscount != null) {
                        //Case 2 If cart value not reached the minimum slab value
                        if (cart.data?.discounts?.netAmountCartDiscounts != null
                                && cart.data?.cart?.products?.size == 0) {
                            // Distance to the next slab in paise, e.g. a 50000 netAmount rule with
                            // 35000 already counted gives 15000 more to spend. A null on either
                            // side is treated as 0.
                            val spendMoreAmount =
                                (cart.data?.discounts?.nextCartDiscount?.systemRules?.netAmount
                                        ?: 0) - (cart.data?.discounts?.netAmountCartDiscounts ?: 0)
                            // The shortfall is formatted once and used both in the fallback
                            // message and for the [Amount] placeholder.
                            val spendMoneyString = IxdaRoUtility.formatPricePaise(spendMoreAmount)
                            val offerAppliedMessage = cart.data?.discounts?.nextCartDiscount
                                    ?.cms?.firstOrNull()?.content?.spendMessage
                                    ?: "Spend $spendMoneyString more and get free makeup!"
                            // A CMS message can carry an [Amount] placeholder in any letter case;
                            // it is replaced with the formatted shortfall.
                            val finalOfferAppliedMessage = offerAppliedMessage.replace("[Amount]", spendMoneyString, ignoreCase = true)
                            // An empty title is used when the CMS entry has no CTA label.
                            val bucketTitle = cart.data?.discounts?.nextCartDiscount?.cms?.firstOrNull()?.content?.ctaLabel ?: ""
                            itemList.add(CartItemNew(
                                    type = 15,
                                    nextCartDiscount = cart.data?.discounts?.nextCartDiscount,
                                    bucketTitle = bucketTitle,
                                    message = finalOfferAppliedMessage)
                            )
                        }
                    }
                }
            }


            // Shared counter across combo children, bundle children and plain products, so gift
            // labels run 1, 2, 3… over all three lists in that order.
            var giftNumber = 1

            //Adding combo products which are not gift
            var freeProductsCombosList: CartItemNew? = null
            // Offers mode: combo and bundle children become gift entries with numbered labels, and
            // combo flags are copied from the free-gift rules.
            if (isOffersApplied) {
                val cartResponse = cart.data?.cart
                // Combos flagged isComboProduct are held back in a single variable; if several are
                // flagged, the last one seen is kept.
                cartResponse?.comboProducts?.forEach { comboProduct ->
                    if (comboProduct.isComboProduct) {
                        // This entry is added after the bundles, is what makes
                        // isSubscriptionAddedToCart true, and its product is passed to
                        // updatePaymentItems.
                        freeProductsCombosList = CartItemNew(
                                product = comboProduct,
                                type = 33
                        )
                    } else {
                        // Each child is linked to its parent by id before being added to the gift
                        // list.
                        comboProduct.childProducts?.forEach { childProduct ->
                            childProduct.parentProductId = comboProduct.productId
                            // Only children not marked as gifts get a number and move the counter;
                            // true gifts keep no label.
                            if (childProduct.isGift != true) {
                                // The label text is taken from preferences under the key
                                // "giftNumber", with the string resource as fallback, and the
                                // current number filled into its placeholder.
                                childProduct.giftNumber = (mPrefs.getStringWithPlaceholders("giftNumber",
                                        R.string.gift_number, Pair("number", giftNumber)))
                                giftNumber++
                            }
                            // For combo children a null isGift counts as a gift, so such a child
                            // gets isValid false.
                            giftList.add(CartItemNew(product = childProduct,
                                    type = 8,
                                    isValid = !(childProduct.isGift ?: true),
                                    errorMessage = comboProduct.giftMessage.orEmpty()))
                        }
                        // Looks for a rule about free products missing for this combo, matched on
                        // the rule's systemRules.productId.
                        var freeGiftRuleDiscount: FreeProductsOnProductsResponse?
                        if (!cart.data?.missingProductFreeProductsDiscounts.isNullOrEmpty()) {
                            // The first matching rule wins; with no match nothing below is
                            // changed.
                            freeGiftRuleDiscount = cart.data?.missingProductFreeProductsDiscounts?.firstOrNull {
                                comboProduct.productId?.equals(it.systemRules?.productId) == true
                            }
                            // Copies the rule's free product ids (only when non-empty), type and
                            // quantity onto the combo product itself.
                            freeGiftRuleDiscount?.discountValue?.freeProducts?.run {
                                ids?.let { freeGiftsProductId ->
                                    if (freeGiftsProductId.isNotEmpty()) {
                                        comboProduct.freeProductIds = freeGiftsProductId
                                    }
                                }

                                type?.let { freeGiftsType ->
                                    comboProduct.freeProductType = freeGiftsType
                                }
                                numberOfProducts?.let { freeGiftsQuantity ->
                                    comboProduct.freeProductQuantity = freeGiftsQuantity
                                }
                            }
                        }

                        // The combo itself is added with its children filtered by
                        // filterComboChildren; its children also appear separately in the gift
                        // list.
                        itemList.add(CartItemNew(
                                product = filterComboChildren(comboProduct),
                                type = 2
                        ))
                    }
                }

                // Bundles get the same treatment as non-subscription combos but without the
                // free-gift rule lookup.
                cartResponse?.bundleProducts?.let { bundleProductList ->
                    if (bundleProductList.size > 0) {
                        bundleProductList.forEach { parentProduct ->
                            parentProduct.childProducts?.let { productList ->
                                productList.forEach { childProduct ->
                                    childProduct.parentProductId = parentProduct.productId
                                    // Same numbering rule as for combo children, continuing the
                                    // same counter.
                                    if (childProduct.isGift != true) {
                                        childProduct.giftNumber = (mPrefs.getStringWithPlaceholders("giftNumber",
                                                R.string.gift_number, Pair("number", giftNumber)))
                                        giftNumber++
                                    }
                                    // As for combo children, a null isGift makes the entry
                                    // invalid, and the parent's gift message is used.
                                    giftList.add(CartItemNew(product = childProduct,
                                            type = 8,
                                            isValid = !(childProduct.isGift ?: true),
                                            errorMessage = parentProduct.giftMessage.orEmpty()))
                                }
                            }
                            // Each bundle is added after its children have been put in the gift
                            // list.
                            itemList.add(CartItemNew(
                                    product = filterComboChildren(parentProduct),
                                    type = 2
                            ))
                        }
                    }
                }

                // The held-back combo comes after all other combos and bundles.
                freeProductsCombosList?.let {
                    itemList.add(it)
                }

                //Adding products which are not combo product and gift
                cartResponse?.products?.let { itemListFromCart ->
                    if (itemListFromCart.isNotEmpty()) {
                        // Every plain product goes to the gift list; only non-gift products take a
                        // number.
                        itemListFromCart.forEach { item ->
                            if (item.isGift != true) {
                                item.giftNumber = (mPrefs.getStringWithPlaceholders("giftNumber",
                                        R.string.gift_number, Pair("number", giftNumber)))
                                giftNumber++
                            }
                            // Unlike combo children, a null isGift here counts as not a gift, so
                            // the entry is valid.
                            giftList.add(CartItemNew(
                                    product = item,
                                    type = 7,
                                    isValid = !(item.isGift ?: false),
                                    errorMessage = item.giftMessage.orEmpty()
                            ))
                        }
                    }
                }

                // The stored promo code product is added only when the response actually holds a
                // cart.
                if (cartResponse != null) {
                    // The promo product is numbered with the current counter, but the counter is
                    // not moved afterwards because nothing is numbered after it.
                    mPrefs.getPromoCodeProduct()?.run {
                        if (this.isGift != true) {
                            this.giftNumber = (mPrefs.getStringWithPlaceholders("giftNumber",
                                    R.string.gift_number, Pair("number", giftNumber)))
                        }
                        giftList.add(CartItemNew(
                                product = this,
                                type = 11,
                                isValid = !(this.isGift ?: false),
                                errorMessage = this.giftMessage.orEmpty()
                        ))
                    }
                }
            } else {

                // Non-offers mode: children and plain products go to recommendedList without gift
                // numbers, while the combos and bundles themselves go straight into itemList.
                cart.data?.cart?.comboProducts?.let { comboProducts ->
                    comboProducts.forEach { product ->
                        product.childProducts?.let { subProductList ->
                            subProductList.forEach { childProduct ->
                                recommendedList.add(CartItemNew(product = childProduct,
                                        type = 8,
                                        isValid = !(childProduct.isGift ?: true),
                                        errorMessage = childProduct.giftMessage.orEmpty()))
                            }
                        }
                        itemList.add(CartItemNew(
                                product = filterComboChildren(product),
                                type = 2
                        ))
                    }
                }

                // Bundles follow the combo pattern: their children are collected for the
                // recommended list and the filtered bundle is added to itemList.
                cart.data?.cart?.bundleProducts?.let { bundleProductList ->
                    bundleProductList.forEach { parentProduct ->
                        parentProduct.childProducts?.let { productList ->
                            productList.forEach { childProduct ->
                                recommendedList.add(CartItemNew(product = childProduct,
                                        type = 8,
                                        isValid = !(childProduct.isGift ?: true),
                                        errorMessage = childProduct.giftMessage.orEmpty()))
                            }
                        }
                        itemList.add(CartItemNew(
                                product = filterComboChildren(parentProduct),
                                type = 2
                        ))
                    }
                }

                // Here a null isGift counts as a gift, unlike the offers branch, so such a product
                // gets isValid false.
                cart.data?.cart?.products?.let { products ->
                    products.forEach { item ->
                        recommendedList.add(CartItemNew(
                                product = item,
                                type = 7,
                                isValid = !(item.isGift ?: true),
                                errorMessage = item.giftMessage.orEmpty()
                        ))
                    }
                }

                // As in the offers branch, the stored promo product is added only when a cart is
                // present.
                if (cart.data?.cart != null) {
                    mPrefs.getPromoCodeProduct()?.run {
                        recommendedList.add(CartItemNew(
                                product = this,
                                type = 11,
                                isValid = !(this.isGift ?: false),
                                errorMessage = this.giftMessage.orEmpty()
                        ))
                    }
                }

                // Recommended entries come after every combo and bundle entry.
                if (recommendedList.isNotEmpty()) {
                    itemList.addAll(recommendedList)
                }

            }
            //END - Adding products which are not combo product and gift

            if (isOffersApplied && giftList.isNotEmpty()) {
                // Header text comes from preferences with the free gifts string resource as
                // fallback.
                val freeGiftsTitle: String = mPrefs.getStringResolved("cartFreeGifts", R.string.free_gifts)

                // The header is added just before the gifts it introduces, so the two always
                // appear together.
                itemList.add(CartItemNew(
                        type = 13,
                        message = freeGiftsTitle
                ))
                // Gifts follow their header in order: combo children, bundle children, plain
                // products, then the promo product.
                itemList.addAll(giftList)
            }
            // The remaining entries (widgets, points, coupon, subscription, order summary,
            // donation) are added only in offers mode.
            if(isOffersApplied){
                itemList.add(CartItemNew(
                        type = 18
                ))
                // The remote config integer picks the widget type; only the two personalized picks
                // types add the extra entry.
                val variant =
                        firebaseRemoteConfig.getInt2("cartBucketUpsellVariant")
                val type = variant.toWidgetOnCartType()
                if(type == WidgetOnCartType.NUCLEUS_PERSONALIZED_PICKS || type == WidgetOnCartType.DS_UPSELL_PERSONALIZED_PICKS) {
                    itemList.add(CartItemNew(
                        type = 19
                    ))
                }
                // The points entry is shown when remote config enables it, unless the user is
                // logged out and already has an applied coupon.
                if (firebaseRemoteConfig.shouldShowApplyGPOnCart() && !(!this.mPrefs.isLoggedIn && !this.mPrefs.appliedCouponCode.isNullOrBlank())) {
                    // Each missing amount falls back to 0.0 so the entry always has numbers.
                    val glammPointsApplied = cart.data?.appliedGlammPoints
                        ?: 0.0
                    val totalGlamAvailable = cart.data?.usersGlamPoints
                        ?: 0.0
                    val applicableGlammPoints = cart.data?.applicableGlammPoints
                        ?: 0.0
                    // Fractional points are rounded down, e.g. 125.7 applicable points become
                    // 125.0.
                    val roundOffOfApplicableGlammPoints = Math.floor(applicableGlammPoints)
                    val redeemPointsOnFirstOrderInfoMsg = cart.data?.redeemPointsOnFirstOrderInfoMsg.orEmpty()
                    itemList.add(
                        CartItemNew(
                            type = 5,
                            glammPointsApplied = glammPointsApplied,
                            glammPointsBalance = totalGlamAvailable,
                            glammPointsApplicable = roundOffOfApplicableGlammPoints,
                            redeemPointsOnFirstOrderInfoMsg = redeemPointsOnFirstOrderInfoMsg
                        )
                    )
                }
                // An empty string is used when the server returns no user-specific coupon; the
                // full discount object is passed alongside.
                val isCouponAvailable = cart.data?.userSpecificDiscount?.couponCode ?: ""
                val promoCodeData = cart.data?.userSpecificDiscount
                itemList.add(CartItemNew(
                        type = 6,
                        promocode = isCouponAvailable,
                        promoCodeData = promoCodeData
                ))

                // The subscription entry is added only when the feature is on and the cart has no
                // valid subscription yet.
                if(firebaseRemoteConfig.isShowSubscriptionOnCart()) {
                    if(cart.data?.validSubscriptionDetails == null) {
                        // True when a combo flagged isComboProduct was found in the offers branch
                        // above.
                        val isSubscriptionAddedToCart = freeProductsCombosList != null
                        val validApplicableSubscriptionDetails = cart.data?.validApplicableSubscriptionDetails
                        itemList.add(CartItemNew(
                            type = 31,
                            isSubscriptionAddedToCart = isSubscriptionAddedToCart,
                            subscriptionDetails = validApplicableSubscriptionDetails
                        ))
                    }
                }
                // The order summary is built only when the response has data.
                cart.data?.let { cartMaster ->
                    val couponCode = mPrefs.appliedCouponCode
                    // Flags are cleared when preferences hold no coupon or points;
                    // updatePaymentItems then sets both again from preferences through
                    // getDiscountAmount before reading them.
                    if (couponCode.isNullOrEmpty()) {
                        setCouponApplied(false)
                    }
                    if (mPrefs.appliedGlammPoints == 0) {
                        setGlammPointsApplied(false)
                    }
                    // The held-back combo's product affects the MRP shown and the subscription
                    // entry in the summary.
                    updatePaymentItems(cartMaster, freeProductsCombosList?.product)
                    // The entry holds the list returned by getPaymentItems, which is the field's
                    // own list.
                    val orderSummary = getPaymentItems()
                    itemList.add(CartItemNew(
                            type = 17,
                            orderSummary = orderSummary
                    ))
                }

                itemList.add(CartItemNew(
                        type = 22
                ))

                // Donation text comes from preferences; the fallback resource is used when none is
                // stored.
                val donation = mPrefs.getStringResolved("cartDonation", R.string.default_blank_string)
                // A blank donation text adds no entry.
                if(!donation.isBlank()){
                    itemList.add(CartItemNew(
                            type = 23,
                            message = donation
                    ))
                }
            }

            itemList
        }
    }

    /**
     * Returns a discount in the unit produced by paiseToRupees and sets the matching applied flag
     * as a side effect, so calling it changes what updatePaymentItems adds.
     */
    fun getDiscountAmount(type: CheckoutFragmentPresenter.DiscountType): Double {
        return when (type) {
            CheckoutFragmentPresenter.DiscountType.COUPON -> {
                // A stored applied promo code sets the flag and converts its userDiscount, with
                // null read as 0.
                mPrefs.getAppliedPromoCode()?.let {
                    couponApplied = true
                    IxdaRoUtility.paiseToRupees(it.userDiscount ?: 0)
                } ?: run {
                    // With no applied promo code the flag is cleared and the discount is 0.0.
                    couponApplied = false
                    0.0
                }
            }
            // The flag is true only for a positive point count.
            CheckoutFragmentPresenter.DiscountType.GLAMMPOINT -> {
                glammPointsApplied = mPrefs.appliedGlammPoints > 0 || false
                // Applied points are multiplied by App.pointsMultiplier and then converted with
                // paiseToRupees.
                IxdaRoUtility.paiseToRupees(mPrefs.appliedGlammPoints * App.pointsMultiplier)
            }
        }
    }

    /**
     * Picks the widget slug from the cart value and the buckets, then fetches that widget.
     */
    fun getUpsellWidget(buckets: List<CartBucketData>, cartValue: Double): Single<WidgetResponse>{
        val slug = getUpsellSlug(buckets, cartValue)
        return getWidget(slug)
    }

    /**
     * Uses the same identifier fallback as the cart calls.
     */
    fun fetchHasShades(skusForShades: List<String>): Single<HasShadesResponse>  {
        return v2RemoteDataStore.checkHasShades(
            mPrefs.consumerId ?: mPrefs.hash ?: "",
            skusForShades
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Requests the widget with 0 and 10 as the paging values and nulls for the other options; no
     * schedulers are set here, so callers choose the threads.
     */
    fun getWidget(slug: String): Single<WidgetResponse> {
        return v2RemoteDataStore.fetchWidgetWithPagination(
                slug,
                0,
                10,
                null,
                null,
                null
        )
    }

    /**
     * Returns the field's list, not a copy, so a later updatePaymentItems clear changes what
     * earlier callers hold.
     */
    fun getPaymentItems(): MutableList<PaymentItem> {
        return paymentItems
    }

    /**
     * Rebuilds the summary: it clears the list, then adds the MRP, optional discounts,
     * subscription, shipping and shipping discount entries in that order.
     */
    fun updatePaymentItems(nNCart: CartDataResponse, product: Product?) {
        paymentItems.clear()
        val mrp = if (nNCart.cart?.totalAmount != null) {
            IxdaRoUtility.paiseToRupees(nNCart.cart?.totalAmount ?: 0)
        } else {
            0.0
        }

        // A null shipping charge gives 0.0 and so never adds a shipping discount entry.
        val shippingFee = if (nNCart.cart?.shippingCharges != null) {
            IxdaRoUtility.paiseToRupees(nNCart.cart?.shippingCharges ?: 0)
        } else {
            0.0
        }

        // Both lookups run here, before the flag checks below, because they are what set
        // couponApplied and glammPointsApplied.
        val couponDiscount = getDiscountAmount(CheckoutFragmentPresenter.DiscountType.COUPON)
        val glammPoints = getDiscountAmount(CheckoutFragmentPresenter.DiscountType.GLAMMPOINT)
        // MRP shown is the cart MRP minus the discount of the held-back combo product, e.g. 150000
        // − 20000 = 130000 paise before conversion; without that product only the cart MRP is
        // used.
        val mrpDisplayValue = IxdaRoUtility.paiseToRupees((nNCart.cart?.mrp ?: 0) - (product?.discountAmount ?: 0))
        paymentItems.addInOrder(PaymentItemTypeIndex.MRP.index, PaymentItem(Type.MRP, mrpDisplayValue))

        val additionalDisplayDiscount =
            IxdaRoUtility.paiseToRupees(nNCart.cart?.additionalDiscount ?: 0)
        // The additional discount entry appears only when the converted value is positive.
        if (additionalDisplayDiscount > 0) {
            paymentItems.addInOrder(PaymentItemTypeIndex.ADDITIONAL_DISCOUNT.index, PaymentItem(Type.ADDITIONAL_DISCOUNT, additionalDisplayDiscount))
        }

        if (glammPointsApplied) {
            paymentItems.addInOrder(PaymentItemTypeIndex.GLAMM_POINTS.index, PaymentItem(Type.GLAMM_POINTS, glammPoints))
        }

        if (couponApplied) {
            paymentItems.addInOrder(PaymentItemTypeIndex.DISCOUNT_COUPON_CODE.index, PaymentItem(Type.DISCOUNT_COUPON, couponDiscount))
        }

        // A positive points discount from the cart gives a subscription discount entry; otherwise
        // the held-back combo product, if any, adds its next-order discount value.
        if (nNCart.getPointsDiscountAmount() > 0){
            paymentItems.addInOrder(PaymentItemTypeIndex.SUBSCRIPTION_DISCOUNT.index, PaymentItem(Type.SUBSCRIPTION_DISCOUNT, nNCart.getPointsDiscountAmount()))
        } else {
            product?.let {
                getPaymentItems().addInOrder(PaymentItemTypeIndex.SUBSCRIPTION.index, PaymentItem(Type.SUBSCRIPTION_NEXT_ORDER_DISCOUNT, it.getNextOrderDaiscountValue()))
            }
        }

        // The free shipping threshold is kept only when the shipping fee truncates to 0; with,
        // say, a fee of 49.0 the threshold sent is 0.
        val freeShippingThresholdAmount = nNCart.cart?.freeShippingThresholdAmount?.takeIf {
            shippingFee.toInt() == 0
        } ?: 0
        val shippingCashbackValue = IxdaRoUtility.paiseToRupees(nNCart.cart?.shippingCashback ?: 0)

        // The shipping entry always appears; it also carries the threshold and a pair of the
        // discount-enabled flag with the shipping cashback.
        val item = PaymentItem(
            Type.SHIPPING_CHARGES,
            shippingFee,
            freeShippingThresholdAmount,
            nNCart.isDiscountValueEnabled() to shippingCashbackValue)

        paymentItems.addInOrder(PaymentItemTypeIndex.SHIPPING.index, item)

        val shippingDiscount = IxdaRoUtility.paiseToRupees(nNCart.cart?.shippingDiscount ?: 0)

        // A shipping discount entry appears only when both the fee and the discount are positive.
        if (shippingFee > 0 && shippingDiscount > 0) {
            paymentItems.addInOrder(PaymentItemTypeIndex.SHIPPING_DISCOUNT.index, PaymentItem(Type.SHIPPING_CHARGES_DISCOUNT, shippingDiscount))
        }
    }

    /**
     * Sends the request to the data store unchanged and returns its offers.
     */
    fun fetchPersonalizedUpsell(
        dsBucketUpsellRequest: DSBucketUpsellRequest
    ): Single<DSUpsellResponse> {
        return v2RemoteDataStore.getUpsellOffers(
            dsBucketUpsellRequest
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Looks up products by the given ids in one request.
     */
    fun getProducts(childProductIds: List<String>): Single<ProductResponse>{
        return v2RemoteDataStore.getProductsByIds(childProductIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Buckets are checked in list order with inclusive bounds in paise; a null min or max counts
     * as 0, so a bucket with a null max matches only a value of 0 or below.
     */
    fun getUpsellSlug(buckets: List<CartBucketData>, cartValue: Double): String {
        // The cart value is converted to paise before it is compared with the bucket bounds.
        val cartValueInPaise = IxdaRoUtility.rupeesToPaise(cartValue)
        buckets.forEach{
            if((cartValueInPaise >= (it.min ?: 0)) && (cartValueInPaise <= (it.max ?: 0))) {
                // The first matching bucket wins even if later ones overlap; a null slug gives an
                // empty string.
                return it.slug ?: ""
            }
        }
        // With no match the last bucket's slug is used, e.g. buckets 0–49900 and 50000–99900 with
        // a converted value of 120000 give the second bucket's slug.
        if (buckets.isNotEmpty()) {
            return buckets.last().slug ?: ""
        }
        // Only an empty bucket list reaches this fixed slug.
        return "app-v2-android-free-shipping-cart-upsell"
    }

    fun getSubscription(memberId: String, cartValue: Int): Single<SubscriptionResponse>{
        return v2RemoteDataStore.fetchSubscription(memberId, cartValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null cart id is sent as 0.
     */
    fun getCartProduct(cartId: Int?): Single<ProductResponse>{
        return v2RemoteDataStore.getCartProduct(cartId ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the cart calls there is no hash fallback: a missing consumer id is sent as an empty
     * string, and no schedulers are set.
     */
    fun getCommission(cartId: Int): Single<CommissionResponse> = v2RemoteDataStore.fetchCommission(cartId, mPrefs.consumerId ?: "")

    /** The cart with up to [availablePoints] redeemed; the points it applies are kept for the next cart requests. */
    fun fetchCartForMaxPoints(availablePoints: Double, fetchForAllNonGiftProducts: Boolean) = fetchCartMaster(maxGlammPoints = availablePoints, fetchForAllNonGiftProducts = fetchForAllNonGiftProducts)
        .doOnSuccess { mPrefs.appliedGlammPoints = it.data?.appliedGlammPoints?.toInt() ?: 0 }

    /**
     * Fetches with the stored coupon and points and the given city id, with the checkout and
     * offers flags left at false.
     */
    fun fetchCartForCity(city: Int) = fetchCartMaster(fetchForAllNonGiftProducts = true, cityId = city)

    /**
     * Changes the given product in place and returns the same instance; only products of type 2
     * with at least one child are filtered.
     */
    fun filterComboChildren(product: Product): Product {
        val productType: Int? = product.type
        if (productType != null && productType == 2) {
            val comboChildren: List<Product?>? = product.childProducts
            if (!comboChildren.isNullOrEmpty()) {
                product.childProducts = product.childProducts?.filter {
                    // Removes children whose SKU equals the value stored under
                    // "upSellSkipProductInCombo", with a string resource as fallback; that value
                    // is looked up again for each child.
                    it.sku != mPrefs.getStringResolved("upSellSkipProductInCombo",R.string.invalidChildProductSKU)
                }
            }
        }
        return product
    }

    /**
     * The endpoint and request are passed to the data store unchanged, with the usual
     * io/main-thread schedulers.
     */
    fun getDsUpsell(urlEndpoint: String, dsBucketUpsellRequest: DSBucketUpsellRequest): Single<DSUpsellResponse>  {
        return v2RemoteDataStore.getDSUpsell(urlEndpoint, dsBucketUpsellRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
