/*
 * Drives the bag screen: it turns the stored cart response into a list of CartItemNew, decides
 * what the screen shows and where it routes, and runs the bag's cart changes (quantity, removal,
 * coupons, points, free gifts and upsell adds) through the cart use cases. Screen state flows out
 * through viewStateRelay, a BehaviorRelay, so a late subscriber gets the last state. Navigation
 * flows through routerRelay and messages through the base loading and message relays. Most changes
 * map the returned cart with createCartMapper and hand the items to updateCartState, which picks
 * empty, reload, upsell layout or plain list and then starts follow-up fetches that later publish
 * copies of the current state. The top-level helpers build the DS upsell request from the stored
 * cart and preferences.
 */
package com.ixdaro.ecommerce.product.cart2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.base.CustomSnackBar
import com.ixdaro.ecommerce.base.CustomToast
import com.ixdaro.ecommerce.base.SnackId
import com.ixdaro.ecommerce.base.SnackString
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.response.EligibleOffer
import com.ixdaro.ecommerce.common.response.ResponseOfferProduct
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.containsCartItem
import com.ixdaro.ecommerce.common.utility.findCartItemWithIndex
import com.ixdaro.ecommerce.common.utility.isCleverTapEnabled
import com.ixdaro.ecommerce.common.utility.orDefaultImage
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toProductsInfo
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo
import com.ixdaro.ecommerce.product.productdetails.trackAddToBagProduct
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartDataResponse
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.DSBucketUpsellRequest
import com.ixdaro.ecommerce.v2.cart.models.DSUpsellResponse
import com.ixdaro.ecommerce.v2.cart.models.FreeProductsResponse
import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse
import com.ixdaro.ecommerce.v2.cart.models.calculateCommission
import com.ixdaro.ecommerce.v2.cart.models.calculateNetPayable
import com.ixdaro.ecommerce.v2.cart.models.getPromoCodeName
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.getCategoryName
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Returns the parent SKUs of the given products, each once and in first-seen order. Example:
 * parent SKUs A, B, A and a blank one give [A, B].
 */
internal fun collectDistinctSkus(products: List<Product>): List<String> {
    val skus = ArrayList<String>()
    products.forEach {
        val sku: String = it.parentSku
        // Keeps first-seen order and skips blank parent SKUs; a duplicate is detected with a
        // linear search, so the cost grows quadratically with list size.
        if (skus.contains(sku).not() && sku.isNotBlank()) {
            skus.add(sku)
        }
    }
    return skus
}

/**
 * Flattens every product's pwpProducts into request maps, one per sub-item. The products
 * themselves are not included, and a product without pwpProducts adds nothing.
 */
private fun buildPwpProductMaps(
    products: List<Product>,
    mPrefs: SharedPreferencesManager
): ArrayList<HashMap<String, Any>> {
    val list = ArrayList<HashMap<String, Any>>()
    products.forEach { product ->
        val subPwpItems = product.pwpProducts ?: emptyList()
        subPwpItems.forEach { item ->
            list.add(
                buildProductMap(product = item, mPrefs = mPrefs)
            )
        }
    }
    Logger.d("qooq returning list for pwp products $list")
    return list
}

/**
 * Each product's ixdaRoX sub-products are added before the product itself; null entries are
 * skipped.
 */
fun List<Product>.buildCartProductMaps(mPrefs: SharedPreferencesManager): MutableList<HashMap<String, Any>> {
    val list = ArrayList<HashMap<String, Any>>()
    this.forEach { product ->
        val ixdaRoX = product.ixdaRoXProducts
        if (ixdaRoX.isNullOrEmpty().not()) {
            ixdaRoX?.forEach { item ->
                item?.let {
                    list.add(
                        buildProductMap(product = it, mPrefs = mPrefs)
                    )
                }
            }
        }
        // The product's own map is added whether or not it had sub-products. Example: a product
        // with two sub-products yields three maps in the order sub1, sub2, product.
        list.add(
            buildProductMap(product = product, mPrefs = mPrefs)
        )
    }
    Logger.d("qooq returning list for cart products $list")
    return list
}

/**
 * Builds the DS request from one cart response. With no cart in the response, uid and the three
 * product lists are null, but the payable, points and shipping values are still filled in. The
 * view type decides only whether the coupon and promo point fields are set.
 */
internal fun buildUpsellRequest(
    data: CartDataResponse,
    product: Product?,
    mPrefs: SharedPreferencesManager,
    buvte: BucketUpsellViewTypeEnum
): DSBucketUpsellRequest {
    val uid = data.cart?.uid
    // Source refs are sent only for logged-in users and only when non-empty; otherwise an empty
    // list goes out.
    val sourceRef: List<String> = if (mPrefs.isLoggedIn())
        App.getSourceRefs()?.takeIf { it.isEmpty().not() }
            ?.toMutableList()
            ?: emptyList()
    else emptyList()
    /**
     * get details of cart items
     */
    val cartProductMaps = data.cart?.products?.buildCartProductMaps(mPrefs)
    // The cart items list is the one extended with the extra product and the PWP items; when the
    // cart has no items it stays null and those additions are lost.
    val cartProducts = data.cart?.items?.buildCartProductMaps(mPrefs)
    // Both callers in updateCartState pass the selected free gift here, so a chosen gift is
    // appended to the items list as one more item map.
    if (product != null) {
        cartProducts?.add(buildProductMap(product, mPrefs))
    }
    data.cart?.products?.let {
        // PWP sub-items are read from cart.products, not from cart.items, and are appended to the
        // items list after the free gift.
        val listPwp = buildPwpProductMaps(it, mPrefs)
        cartProducts?.addAll(listPwp)
    }
    // Get-x products get the same expansion as the other lists, with each sub-product placed
    // before its product.
    val cartGetXs = data.cart?.getxProducts?.buildCartProductMaps(mPrefs)
    // The net payable is computed in rupees and sent in paise.
    val orderSummary = IxdaRoUtility.rupeesToPaise(data.calculateNetPayable(mPrefs))
    // Applied points are sent as stored in preferences, not as read from the response.
    val loyaltyPoints = mPrefs.getAppliedGlammPoints()
    /**
     * if bucket upsell, get applied coupons and promo points,
     * else no need, do not send these data
     */
    val cDiscount =
        if (buvte == BucketUpsellViewTypeEnum.UPSELL) mPrefs.getAppliedCouponCode() else null
    // The stored promo's discount is computed with false as its argument and truncated to an
    // integer. It is null when no promo is stored, or when the view type is personalised picks.
    val promoPointsDiscount =
        if (buvte == BucketUpsellViewTypeEnum.UPSELL) mPrefs.getAppliedPromoCode()?.calculateDiscount(false)
            ?.toInt() else null
    // Shipping is sent as the response holds it, with no unit conversion.
    val deliveryCharges = data.shippingCharges
    return DSBucketUpsellRequest(
        uid = uid,
        sourceRef = sourceRef,
        cartProducts = cartProductMaps,
        cartItems = cartProducts,
        cartGetxs = cartGetXs,
        orderSummary = orderSummary,
        loyaltyPoints = loyaltyPoints,
        couponCode = cDiscount,
        promoPoints = promoPointsDiscount,
        deliveryCharges = deliveryCharges
    )
}

/**
 * Each map has the same three keys. A missing SKU becomes an empty string and a missing
 * productType becomes 1, so the server always receives a type.
 */
private fun buildProductMap(
    product: Product,
    mPrefs: SharedPreferencesManager
): HashMap<String, Any> {
    return hashMapOf(
        "sku" to product.sku.orEmpty(),
        "type" to (product.productType ?: 1),
        "vendorCode" to mPrefs.getVendorCode()
    )
}

/**
 * Only dependencies are injected. Cart data is read from mPrefs each time it is needed, so each
 * method works on the latest stored response rather than on a copy kept in this class.
 */
class CartViewModel @Inject constructor(
    private val mPrefs: SharedPreferencesManager,
    private val addV2ProductToCartUsecase: AddV2ProductToCartUsecase,
    private val promoCodeRepo: PromoCodeRepo,
    private val firebase: Firebase,
    private val getCartUseCase: GetCartUseCase,
    private val facebookAnalytics: FacebookAnalytics,
    private val branchAnalytics: BranchAnalytics,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : BaseViewModel() {

    /**
     * Both are set by fetchCommission from the stored cart: the subtotal converted to rupees and
     * the points already applied.
     */
    private var calculatedCartAmount = 0.0
    private var redeemedPoints = 0.0

    // set once the cart was asked to reload because of a changed promo code
    private var upsellPending = false

    /**
     * Navigation events. Being a PublishRelay, it drops routes that are emitted while nothing
     * subscribes.
     */
    private val routerRelay: PublishRelay<RouterState> = PublishRelay.create()

    /**
     * Written with postValue in calculateFreeShippingText, so the value can arrive from a
     * background thread and is delivered on the main thread.
     */
    private val freeShippingText: MutableLiveData<String> = MutableLiveData()

    /**
     * Filled by fetchUpsellProducts with the products for the free shipping gap, and read through
     * getUpsellProductList.
     */
    private var upsellProducts: List<Product>? = null

    /**
     * The bucket upsell list that showCartItems puts into each new state. It is set by the free
     * shipping upsell and cleared when the cart has no upsell row.
     */
    private var bucketUpsellProducts: List<Product>? = null

    /**
     * Holds the latest screen state. Most updates copy it and change a few fields, so answers that
     * arrive in any order each rewrite only the fields they set on top of the state current at
     * that moment.
     */
    private val viewStateRelay: BehaviorRelay<ViewStateV2> = BehaviorRelay.create()

    /**
     * Emits true after each showCartItems run from updateCartState, telling the screen that the
     * upsell area may have changed.
     */
    private val upsellChangedRelay: PublishRelay<Boolean> = PublishRelay.create()

    private val cartWidgetsRelay: BehaviorRelay<CartWidgets> = BehaviorRelay.create()

    /**
     * Set on the first eligible updateCartState call, so the recommended coupon is fetched at most
     * once for each view model instance.
     */
    private var autoCouponApplied = false

    /**
     * One-shot flag. applyCoupon sets it, and consumePromoJustApplied clears it when showCartItems
     * builds the next state.
     */
    private var promoJustApplied = false

    private var previousCartAmount: Double? = null

    /**
     * Taken from the DS upsell answer in getDSData and used for later clicks, adds and analytics.
     * Both stay null until that answer arrives.
     */
    private var upsellTitle: String? = null
    private var upsellId: String? = null

    private var personalizedPicksTitle: String? = null
    private var personalizedPicksId: String? = null

    private var adobeEventData: AdobeEventData? = null

    /**
     * Turned on through setIsHome. updateCartState, fetchCommission and showCartItems check it
     * before their upsell, commission, subscription and auto coupon steps.
     */
    private var cartUpsellEnabled = false

    /**
     * Read from remote config on each update that has an upsell row. It stays NUCLEUS until then,
     * and isDsUpsellType reads it to decide which upsell routes apply.
     */
    private var widgetOnCartType: WidgetOnCartType = WidgetOnCartType.NUCLEUS

    fun getUpsellProductList(): List<Product>? {
        return upsellProducts
    }

    fun getBucketUpsellProducts(): List<Product>? {
        return bucketUpsellProducts
    }

    fun setBucketUpsellProducts(products: List<Product>?) {
        bucketUpsellProducts = products
    }

    fun getAdobeEventData(): AdobeEventData? {
        return adobeEventData
    }

    fun setAdobeEventData(adobeEventData: AdobeEventData?) {
        this.adobeEventData = adobeEventData
    }

    fun setCartUpsellEnabled(value: Boolean) {
        this.cartUpsellEnabled = value
    }

    fun isCartUpsellEnabled(): Boolean {
        return cartUpsellEnabled
    }

    /**
     * Reads the stored response on each call and gives false when no response or no flag is
     * stored.
     */
    fun isCartBucketEnabled(): Boolean {
        return mPrefs.getCartMasterResponse()?.data?.bucketEnabled ?: false
    }

    /**
     * position indexes the current state's items, and listPosition 2 switches the third flag
     * passed to buildV2ProductString. A row without a product gives an empty string.
     */
    fun getCartItemTag(position: Int, listPosition: Int): String {
        val product = getCurrentV2ViewState().cartItems?.get(position)?.product
        return if (product == null) {
            ""
        } else {
            CheckoutCartProductsModel.buildV2ProductString(product, true, listPosition == 2)
        }
    }

    /**
     * Sends the same begin checkout values to two analytics services: the amount from the current
     * state, the count from the stored cart, whether free products exist (null when no cart is
     * stored) and whether any combo exists.
     */
    private fun trackCartViewed() {
        WebEngageAnalytics.trackBeginCheckout(
            getCartAmount(),
            getCartItemCount(),
            mPrefs.getCartMasterResponse()?.data?.cart?.freeProducts?.isNotEmpty(),
            hasProductCombos()
        )
        firebase.logBeginCheckout(
            getCartAmount(),
            getCartItemCount(),
            mPrefs.getCartMasterResponse()?.data?.cart?.freeProducts?.isNotEmpty(),
            hasProductCombos()
        )
    }

    fun getFreeShippingText(): LiveData<String> {
        return freeShippingText
    }

    fun calculateFreeShippingText(): LiveData<String> {
        loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))
        // An empty code goes to applyCoupon without updating the address, so this reloads the cart
        // totals rather than applying a coupon.
        val disposable = getCartUseCase.applyCoupon(
            "",
            fetchForAllNonGiftProducts = true
        )
            .subscribe({ response ->
                response.data?.cart?.let { cart ->
                    val total = cart.total ?: 0
                    val discount = IxdaRoUtility.rupeesToPaise(response.data?.discountAmount ?: 0.0)
                    // The non-null assertion is reached only inside cart's let, so data is
                    // non-null here unless it changes between reads.
                    val userDiscount = response.data!!.userSpecificDiscount?.userDiscount ?: 0
                    Logger.d("$total - $discount - $userDiscount")
                    // Remaining amount is in paise: cart total minus the discount converted to
                    // paise minus the user discount. Example: total 50000, discountAmount 100.0,
                    // discountValue 2000 gives 50000 - 10000 - 2000 = 38000.
                    val remainingAmount = (cart.total ?: 0) -
                            IxdaRoUtility.rupeesToPaise(response.data?.discountAmount ?: 0.0) -
                            (response.data!!.userSpecificDiscount?.userDiscount ?: 0)
                    // postValue hands the text to the main thread. The value is the formatted
                    // number of paise still remaining, which is negative when the discounts exceed
                    // the total.
                    freeShippingText.postValue(IxdaRoUtility.formatPricePaise(remainingAmount))
                }
            }, { e ->
                ExceptionLogger.logException(e)
            })
        addDisposable(disposable)
        // Returns the LiveData at once. It holds the previous text, or none, until the request
        // completes.
        return getFreeShippingText()
    }

    fun getPersonalizedPicksTitle(): String? {
        return personalizedPicksTitle
    }

    fun getPersonalizedPicksId(): String? {
        return personalizedPicksId
    }

    /**
     * Falls back to an empty ViewStateV2 before the first state, so readers see null items and a
     * null amount instead of failing.
     */
    private fun getCurrentV2ViewState() = viewStateRelay.value ?: ViewStateV2()

    fun getCartItemCount(): Int {
        return mPrefs.getCartMasterResponse()?.data?.cart?.productCount ?: 0
    }

    fun getCartAmount(): Double {
        // The amount comes from the last full state built by showCartItems, which is
        // calculateTotalPayable in rupees. It is 0.0 before any such state.
        return getCurrentV2ViewState().amount ?: 0.0
    }

    fun observeRouterState(): Observable<RouterState> {
        // hide() returns a plain Observable, so subscribers cannot cast it back to the relay and
        // push into it. The other observe methods work the same way.
        return routerRelay.hide()
    }

    fun observeViewState(): Observable<ViewStateV2> {
        return viewStateRelay.hide()
    }

    fun observeCartWidgets(): Observable<CartWidgets> {
        return cartWidgetsRelay.hide()
    }

    fun observeUpsellChanged(): Observable<Boolean> {
        return upsellChangedRelay.hide()
    }

    fun notifyUpsellChanged() {
        upsellChangedRelay.accept(true)
    }

    /**
     * Returns true at most once per set, so the auto applied dialog does not repeat on later state
     * emissions.
     */
    private fun consumePromoJustApplied(): Boolean {
        if (promoJustApplied) {
            promoJustApplied = false
            return true
        }
        return false
    }

    /**
     * Public entry into updateCartState for a list that the caller has already mapped.
     */
    fun refreshCart(cartItems: MutableList<CartItemNew>) {
        updateCartState(cartItems)
    }

    /**
     * Central state step: decides between empty cart, a single reload for an unexpected promo
     * code, the upsell layout or the plain list, then may start upsell products and the auto
     * coupon.
     */
    private fun updateCartState(cartItems: MutableList<CartItemNew>) {
        // A default LoadingViewState is pushed first. The actions that lead here pushed one with
        // loadingBlocked or isLoading, and this one replaces it.
        loadingRelay.accept(BaseViewModel.LoadingViewState())

        // The cart counts as empty only when regular, pre-order and free product lists are all
        // empty or missing.
        if ((mPrefs.getCartMasterResponse()?.data?.cart?.products?.size ?: 0) == 0 &&
            (mPrefs.getCartMasterResponse()?.data?.cart?.preOrderProducts?.size ?: 0) == 0 &&
            (mPrefs.getCartMasterResponse()?.data?.cart?.freeProducts?.size ?: 0) == 0
        ) {
            // A pending reload is forgotten once the cart turns out to be empty.
            if (upsellPending) {
                upsellPending = false
            }
            // The empty state replaces the whole state, so items, amount and upsell data are
            // dropped.
            viewStateRelay.accept(ViewStateV2(emptyCart = true))
        } else {
            val promoCode = mPrefs.getCartMasterResponse().getPromoCodeName()
            // A promo code the server applied that differs from the stored one and is not in the
            // allowed list triggers a reload once; upsellPending stops this from looping on the
            // next update.
            if (!promoCode.isNullOrBlank() &&
                mPrefs.getCartMasterResponse().getPromoCodeName() != mPrefs.getAppliedCouponCode() &&
                !App.getAllowedPromoCodes().contains(mPrefs.getCartMasterResponse().getPromoCodeName()) &&
                !upsellPending
            ) {
                upsellPending = true
                // This state carries only reloadCart, so items and amount are dropped until the
                // next update. On that next update upsellPending is true, so one of the other
                // branches runs and clears it.
                viewStateRelay.accept(ViewStateV2(reloadCart = true))
            } else if (cartUpsellEnabled && cartItems.containsCartItem(18)) {
                if (upsellPending) {
                    upsellPending = false
                }
                // The remote config variant is read again on each update, so a changed value takes
                // effect on the next cart refresh.
                widgetOnCartType = (
                    firebaseRemoteConfig.getInt("cartBucketUpsellVariant")
                ).toWidgetOnCartType()
                // The list is shown first with whatever bucket products are held. The fetches
                // below replace the upsell data when they answer.
                showCartItems(cartItems)
                notifyUpsellChanged()
                // Non DS variants use the free shipping bucket upsell; DS variants ask the DS
                // service for the upsell widget instead.
                if (widgetOnCartType != WidgetOnCartType.DS_UPSELL && widgetOnCartType != WidgetOnCartType.DS_UPSELL_PERSONALIZED_PICKS) {
                    fetchFreeShippingUpsell(cartItems)
                } else {
                    // With no stored cart response nothing is fetched, and the row stays as it was
                    // built.
                    mPrefs.getCartMasterResponse()?.data?.let { cartData ->
                        buildUpsellRequest(
                            cartData,
                            mPrefs.getFreeGiftProduct(),
                            mPrefs,
                            BucketUpsellViewTypeEnum.UPSELL
                        )?.let { request ->
                            getDSData(request, cartItems, BucketUpsellViewTypeEnum.UPSELL)
                        }
                    }
                }
                // Personalised picks are fetched in addition to the upsell, only for the two
                // variants that include them.
                if (widgetOnCartType == WidgetOnCartType.NUCLEUS_PERSONALIZED_PICKS || widgetOnCartType == WidgetOnCartType.DS_UPSELL_PERSONALIZED_PICKS) {
                    // Each DS request is a separate subscription, so the upsell and picks answers
                    // can arrive in either order. Each answer copies the current state and changes
                    // only its own fields.
                    mPrefs.getCartMasterResponse()?.data?.let { cartData ->
                        buildUpsellRequest(
                            cartData,
                            mPrefs.getFreeGiftProduct(),
                            mPrefs,
                            BucketUpsellViewTypeEnum.PERSONALISED_PICKS
                        )
                            ?.let { request ->
                                getDSData(
                                    request,
                                    cartItems,
                                    BucketUpsellViewTypeEnum.PERSONALISED_PICKS
                                )
                            }
                    }
                }
            } else {
                if (upsellPending) {
                    upsellPending = false
                }
                // Clearing bucket products here keeps a stale upsell list from showing when the
                // widget slot is absent.
                bucketUpsellProducts = null
                showCartItems(cartItems)
                notifyUpsellChanged()
            }
        }

        // first() throws on an empty list; this runs even on the empty cart branch, so callers
        // must pass at least one item.
        if (cartUpsellEnabled && cartItems.first().type != 18) {
            // Runs for any list whose first item is not the bucket row, including the plain-list
            // branch above. It fetches only when a free shipping discount exists and the cart has
            // products.
            mPrefs.getCartMasterResponse()?.data?.discounts?.freeShippingDiscount?.let { cartDiscountResponse ->
                if ((mPrefs.getCartMasterResponse()?.data?.cart?.products?.size ?: 0) > 0 ||
                    (mPrefs.getCartMasterResponse()?.data?.cart?.preOrderProducts?.size ?: 0) > 0 ||
                    (mPrefs.getCartMasterResponse()?.data?.cart?.freeProducts?.size ?: 0) > 0
                ) {
                    // Amount still needed for free shipping: minAmount minus amountApplied.
                    // Example: minAmount 50000, amountApplied 32000 gives 18000; it can be
                    // negative once passed.
                    fetchUpsellProducts(
                        (cartDiscountResponse.systemRules?.minAmount ?: 0) - (mPrefs.getCartMasterResponse()
                            ?.data
                            ?.discounts
                            ?.amountApplied ?: 0)
                    )
                }
            }
        }

        // Auto coupon runs at most once per view model because autoCouponApplied is set whether or
        // not a fetch happens.
        if (cartUpsellEnabled && mPrefs.isLoggedIn() && !autoCouponApplied &&
            firebaseRemoteConfig.getBoolean("autoApplyCouponFE")
        ) {
            if (mPrefs.getUserSpecificDiscount() == null) {
                // This inner check is always true when reached, since the discount is already
                // null.
                if (mPrefs.getUserSpecificDiscount()?.couponCode.isNullOrEmpty()) {
                    fetchRecommendedCoupon()
                }
            }
            autoCouponApplied = true
        }
    }

    /**
     * Asks for coupons for the stored mobile number, or for an empty string when there is none.
     * Only the first coupon is applied, as auto applied and with no loader, and an empty coupon
     * list changes nothing.
     */
    private fun fetchRecommendedCoupon() {
        val disposable =
            promoCodeRepo.fetchCoupons(mPrefs.getMobileNumber() ?: "", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the first recommended coupon is applied, marked as auto applied with no
                    // loader.
                    it.availableCouponList?.firstOrNull()?.let { coupon ->
                        applyCoupon(coupon.couponCode.toString(), false, true)
                    }
                }, {
                    handleError(it)
                })
        addDisposable(disposable)
    }

    /**
     * An empty code removes the current promo code; previousPromoCode holds the code being removed
     * for tracking.
     */
    fun applyCoupon(promocode: String, showLoader: Boolean = true, isAutoAppliedFE: Boolean = false) {
        // Set only for a removal, that is an empty code. It then holds the stored code, so the
        // tracking and the list of removed codes know which code was taken off.
        var previousPromoCode = ""
        if (promocode.isEmpty()) {
            previousPromoCode = mPrefs.getAppliedCouponCode() ?: ""
        }
        mPrefs.getUserSpecificDiscount()?.let {
            // The removed codes are kept in one comma-separated string. Example: stored "A" and a
            // removed auto applied "B" give "A,B".
            val previousPromoCodes = mPrefs.getPreviousPromoCodes()
            // An auto applied code the user removes is added to a comma separated list so it is
            // not stored twice.
            if (it.autoApply && previousPromoCode.equals(it.couponCode, true) && !previousPromoCodes.contains(previousPromoCode)) {
                // remember the promo code that is being removed
                if (previousPromoCodes.isNotBlank()) {
                    mPrefs.setPreviousPromoCodes("$previousPromoCodes,$previousPromoCode")
                } else {
                    mPrefs.setPreviousPromoCodes(previousPromoCode)
                }
            }
        }
        // A blocking loader. updateCartState pushes the default loading state once the answer has
        // been mapped.
        loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))

        // The answer is mapped to items by createCartMapper before it reaches the success block.
        val disposable = getCartUseCase.applyCoupon(
            promocode,
            fetchForAllNonGiftProducts = true,
            setAutoApplyCoupon = isAutoAppliedFE
        )
            .map { getCartUseCase.createCartMapper(true).apply(it).toMutableList() }
            .subscribe({
                // Removal tracking uses the cart saved after the response, with previousPromoCode
                // as the order promo code.
                if (promocode.isEmpty()) {
                    val cartMaster = mPrefs.getCartMasterResponse()
                    val products = cartMaster?.data?.let {
                        CheckoutCartProductsModel.buildCartString(it, mPrefs.getFreeGiftProduct())
                    } ?: ""
                    val isCartValueLess = cartMaster?.data?.isCartValueLess.toString()
                    var totalProductQuantity = cartMaster?.data?.cart?.productCount ?: 0

                    // A selected free gift counts as one extra item in the tracked quantity.
                    if (mPrefs.getFreeGiftProduct() != null) totalProductQuantity += 1

                    val totalCartMasterValue = cartMaster?.data?.cart?.let {
                        AdobeAnalytics.getCartTotalPrice(it, mPrefs).toString()
                    } ?: "0"
                    val totalProductMRP = cartMaster?.data?.cart?.let {
                        AdobeAnalytics.getCartProductsMrp(it).toString()
                    } ?: "0"

                    val orderCurrencyCode = cartMaster?.data?.let {
                        AdobeAnalytics.getOrderCurrencyCode(it).toString()
                    } ?: "0"

                    val totalPaid = cartMaster?.data?.let {
                        AdobeAnalytics.getCartTotalPaid(it).toString()
                    } ?: "0"

                    // true when no cart is stored, like the other tracking sites in this class.
                    val isTotalCartMasterLess = cartMaster?.data?.cart?.let {
                        AdobeAnalytics.isCartHigherThan(it)
                    } ?: true

                    val checkoutCartProductsModel = CheckoutCartProductsModel(
                        product = products,
                        coupon = previousPromoCode,
                        gmv = totalCartMasterValue,
                        isCartValuelessThan = isCartValueLess,
                        orderCurrencyCodeProduct = orderCurrencyCode,
                        numberOfItems = totalProductQuantity.toString(),
                        mrp = totalProductMRP,
                        netPayable = totalPaid,
                        glammPoints = mPrefs.getGlammPointsBalance().toString(),
                        isCartHigherThan = isTotalCartMasterLess
                    )

                    AdobeAnalytics.trackPromoCodeRemoved(checkoutCartProductsModel)
                }

                // Sets the one-shot flag read by consumePromoJustApplied so the auto applied
                // dialog shows once, only when the server kept the code and no free gift sheet is
                // due.
                if (isAutoAppliedFE && mPrefs.getAppliedCouponCode() == promocode && !mPrefs.getShowFreeGiftBottomSheet()) {
                    promoJustApplied = true
                }

                // The state update runs after the tracking and after the one-shot flag is set, so
                // showCartItems reads the flag in this same pass.
                updateCartState(it)
            }, {
                // Errors from an auto applied coupon are handled without showing them to the user.
                handleError(it, !isAutoAppliedFE)
            })
        addDisposable(disposable)
    }

    /**
     * 0.0 removes applied points, as handleDiscountError and the points row's tap both use it. Any
     * other value asks the use case for a cart with that many points.
     */
    fun applyGlamPoints(points: Double) {
        loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))
        val disposable = getCartUseCase.fetchCartForMaxPoints(points, true)
            .map { getCartUseCase.createCartMapper(true).apply(it).toMutableList() }
            .subscribe({
                val cartMaster = mPrefs.getCartMasterResponse()
                val products = cartMaster?.data?.let {
                    CheckoutCartProductsModel.buildCartString(it, mPrefs.getFreeGiftProduct())
                } ?: ""
                // View type 16 as the first item is tracked as the cart value being below a
                // threshold.
                val isCartValueToPrice = (it.firstOrNull()?.type == 16).toString()
                var totalProductQuantity = cartMaster?.data?.cart?.productCount ?: 0

                if (mPrefs.getFreeGiftProduct() != null) totalProductQuantity += 1

                val totalCartMasterValue = cartMaster?.data?.cart?.let {
                    AdobeAnalytics.getCartTotalPrice(it, mPrefs).toString()
                } ?: "0"
                val totalProductMRP = cartMaster?.data?.cart?.let {
                    AdobeAnalytics.getCartProductsMrp(it).toString()
                } ?: "0"

                val orderCurrencyCode = cartMaster?.data?.let {
                    AdobeAnalytics.getOrderCurrencyCode(it).toString()
                } ?: "0"

                val totalPaid = cartMaster?.data?.let {
                    AdobeAnalytics.getCartTotalPaid(it).toString()
                } ?: "0"

                val isTotalCartMasterLess = cartMaster?.data?.cart?.let {
                    AdobeAnalytics.isCartHigherThan(it)
                } ?: true

                val checkoutCartProductsModel = CheckoutCartProductsModel(
                    product = products,
                    coupon = mPrefs.getAppliedCouponCode() ?: "",
                    gmv = totalCartMasterValue,
                    isCartValuelessThan = isCartValueToPrice,
                    orderCurrencyCodeProduct = orderCurrencyCode,
                    numberOfItems = totalProductQuantity.toString(),
                    mrp = totalProductMRP,
                    netPayable = totalPaid,
                    glammPoints = mPrefs.getGlammPointsBalance().toString(),
                    isCartHigherThan = isTotalCartMasterLess
                )

                // Tracked as applied when points are above zero; zero means points were removed.
                AdobeAnalytics.trackGlammPointsApplied(checkoutCartProductsModel, points > 0.0)

                // The state is updated after tracking, so the tracked values come from the stored
                // cart rather than from the new state.
                updateCartState(it)

            }, {
                handleError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Reads the current state's item at freeGiftIndex. The product picker opens only when the
     * product has free products, gift text, a gift limit and a SKU.
     */
    fun applyFreeGift(freeGiftIndex: Int, isCoupon: Boolean = false) {
        getCurrentV2ViewState().cartItems?.get(freeGiftIndex)?.product?.let { product ->
            if (product.freeProducts != null && product.freeGiftsText != null && product.freeGiftLimit != null && product.productSku != null) {
                val freeProducts = product.freeProducts!!
                val skuOfMainProduct = product.productSku
                val freeGiftsText = product.freeGiftsText!!
                // Pre-order products allow 4 selectable gifts, others 2.
                val noOfGiftSelectable = if (product.isPreOrderOrFalse) 4 else 2
                val purchaseItemLimitOfFreeGift = product.freeGiftLimit!!
                val freeGiftText = App.sharedPreferencesManager?.getLocalizedString(
                    "addProductFree",
                    R.string.add_product_free_product
                )

                routerRelay.accept(
                    RouterState(
                        FreeProduct(
                            freeProducts.mapNotNull { it.id },
                            skuOfMainProduct,
                            freeGiftsText,
                            purchaseItemLimitOfFreeGift,
                            freeGiftText,
                            noOfGiftSelectable
                        )
                    )
                )
            }
        }

        // A cart level discount with free products opens its own gift picker; both pickers can
        // fire for the same index.
        getCurrentV2ViewState().cartItems?.get(freeGiftIndex)?.cartDiscount?.discountValue?.freeProducts?.let { freebies ->
            if (!freebies.ids.isNullOrEmpty() && freebies.type != null && freebies.numberOfProducts != null) {
                // The check above requires all three fields, so these fallbacks do not apply.
                val freeProducts = freebies.ids ?: emptyList()
                val freeProductType = freebies.type ?: ""
                val noOfGiftSelectable = freebies.numberOfProducts ?: 0

                val freeGiftText = App.sharedPreferencesManager?.getLocalizedString(
                    "addCartFree",
                    R.string.add_cart_free_product
                )

                routerRelay.accept(
                    RouterState(
                        FreeProduct(
                            productIds = freeProducts,
                            productType = freeProductType,
                            maxProductsAllowed = noOfGiftSelectable,
                            description = freeGiftText
                        )
                    )
                )
            }
        }
    }

    /**
     * Out of stock items stop checkout and open the out of stock screen; otherwise invalid items
     * are removed first.
     */
    fun proceedToCheckout() {
        // Tracking runs before the stock check, so the begin checkout event is sent even when
        // out-of-stock items stop checkout.
        trackCartViewed()
        val outOfStockProducts = getOutOfStockProducts()
        if (outOfStockProducts.size > 0) {
            routerRelay.accept(RouterState(OutOfStock(outOfStockProducts)))
            return
        }
        // removeInvalidItems goes on to login or checkout once its request succeeds.
        removeInvalidItems()
    }

    /**
     * With a saved address the user goes to checkout; without one (or before the address book was
     * read) the cart is rebuilt from the stored response and checkout, which loads the member's
     * addresses itself, opens on the new-address form when there are none.
     */
    private fun proceedIfInStock() {
        // The Facebook and Branch checkout events use the current state's items before any route
        // is sent.
        trackInitiateCheckout(getCurrentV2ViewState().cartItems)

        if (mPrefs.getSavedAddressCount() > 0) {
            routerRelay.accept(RouterState(Checkout(null)))
        } else {
            // Rebuilds the state from the stored response (null means read mPrefs) with the
            // mapping done off the main thread. The route below is sent at once and does not wait
            // for that rebuild.
            refreshCartFromResponse(null)
            routerRelay.accept(RouterState(Checkout(null)))
        }
    }

    /**
     * Only items of type 2 are counted. Each adds a JSON string with SKU, quantity and price in
     * rupees, plus its SKU. An item without a product adds "{}" and an empty SKU, so two type 2
     * items always give a count of 2.
     */
    private fun trackInitiateCheckout(cartItems: List<CartItemNew>?) {
        val contents = ArrayList<String>()
        val contentIds = ArrayList<String>()
        cartItems?.forEach { item ->
            if (item.type == 2) {
                val content = JsonObject()
                val contentId = JsonObject()
                val product = item.product
                if (product != null) {
                    contentId.addProperty(FacebookAnalytics.CONTENT_ID, product.sku)
                    content.addProperty(FacebookAnalytics.CONTENT_ID, product.sku)
                    content.addProperty(FacebookAnalytics.QUANTITY, product.quantity)
                    content.addProperty(
                        FacebookAnalytics.ITEM_PRICE,
                        IxdaRoUtility.paiseToRupees(product.price ?: 0)
                    )
                }
                contentIds.add(product?.sku ?: "")
                contents.add(content.toString())
            }
        }
        val cartAmount = getCartAmount()
        // The lists are sent in their ArrayList toString form, in brackets with comma-space
        // separators, and the count is the number of SKU entries.
        facebookAnalytics.logInitiateCheckout(
            cartAmount,
            contents.toString(),
            contentIds.toString(),
            mPrefs.getMobileNumber() ?: "",
            contentIds.size
        )
        branchAnalytics.trackInitiatePurchase(cartItems, cartAmount, mPrefs.getMobileNumber())
    }

    /**
     * Removes invalid products on the server, updates the state from the cleaned cart, then sends
     * logged-in users on through proceedIfInStock and everyone else to login.
     */
    fun removeInvalidItems() {
        loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))
        val disposable = getCartUseCase.removeInvalidProducts(true)
            .map { getCartUseCase.createCartMapper(true).apply(it).toMutableList() }
            .subscribe({ cart ->
                loadingRelay.accept(BaseViewModel.LoadingViewState())
                // The cart state is updated before routing so the next screen sees the cleaned
                // cart.
                updateCartState(cart)
                if (mPrefs.isLoggedIn()) {
                    proceedIfInStock()
                } else {
                    routerRelay.accept(RouterState(Login(null)))
                }
            }, { e -> handleError(e) })
        addDisposable(disposable)
    }

    /**
     * position is checked against the current items, so a stale or -1 position does nothing.
     */
    fun increaseQuantity(position: Int, quantity: Int) {
        Logger.d("asdl Inside increaseQuantity : $position")
        val product = if (position >= 0 && position < (getCurrentV2ViewState().cartItems?.size ?: 0)) {
            getCurrentV2ViewState().cartItems?.get(position)?.product
        } else {
            null
        }
        if (product != null) {
            // Limits default to 2 for pre-order and 10 otherwise when the product meta gives none.
            val maxQuantityLimit =
                if (product.isPreOrderOrFalse) product.productMeta?.preOrderDetails?.maxOrderQuantity
                    ?: 2 else product.productMeta?.maxAllowedQuantityInCart ?: 10
            // Example: a regular product with no meta and quantity 10 meets the default limit of
            // 10, so the max quantity message is shown and no request is sent.
            if (product.quantity >= maxQuantityLimit) {
                uiMessageRelay.accept(
                    SnackString(
                        mPrefs.getLocalizedString(
                            "maxQuantityReached",
                            R.string.max_quantity_product
                        )
                    )
                )
                return
            }
            // Pack type 3 means pre-order and 1 regular; sku type 2 is a combo, 1 anything else.
            val packType = if (product.isPreOrderOrFalse) 3 else 1
            val skuType = if (product.productType != 2) 1 else 2
            // A product without a productSku is skipped with no message.
            product.productSku?.let { sku ->
                val childProducts =
                    product.childProducts?.mapNotNull {
                        it?.productSku
                    } ?: emptyList()

                loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))

                // Combo SKUs are sent only for combo products that have child SKUs.
                val comboProducts =
                    if (childProducts.isNotEmpty() && product.productType == 2) {
                        // The map keys the child SKUs by the product SKU and is read back with
                        // that same key below, so comboProductSKUs is either the child list or
                        // null.
                        hashMapOf((product.productSku ?: "") to childProducts)
                    } else {
                        null
                    }

                // quantity is added to the line as a change, not set as a new total. removeProduct
                // sends minus the line quantity through this same call, which clears the line.
                addV2ProductToCartUsecase.addProductToCart(
                    sku,
                    quantity = quantity,
                    productCategoryType = packType,
                    skuType = skuType,
                    shouldDeleteOldCart = false,
                    comboProductSKUs = comboProducts?.get(product.productSku ?: ""),
                    conditionalPricingId = if (!product.conditionalPricingId.isBlank()) product.conditionalPricingId else null,
                    conditionalPricingPromo = if (product.conditionalPricingPromo?.isBlank() == false) product.conditionalPricingPromo else null
                )
                    .map { getCartUseCase.createCartMapper(true).apply(it).toMutableList() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The checkout wrapper call refreshes coupons and totals after a quantity
                        // change.
                        callCheckoutWrapper(it)
                        // The add events are sent right after the checkout wrapper request starts,
                        // without waiting for its answer.
                        updateProductQuantity(product, packType, skuType)
                    }, {
                        handleError(it)
                    })
            }
        }
    }

    /**
     * Builds the same request as increaseQuantity with the caller's quantity, but without the
     * limit check, and tracks a removal instead of an add.
     */
    fun decreaseQuantity(position: Int, quantity: Int) {
        Logger.d("asdl Inside decreaseQuantity : $position")
        val product = if (position >= 0 && position < (getCurrentV2ViewState().cartItems?.size ?: 0)) {
            getCurrentV2ViewState().cartItems?.get(position)?.product
        } else {
            null
        }
        if (product != null) {
            val packType = if (product.isPreOrderOrFalse) 3 else 1
            val skuType = if (product.productType != 2) 1 else 2
            product.productSku?.let { sku ->
                val childProducts =
                    product.childProducts?.mapNotNull {
                        it?.productSku
                    } ?: emptyList()

                loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))

                val comboProducts =
                    if (childProducts.isNotEmpty() && product.productType == 2) {
                        hashMapOf((product.productSku ?: "") to childProducts)
                    } else {
                        null
                    }

                addV2ProductToCartUsecase.addProductToCart(
                    sku,
                    quantity = quantity,
                    productCategoryType = packType,
                    skuType = skuType,
                    shouldDeleteOldCart = false,
                    comboProductSKUs = comboProducts?.get(product.productSku ?: ""),
                    conditionalPricingId = if (!product.conditionalPricingId.isBlank()) product.conditionalPricingId else null,
                    conditionalPricingPromo = if (product.conditionalPricingPromo?.isBlank() == false) product.conditionalPricingPromo else null
                )
                    .map { getCartUseCase.createCartMapper(true).apply(it).toMutableList() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        callCheckoutWrapper(it)
                        // The second argument is true when stockStatus contains the text "stock",
                        // and false when the status is null.
                        val map =
                            PrepareAnalyticsMap.getRemoveFromCartMap(
                                product,
                                product.stockStatus?.contains("stock") == true,
                                packType
                            )
                        WebEngageAnalytics.trackProductRemovedFromCart(map)
                        isCleverTapEnabled()?.let {
                            // WebEngage receives the full map first. The map is then changed in
                            // place and sent to CleverTap without the subcategory key.
                            PrepareAnalyticsMap.removeKeys(map, listOf("Product Sub-Category Name"))
                            ClevertapAnalytics.trackProductRemovedFromCart(map)
                        }
                    }, {
                        handleError(it)
                    })
            }
        }
    }

    private fun updateProductQuantity(product: Product, packType: Int, skuType: Int) {
        val map = PrepareAnalyticsMap.prepareProductProperties(product, mPrefs.getProfileId(), "Cart")
        WebEngageAnalytics.trackProductAddedToCart(map)
        isCleverTapEnabled()?.let {
            PrepareAnalyticsMap.removeKeys(map, listOf("Invite Code", "Shade"))
            ClevertapAnalytics.trackProductAddedToCart(map)
        }
    }

    /**
     * On error the cached checkout response and free gift are cleared so stale values are not
     * reused.
     */
    fun callCheckoutWrapper(cartItems: List<CartItemNew>?) {
        loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))
        val disposable = getCartUseCase.useCheckoutWrapper(shouldVerifyCoupon = true)
            .subscribe({ response ->
                Logger.d("verifying coupon after decreasing/increasing quantity or removing product success $response")
                // The answer itself is the source here. refreshCartFromResponse falls back to the
                // stored cart only when given null.
                refreshCartFromResponse(response)
            }, { e ->
                Logger.d("checkout wrapper error after adding/removing product $e")
                e.message?.let {
                    Logger.d("error message: $it")
                }
                mPrefs.setCheckoutWrapperResponse(null)
                mPrefs.setFreeGiftProduct(null)
            })
        addDisposable(disposable)
    }

    /**
     * The given cart is mapped and the checkout wrapper is then started. The state that ends up
     * shown comes from the wrapper's answer, not from this cart.
     */
    fun refreshCartWithResponse(cart: CartMasterResponse) {
        val disposable =
            Single.fromCallable { cart }
                .map { getCartUseCase.createCartMapper(true).apply(it).toMutableList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cartItems ->
                    callCheckoutWrapper(cartItems)
                }, { e ->
                    handleError(e)
                })
        addDisposable(disposable)
    }

    fun refreshCartFromResponse(response: CartMasterResponse?) {
        // A null response falls back to the stored cart. With neither, nothing happens.
        val nnCart = response ?: mPrefs.getCartMasterResponse()
        if (nnCart != null) {
            val disposable =
                Single.fromCallable { nnCart }
                    .map { getCartUseCase.createCartMapper(true).apply(it).toMutableList() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ cartItems ->
                        updateCartState(cartItems)
                    }, { e ->
                        handleError(e)
                    })
            addDisposable(disposable)
        }
    }

    fun onCartItemClicked(position: Int) {
        val item = getCurrentV2ViewState().cartItems?.get(position) ?: return
        val product = item.product

        // Other types always open the full product page. Products not marked clickable do nothing
        // in either branch.
        when (item.type) {
            2 -> {
                if (product?.isClickable == true) {
                    // showMiniPdp null or false opens the full product page; only true opens the
                    // mini page.
                    if (product.showMiniPdp != null && product.showMiniPdp != false) {
                        if (product.showMiniPdp == true) {
                            routerRelay.accept(
                                RouterState(MiniPDP(product.productSku ?: product.id, product.sku))
                            )
                        }
                    } else {
                        routerRelay.accept(
                            RouterState(ProductDetail(product.productSku ?: product.id, product.urlSlug))
                        )
                    }
                }
            }
            else -> {
                if (product?.isClickable == true) {
                    routerRelay.accept(
                        RouterState(ProductDetail(product.productSku ?: product.id, product.urlSlug))
                    )
                }
            }
        }
    }

    fun onCartItemRemoved(listPosition: Int, removeType: Int) {
        // -1 equals RecyclerView.NO_POSITION, sent for a row that is already gone.
        if (listPosition == -1) {
            return
        }
        val product = getCurrentV2ViewState().cartItems?.get(listPosition)?.product
        val cartItem = getCurrentV2ViewState().cartItems?.get(listPosition)
        if (product == null) {
            return
        }

        // View type 11 is the free gift row: it is cleared locally and the cart reloaded with no
        // promo code instead of calling the remove endpoint.
        if (cartItem?.type == 11) {
            mPrefs.setFreeGiftProduct(null)

            val map =
                PrepareAnalyticsMap.getRemoveFromCartMap(
                    product,
                    product.stockStatus?.contains("stock") == true,
                    removeType
                )
            WebEngageAnalytics.trackProductRemovedFromCart(map)
            isCleverTapEnabled()?.let {
                PrepareAnalyticsMap.removeKeys(map, listOf("Product Sub-Category Name"))
                ClevertapAnalytics.trackProductRemovedFromCart(map)
            }
            firebase.logRemoveFromCart(
                product.id ?: "",
                product.displayName ?: "",
                product.currencySymbol,
                product.price ?: 0,
                product.quantity,
                product.eventType
            )

            val cartMaster = mPrefs.getCartMasterResponse()
            val products = CheckoutCartProductsModel.buildV2ProductString(product, true, true)
            val isCartValueLess =
                (getCurrentV2ViewState().cartItems?.firstOrNull()?.type == 16).toString()
            // No free gift adjustment is made here, since the gift was cleared from preferences
            // above and would add nothing.
            val totalProductQuantity = cartMaster?.data?.cart?.productCount ?: 0

            val totalCartMasterValue = cartMaster?.data?.cart?.let {
                AdobeAnalytics.getCartTotalPrice(it, mPrefs).toString()
            } ?: "0"
            val totalProductMRP = cartMaster?.data?.cart?.let {
                AdobeAnalytics.getCartProductsMrp(it).toString()
            } ?: "0"

            val orderCurrencyCode = cartMaster?.data?.let {
                AdobeAnalytics.getOrderCurrencyCode(it).toString()
            } ?: "0"

            val totalPaid = cartMaster?.data?.let {
                AdobeAnalytics.getCartTotalPaid(it).toString()
            } ?: "0"

            val isTotalCartMasterLess = cartMaster?.data?.cart?.let {
                AdobeAnalytics.isCartHigherThan(it)
            } ?: true

            val checkoutCartProductsModel = CheckoutCartProductsModel(
                product = products,
                coupon = mPrefs.getAppliedCouponCode() ?: "",
                gmv = totalCartMasterValue,
                isCartValuelessThan = isCartValueLess,
                orderCurrencyCodeProduct = orderCurrencyCode,
                numberOfItems = totalProductQuantity.toString(),
                mrp = totalProductMRP,
                netPayable = totalPaid,
                glammPoints = mPrefs.getGlammPointsBalance().toString(),
                isCartHigherThan = isTotalCartMasterLess
            )

            AdobeAnalytics.trackCartProductRemoval(checkoutCartProductsModel)
            // Reloading with an empty code goes through applyCoupon's removal path, which also
            // tracks a promo code removal and rebuilds the state.
            applyCoupon("")
        } else {
            // Removing a view type 7 row clears the remembered removed promo codes.
            if (cartItem?.type == 7) {
                mPrefs.setPreviousPromoCodes("")
            }
            // Combo products (type 2) are removed with sku type 2 and everything else with 1.
            // removeType still picks the endpoint.
            val skuType =
                if (product.productType == 2) {
                    2
                } else {
                    1
                }
            removeProduct(product, removeType, skuType)
        }
    }

    /**
     * Sends the removal, updates the state from the returned cart, then runs the checkout wrapper,
     * whose answer rebuilds the state a second time.
     */
    fun removeProduct(product: Product, removeType: Int, skuType: Int) {
        val sku = product.productSku ?: return
        // removeType picks the endpoint: 1 regular, 2 combo, 3 pre-order; other values fall back
        // to a regular removal without sku type. Quantities are negated to take the full amount
        // out.
        val requestAddProductToCart: Single<CartMasterResponse>? = when (removeType) {
            1 -> addV2ProductToCartUsecase.addProductToCart(
                sku,
                quantity = -product.quantity,
                skuType = skuType,
                shouldDeleteOldCart = false,
                conditionalPricingId = if (!product.conditionalPricingId.isBlank()) product.conditionalPricingId else null,
                conditionalPricingPromo = if (product.conditionalPricingPromo?.isBlank() == false) product.conditionalPricingPromo else null
            )

            2 -> addV2ProductToCartUsecase.removeComboProduct(
                sku,
                product.comboProductSkus,
                showProgress = false
            )

            3 -> addV2ProductToCartUsecase.updatePreOrderProduct(
                sku,
                -product.quantity,
                skuType,
                false,
                if (!product.conditionalPricingId.isBlank()) product.conditionalPricingId else null,
                if (product.conditionalPricingPromo?.isBlank() == false) product.conditionalPricingPromo else null
            )

            else -> addV2ProductToCartUsecase.addProductToCart(
                sku,
                quantity = -product.quantity,
                shouldDeleteOldCart = false,
                conditionalPricingId = if (product.conditionalPricingId.isBlank()) null else product.conditionalPricingId,
                conditionalPricingPromo = if (product.conditionalPricingPromo?.isBlank() == false) product.conditionalPricingPromo else null
            )
        }
        if (requestAddProductToCart != null) {
            loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))
            val disposable = requestAddProductToCart
                .map { getCartUseCase.createCartMapper(true).apply(it).toMutableList() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cartItems ->
                    updateCartState(cartItems)
                    callCheckoutWrapper(cartItems)
                    val map =
                        PrepareAnalyticsMap.getRemoveFromCartMap(
                            product,
                            product.stockStatus?.contains("stock") == true,
                            removeType
                        )
                    WebEngageAnalytics.trackProductRemovedFromCart(map)
                    isCleverTapEnabled()?.let {
                        PrepareAnalyticsMap.removeKeys(map, listOf("Product Sub-Category Name"))
                        ClevertapAnalytics.trackProductRemovedFromCart(map)
                    }
                    firebase.logRemoveFromCart(
                        product.id ?: "",
                        product.displayName ?: "",
                        product.subCategoryName ?: "",
                        product.price ?: 0,
                        product.quantity,
                        product.eventType
                    )

                    val cartMaster = mPrefs.getCartMasterResponse()
                    val products = CheckoutCartProductsModel.buildV2ProductString(product, true)
                    val isCartValueLess = (cartItems.firstOrNull()?.type == 16).toString()
                    var totalProductQuantity = cartMaster?.data?.cart?.productCount ?: 0

                    // A selected free gift counts as one more item in the tracked quantity.
                    if (mPrefs.getFreeGiftProduct() != null) totalProductQuantity += 1

                    val totalCartMasterValue = cartMaster?.data?.cart?.let {
                        AdobeAnalytics.getCartTotalPrice(it, mPrefs).toString()
                    } ?: "0"
                    val totalProductMRP = cartMaster?.data?.cart?.let {
                        AdobeAnalytics.getCartProductsMrp(it).toString()
                    } ?: "0"

                    val orderCurrencyCode = cartMaster?.data?.let {
                        AdobeAnalytics.getOrderCurrencyCode(it).toString()
                    } ?: "0"

                    val totalPaid = cartMaster?.data?.let {
                        AdobeAnalytics.getCartTotalPaid(it).toString()
                    } ?: "0"

                    val isTotalCartMasterLess = cartMaster?.data?.cart?.let {
                        AdobeAnalytics.isCartHigherThan(it)
                    } ?: true

                    val checkoutCartProductsModel = CheckoutCartProductsModel(
                        product = products,
                        coupon = mPrefs.getAppliedCouponCode() ?: "",
                        gmv = totalCartMasterValue,
                        isCartValuelessThan = isCartValueLess,
                        orderCurrencyCodeProduct = orderCurrencyCode,
                        numberOfItems = totalProductQuantity.toString(),
                        mrp = totalProductMRP,
                        netPayable = totalPaid,
                        glammPoints = mPrefs.getGlammPointsBalance().toString(),
                        isCartHigherThan = isTotalCartMasterLess
                    )

                    AdobeAnalytics.trackCartProductRemoval(checkoutCartProductsModel)
                }, {
                    handleError(it)
                })
            addDisposable(disposable)
        }
    }

    /**
     * Products go to a confirmation sheet with their remove type and position. A row without a
     * product goes straight to onCartItemRemoved, which returns at its own null product check, so
     * nothing is removed.
     */
    fun onRemoveItemClicked(listPosition: Int, removeType: Int) {
        if (listPosition == -1) {
            return
        }
        val product = getCurrentV2ViewState().cartItems?.get(listPosition)?.product

        if (product != null) {
            routerRelay.accept(
                RouterState(
                    RemoveProductBottomsheet(
                        product,
                        removeType,
                        listPosition
                    )
                )
            )
        } else {
            onCartItemRemoved(listPosition, removeType)
        }
    }

    /**
     * position is passed unchanged to the promo screen route.
     */
    fun onPromoCodeClicked(position: Int) {
        // A flash sale promo cannot be changed, so the promo screen is not opened.
        if (isFlashSalePromoApplied()) {
            showFlashPromoRemoveError()
        } else {
            routerRelay.accept(RouterState(PromoCode(position)))
        }
    }

    fun onCouponClicked() {
        // Nothing happens when no cart is stored.
        val cartMaster = mPrefs.getCartMasterResponse() ?: return

        // With no code applied and a coupon discount offered, the gift picker opens at the view
        // type 16 row, or row 0 if none.
        if (mPrefs.getAppliedCouponCode().isNullOrEmpty()) {
            val couponDiscount = cartMaster.data?.discounts?.couponDiscount
            if (couponDiscount != null) {
                val pointsGiftPosition =
                    getCurrentV2ViewState().cartItems?.findCartItemWithIndex(16)?.first ?: 0
                // The picker position comes from the row search above, and isCoupon is passed as
                // true.
                applyFreeGift(pointsGiftPosition, true)
            } else {
                proceedToCheckout()
            }
        } else {
            proceedToCheckout()
        }
    }

    fun onUpsellProductClicked(
        product: Product,
        bucketUpsellViewType: BucketUpsellViewTypeEnum
    ) {
        // DS upsell items with a conditional pricing id open the DS mini page so the conditional
        // price is used.
        if (isDsUpsellType(bucketUpsellViewType) && !product.conditionalPricingId.isBlank()) {
            val images: ArrayList<String> = arrayListOf(product.imageUrl.orDefaultImage())
            routerRelay.accept(
                RouterState(
                    MiniPDPForDsUpsellProduct(
                        images,
                        product.conditionalPricingId,
                        product.conditionalPrice,
                        getUpsellId(bucketUpsellViewType) ?: "",
                        if (!getUpsellTitle(bucketUpsellViewType).isNullOrBlank()) getUpsellTitle(bucketUpsellViewType) else null
                    )
                )
            )
        } else {
            // Items outside the DS conditional case open the bucket combo page by id when
            // productType is not 2. Type 2 items first load their child products.
            if (product.productType != 2) {
                routerRelay.accept(
                    RouterState(
                        MiniPDPForBucketCombo(
                            isPreOrderProduct = product.isPreOrderOrFalse,
                            normalProductId = product.id
                        )
                    )
                )
            } else {
                openComboMiniPdp(product)
            }
        }
    }

    /**
     * Tracks the click first, then decides. Combo items open a mini page, type 2 items with an id
     * are added as a combo, DS items with a conditional id go by variant count, and the rest are
     * added by id.
     */
    fun onUpsellAddClicked(product: Product, bucketUpsellViewType: BucketUpsellViewTypeEnum) {
        when (bucketUpsellViewType) {
            BucketUpsellViewTypeEnum.UPSELL -> {
                AdobeAnalytics.trackUpsellClick(
                    upsellId
                )
            }
            BucketUpsellViewTypeEnum.PERSONALISED_PICKS -> {
                val tagName =
                    getCurrentV2ViewState().cartItems?.findCartItemWithIndex(19)?.second?.selectedTag ?: ""
                AdobeAnalytics.trackPersonalisedPicksClick(
                    tagName,
                    personalizedPicksId ?: ""
                )
            }
        }
        // Combo products always open a mini page instead of being added directly.
        if (product.isComboProduct == true) {
            // A product marked combo whose productType is not 2 opens the bucket combo page by its
            // plain id, as in onUpsellProductClicked.
            if (product.productType != 2) {
                routerRelay.accept(
                    RouterState(
                        MiniPDPForBucketCombo(
                            isPreOrderProduct = product.isPreOrderOrFalse,
                            normalProductId = product.id
                        )
                    )
                )
            } else {
                openComboMiniPdp(product)
            }
        } else {
            // Product type 2 items with an id are added as a combo and the method returns early.
            if (product.productType == 2 &&
                !product.id.isNullOrBlank()
            ) {
                // A blocking loader. The refreshCart that follows success or failure brings the
                // cart back in step with the server.
                loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))
                val disposable =
                    addV2ProductToCartUsecase.addComboProductToCart(
                        product.id!!,
                        false
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            uiMessageRelay.accept(
                                CustomToast(
                                    mPrefs.getLocalizedString(
                                        "succesfullyAdded",
                                        R.string.added_product_to_bag
                                    )
                                )
                            )
                            // The cart is reloaded on both success and failure, so the list
                            // matches the server either way.
                            refreshCart()
                            addProductToSnowplowBucket(arrayOf(product))

                            val map =
                                PrepareAnalyticsMap.prepareProductProperties(
                                    product,
                                    mPrefs.getProfileId(),
                                    "Cart",
                                    "",
                                    2
                                )
                            WebEngageAnalytics.trackProductAddedToCart(map)
                            isCleverTapEnabled()?.let {
                                PrepareAnalyticsMap.removeKeys(map, listOf("Invite Code", "Shade"))
                                ClevertapAnalytics.trackProductAddedToCart(map)
                            }

                            facebookAnalytics.trackAddToBagProduct(
                                product,
                                product.contentType ?: "",
                                product.name ?: "",
                                mPrefs
                            )

                            branchAnalytics.trackAddToCart(
                                product.name,
                                product.categoryName,
                                product.sku,
                                product.offerPriceValue,
                                mPrefs.getMobileNumber(),
                                product.priceValue,
                                product.currencySymbol,
                                product.eventType
                            )

                            // The price sent is the list price value when price is above
                            // offerPrice, otherwise the offer price value. Example: price 1000 and
                            // offer 800 send priceValue.
                            firebase.logAddToCart(
                                product.id ?: "",
                                product.name ?: "",
                                product.categoryName,
                                product.shadeName,
                                if ((product.price ?: 0) > (product.offerPrice ?: 0)) product.priceValue else product.offerPriceValue,
                                1L,
                                "",
                                -1L,
                                product.name ?: "",
                                product.eventType
                            )

                            when (bucketUpsellViewType) {
                                BucketUpsellViewTypeEnum.UPSELL -> AdobeAnalytics.trackUpsellAddToBag()
                                BucketUpsellViewTypeEnum.PERSONALISED_PICKS ->
                                    AdobeAnalytics.trackPersonalisedPicksAddToBag(
                                        product.categories.getCategoryName(CategoryType.CHILD),
                                        product.categories.getCategoryName(CategoryType.SUBCHILD)
                                    )
                            }
                        }, {
                            handleError(it)
                            refreshCart()
                        })
                addDisposable(disposable)
                return
            }
            if (isDsUpsellType(bucketUpsellViewType) && !product.conditionalPricingId.isBlank()) {
                // DS items with more than one variant open a picker; single variant items are
                // added by their conditional SKU.
                if (product.variantCount > 1) {
                    val images: ArrayList<String> = arrayListOf(product.imageUrl.orDefaultImage())
                    routerRelay.accept(
                        RouterState(
                            MiniPDPForDsUpsellProduct(
                                images,
                                product.conditionalPricingId,
                                product.conditionalPrice,
                                getUpsellId(bucketUpsellViewType) ?: "",
                                if (!getUpsellTitle(bucketUpsellViewType).isNullOrBlank()) getUpsellTitle(bucketUpsellViewType) else null
                            )
                        )
                    )
                } else {
                    val conditionalSku = product.conditionalSku
                    if (conditionalSku != null) {
                        // Single variant DS items are added by their conditional SKU, with the
                        // pricing id and the widget title keyed by that SKU, the DS variant id,
                        // and the product's default quantity or 1.
                        addProductsToCart(
                            arrayOf(conditionalSku),
                            arrayOf(product),
                            hashMapOf(conditionalSku to product.conditionalPricingId),
                            product.defaultQuantity ?: 1,
                            getUpsellId(bucketUpsellViewType),
                            hashMapOf(conditionalSku to (getUpsellTitle(bucketUpsellViewType) ?: "")),
                            bucketUpsellViewType
                        )
                    }
                }
            } else {
                // Everything else is added by id with no DS data. A product without an id is not
                // added.
                product.id?.let {
                    addProductsToCart(arrayOf(it), arrayOf(product))
                }
            }
        }
    }

    /**
     * Any view type other than UPSELL reads the personalised picks value. Both values are null
     * until getDSData has an answer.
     */
    fun getUpsellTitle(bucketUpsellViewType: BucketUpsellViewTypeEnum): String? {
        return if (bucketUpsellViewType == BucketUpsellViewTypeEnum.UPSELL) {
            upsellTitle
        } else {
            personalizedPicksTitle
        }
    }

    fun getUpsellId(bucketUpsellViewType: BucketUpsellViewTypeEnum): String? {
        return if (bucketUpsellViewType == BucketUpsellViewTypeEnum.UPSELL) {
            upsellId
        } else {
            personalizedPicksId
        }
    }

    /**
     * Personalised picks always count as DS. The upsell counts as DS only under the two DS remote
     * config variants.
     */
    fun isDsUpsellType(bucketUpsellViewType: BucketUpsellViewTypeEnum): Boolean {
        return bucketUpsellViewType == BucketUpsellViewTypeEnum.PERSONALISED_PICKS ||
                (bucketUpsellViewType == BucketUpsellViewTypeEnum.UPSELL &&
                        (widgetOnCartType == WidgetOnCartType.DS_UPSELL ||
                                widgetOnCartType == WidgetOnCartType.DS_UPSELL_PERSONALIZED_PICKS))
    }

    /**
     * Adds all SKUs in one request, then reloads the cart on success and on failure. Analytics run
     * once for each product.
     */
    fun addProductsToCart(
        skus: Array<String>?,
        products: Array<Product>? = null,
        conditionalPricingIds: HashMap<String, String>? = null,
        quantity: Int = 1,
        dsVariantId: String? = null,
        dsWidgetTitles: HashMap<String, String>? = null,
        bucketUpsellViewType: BucketUpsellViewTypeEnum? = null
    ) {
        // A null or empty SKU array only refreshes the cart.
        if (skus == null) {
            refreshCart()
            return
        }
        if (skus.isEmpty()) {
            refreshCart()
            return
        }

        loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))

        addV2ProductToCartUsecase.addProductsToCart(
            skus.toList().map { it },
            false,
            offerIds = conditionalPricingIds,
            variantValue = dsVariantId,
            tags = dsWidgetTitles,
            quantity = quantity
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CartMasterResponse> {
                override fun onSubscribe(d: Disposable) {
                    // The disposable is registered in onSubscribe, so this request is disposed
                    // together with the view model's other subscriptions.
                    addDisposable(d)
                }

                override fun onSuccess(t: CartMasterResponse) {
                    Logger.d("Products added successfully")
                    uiMessageRelay.accept(
                        CustomToast(
                            mPrefs.getLocalizedString("succesfullyAdded", R.string.added_product_to_bag)
                        )
                    )
                    // The toast is sent before the reload starts. Snowplow then gets one event for
                    // all products, and the other services get one event per product.
                    refreshCart()
                    addProductToSnowplowBucket(products)

                    products?.forEach { product ->
                        facebookAnalytics.trackAddToBagProduct(
                            product,
                            product.contentType ?: "",
                            product.name ?: "",
                            mPrefs
                        )

                        branchAnalytics.trackAddToCart(
                            product.name,
                            product.categoryName,
                            product.sku,
                            product.offerPriceValue,
                            mPrefs.getMobileNumber(),
                            product.priceValue,
                            product.currencySymbol,
                            product.eventType
                        )

                        firebase.logAddToCart(
                            product.id ?: "",
                            product.name ?: "",
                            product.categoryName,
                            product.shadeName,
                            if ((product.price ?: 0) > (product.offerPrice ?: 0)) product.priceValue else product.offerPriceValue,
                            1L,
                            "",
                            -1L,
                            product.name ?: "",
                            product.eventType
                        )

                        val map =
                            PrepareAnalyticsMap.prepareProductProperties(
                                product,
                                mPrefs.getProfileId(),
                                "Cart",
                                "",
                                2
                            )
                        WebEngageAnalytics.trackProductAddedToCart(map)
                        isCleverTapEnabled()?.let {
                            PrepareAnalyticsMap.removeKeys(map, listOf("Invite Code", "Shade"))
                            ClevertapAnalytics.trackProductAddedToCart(map)
                        }

                        // Adobe add to bag events fire once per product, always with the first
                        // product's categories for personalised picks.
                        if (bucketUpsellViewType == BucketUpsellViewTypeEnum.PERSONALISED_PICKS) {
                            AdobeAnalytics.trackPersonalisedPicksAddToBag(
                                products.firstOrNull()?.categories?.getCategoryName(CategoryType.CHILD) ?: "",
                                products.firstOrNull()?.categories?.getCategoryName(CategoryType.SUBCHILD) ?: ""
                            )
                        } else {
                            AdobeAnalytics.trackUpsellAddToBag()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    handleError(e)
                    refreshCart()
                }
            })
    }

    /**
     * Loads the combo's child products by childProductIds and opens the bucket combo mini page
     * with exactly two child ids when it can. A null or empty answer shows a server error, and so
     * does a combo with no child ids.
     */
    private fun openComboMiniPdp(product: Product) {
        val disposable = product.childProductIds?.let { childProductIds ->
            getCartUseCase.getProducts(childProductIds)
                .subscribe({ response ->
                    val childProducts = response.data
                    if (childProducts == null) {
                        uiMessageRelay.accept(SnackId(R.string.server_error))
                        return@subscribe
                    }
                    if (childProducts.isEmpty()) {
                        uiMessageRelay.accept(SnackId(R.string.server_error))
                        return@subscribe
                    }

                    // the child product configured remotely is moved to the end of the list
                    val skuToSkip = mPrefs.getLocalizedString(
                        "upSellSkipProductInCombo",
                        R.string.invalidChildProductSKU
                    )
                    // The combo child whose SKU matches the remote config value is moved to the
                    // end of the list.
                    val childProductsWithIrrelevantSkuTobeRemoved =
                        childProducts.filter { it.sku == skuToSkip }

                    var skuToBeUsedForFurtherCreation = ""
                    // Exactly one match is needed; the list must then have 2 SKUs or a server
                    // error shows.
                    if (childProductsWithIrrelevantSkuTobeRemoved.isNotEmpty() && childProductsWithIrrelevantSkuTobeRemoved.size == 1) {
                        childProductsWithIrrelevantSkuTobeRemoved.first().id?.let {
                            skuToBeUsedForFurtherCreation = it
                        }

                        val updatedSkus = ArrayList<String>()
                        // Example: ids [a, b] and matching child b give [a] after the filter, then
                        // b is appended, giving [a, b]. With three ids the size check fails and a
                        // server error shows.
                        updatedSkus.addAll(childProductIds.filter { it != skuToBeUsedForFurtherCreation })
                        updatedSkus.add(skuToBeUsedForFurtherCreation)

                        if (updatedSkus.size == 2) {
                            routerRelay.accept(
                                RouterState(
                                    MiniPDPForBucketCombo(
                                        comboProductId = product.id,
                                        childProductIds = updatedSkus,
                                        isPreOrderProduct = product.isPreOrderOrFalse,
                                        bucketComboProduct = product
                                    )
                                )
                            )
                        } else {
                            uiMessageRelay.accept(SnackId(R.string.server_error))
                        }
                    } else if (childProducts.size == 1) {
                        // With only one child returned, the other id comes from childProductIds;
                        // first() throws if none differs.
                        val otherSku =
                            childProductIds.filter { it != childProducts.first().id }.first()

                        val updatedSkus = ArrayList<String>()
                        updatedSkus.add(childProducts.first().id ?: skuToBeUsedForFurtherCreation)
                        updatedSkus.add(otherSku)

                        if (updatedSkus.size == 2) {
                            routerRelay.accept(
                                RouterState(
                                    MiniPDPForBucketCombo(
                                        comboProductId = product.id,
                                        childProductIds = updatedSkus,
                                        isPreOrderProduct = product.isPreOrderOrFalse,
                                        bucketComboProduct = product
                                    )
                                )
                            )
                        } else {
                            uiMessageRelay.accept(SnackId(R.string.server_error))
                        }
                    } else if (childProducts.size > 1) {
                        // Several children with no single match pass the combo's own id list
                        // unchanged and mark it as a normal combo.
                        routerRelay.accept(
                            RouterState(
                                MiniPDPForBucketCombo(
                                    comboProductId = product.id,
                                    childProductIds = product.childProductIds,
                                    isPreOrderProduct = product.isPreOrderOrFalse,
                                    bucketComboProduct = product,
                                    isNormalComboProduct = true
                                )
                            )
                        )
                    } else {
                        uiMessageRelay.accept(SnackId(R.string.server_error))
                    }
                }, {
                    handleError(it)
                })
        }

        // A combo without child ids shows a server error because no request was started.
        if (disposable == null) {
            uiMessageRelay.accept(SnackId(R.string.server_error))
        }
    }

    fun handleDiscountError(errorMessage: String) {
        // The discount type is read from the message text; an unknown type shows a fixed message.
        when (parseDiscountType(errorMessage)) {
            // This fixed English text is shown as is, not localized.
            null -> uiMessageRelay.accept(SnackString("invalid discount type in error message"))
            // 0.0 points removes the applied points, and the empty code below removes the coupon.
            DiscountTypes.GLAMMPOINTS -> applyGlamPoints(0.0)
            DiscountTypes.PROMOCODE -> applyCoupon("")
        }
    }

    fun showFlashPromoRemoveError() {
        uiMessageRelay.accept(
            CustomSnackBar(
                mPrefs.getLocalizedString(
                    "flashPromoRemoveError",
                    R.string.flash_sale_promo_remove_error
                )
            )
        )
    }

    /**
     * Fetches the commission for the points the member could still redeem, then either adds it to
     * the state or drops the commission rows (type 22).
     */
    fun fetchCommission(cartItems: List<CartItemNew>) {
        mPrefs.getCartMasterResponse()?.data?.let { cartData ->
            calculatedCartAmount = if (cartData.cart?.subTotal != null) {
                // The subtotal in paise becomes rupees. A null cart or a null subtotal gives 0.0.
                IxdaRoUtility.paiseToRupees(cartData.cart?.subTotal ?: 0)
            } else {
                0.0
            }
            redeemedPoints = cartData.appliedGlammPoints ?: 0.0

            // Points available: cart amount times the multiplier, minus the balance times the
            // multiplier, minus the user discount, redeemed points and other discounts. Example:
            // amount 1000, multiplier 1, balance 200, discount 0, redeemed 50, other 0 gives 750.
            val maxPoints = calculatedCartAmount.toInt() * App.getPointsMultiplier() -
                    mPrefs.getGlammPointsBalance() * App.getPointsMultiplier()

            val availablePointsToRedeem =
                maxPoints - (mPrefs.getUserSpecificDiscount()?.userDiscount ?: 0) - redeemedPoints - cartData.otherDiscounts

            // The amount is truncated to an integer before the request. It is negative when the
            // balance times the multiplier is larger than the cart amount times the multiplier.
            val disposable = getCartUseCase.getCommission(availablePointsToRedeem.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val commissionValue = response?.commissionData?.commissionEarnings
                    if (commissionValue != null) {
                        // calculateCommission is applied to the earnings truncated to an integer.
                        val commission = calculateCommission(commissionValue.toInt())
                        // Without positive commission, or if it is disabled or hidden by config,
                        // view type 22 rows are removed.
                        if (isCartUpsellEnabled()) {
                            if (commission > 0 && mPrefs.isCommissionEnabled() &&
                                firebaseRemoteConfig.getGpNewDesignOnCart() != CartGoodPointsCommissionDesign.HIDE.type
                            ) {
                                // Only the commission field changes, and the rows stay.
                                viewStateRelay.accept(getCurrentV2ViewState().copy(commission = commission))
                            } else {
                                // Filters the list captured when the request started, not the
                                // current state's list.
                                viewStateRelay.accept(
                                    getCurrentV2ViewState().copy(cartItems = cartItems.filter { it.type != 22 })
                                )
                            }
                        }
                        // Stored even when upsell is off or the value is zero or negative.
                        mPrefs.setCommission(commission)
                    } else if (isCartUpsellEnabled()) {
                        viewStateRelay.accept(
                            getCurrentV2ViewState().copy(cartItems = cartItems.filter { it.type != 22 })
                        )
                    }
                }, { e ->
                    ExceptionLogger.logException(e)
                })
            addDisposable(disposable)
        }
    }

    fun fetchFreeShippingUpsell(cartItems: MutableList<CartItemNew>) {
        // Nothing happens when no buckets are stored, since the stored default is an empty JSON
        // array.
        val bucketsData = getCartBucketsData()
        if (bucketsData.isNotEmpty()) {
            // The slug is picked from the buckets and the total payable in rupees, and the same
            // inputs are sent with the request below.
            val slug =
                getCartUseCase.getUpsellSlug(
                    bucketsData,
                    calculateTotalPayable(mPrefs)
                )
            // Free shipping products are cached in App by slug, so a slug hit skips the network
            // call.
            val products = App.getFreeShippingProducts()[slug]
            if (products.isNullOrEmpty()) {
                val disposable = getCartUseCase.getUpsellWidget(
                    bucketsData,
                    calculateTotalPayable(mPrefs)
                )
                    .map { obj -> obj.data?.data?.widgets }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ widgets ->
                        Logger.d("freeshipping upsell data : $widgets")
                        // Only a first widget whose custom param is module-carousel-3 is used.
                        if (widgets != null && widgets.isNotEmpty() &&
                            widgets.first().customParam.equals("module-carousel-3", true)
                        ) {
                            val widget = widgets.firstOrNull() ?: return@subscribe
                            widget.commonDetails?.description?.isBlank()

                            // WidgetDisplay parses the widget with the base gson, and only the
                            // Product entries of its data list are kept.
                            val widgetDisplay = WidgetDisplay<Product>(gson, widget)
                            val freeShippingProducts = if (widgetDisplay.dataList != null) {
                                widgetDisplay.dataList!!.filterIsInstance<Product>()
                            } else {
                                null
                            }
                            if (freeShippingProducts != null) {
                                setBucketUpsellProducts(freeShippingProducts.toList().toMutableList())

                                // Title and subtitle are cached under the same slug, so the cache
                                // path below can fill the row without a request.
                                App.getFreeShippingProducts()[slug] = freeShippingProducts.toList()
                                App.getFreeShippingTitles()[slug] =
                                    widget.commonDetails?.title ?: ""
                                App.getFreeShippingSubtitles()[slug] =
                                    widget.commonDetails?.subTitle ?: ""

                                // Only the first bucket row (type 18) gets the title, subtitle and
                                // a DEFAULT load event, and its message is the subtitle.
                                cartItems.findCartItemWithIndex(18)?.let { pair ->
                                    val item = pair.second
                                    item.bucketTitle = widget.commonDetails?.title
                                    item.bucketSubTitle = widget.commonDetails?.subTitle
                                    item.message = widget.commonDetails?.subTitle
                                    item.widgetOnLoadEvent = WidgetOnLoadEvent(
                                        widget.commonDetails?.title ?: "",
                                        Constants.DS_WIDGET_TYPE.DEFAULT.type,
                                        getAdobeEventData(),
                                        "Default"
                                    )
                                    cartItems[pair.first] = item
                                }
                                // Items and bucket products are set on a copy of the current
                                // state.
                                viewStateRelay.accept(
                                    getCurrentV2ViewState().copy(
                                        cartItems = cartItems,
                                        bucketUpsellProducts = getBucketUpsellProducts()
                                    )
                                )
                            } else {
                                setBucketUpsellProducts(null)
                                // A null cache entry with no products makes the next call fetch
                                // again.
                                App.getFreeShippingProducts()[slug] = null
                                if (cartItems.containsCartItem(18)) {
                                    cartItems.findCartItemWithIndex(18)
                                    val clearedCartItems = cartItems.filter { it.type != 18 }
                                    viewStateRelay.accept(
                                        getCurrentV2ViewState().copy(
                                            cartItems = clearedCartItems,
                                            bucketUpsellProducts = null
                                        )
                                    )
                                }
                            }

                        }
                    }, {
                        // A failure clears the cache slot and the bucket products but keeps the
                        // bucket row, unlike the empty case above.
                        Logger.d("error while getting freeshipping upsell data : $it")
                        App.getFreeShippingProducts()[slug] = null
                        bucketUpsellProducts = null
                        viewStateRelay.accept(
                            getCurrentV2ViewState().copy(bucketUpsellProducts = bucketUpsellProducts)
                        )
                    })

                addDisposable(disposable)

            } else {
                // Cache hit: products, title and subtitle come from App's maps for this slug, with
                // no request.
                setBucketUpsellProducts(App.getFreeShippingProducts()[slug]?.toMutableList())

                cartItems.findCartItemWithIndex(18)?.let { pair ->
                    val item = pair.second
                    item.bucketTitle = App.getFreeShippingTitles()[slug]
                    item.bucketSubTitle = App.getFreeShippingSubtitles()[slug]
                    item.message = App.getFreeShippingSubtitles()[slug]
                    item.widgetOnLoadEvent = WidgetOnLoadEvent(
                        App.getFreeShippingTitles()[slug] ?: "",
                        Constants.DS_WIDGET_TYPE.DEFAULT.type,
                        getAdobeEventData(),
                        "Default"
                    )
                    cartItems[pair.first] = item
                }
                // A pending free gift sheet flag true is reset to null so the sheet shows only
                // once.
                viewStateRelay.accept(
                    getCurrentV2ViewState().copy(
                        cartItems = cartItems,
                        shouldShowFreeGiftBottomSheet = if (getCurrentV2ViewState().shouldShowFreeGiftBottomSheet == true) null else getCurrentV2ViewState().shouldShowFreeGiftBottomSheet,
                        bucketUpsellProducts = getBucketUpsellProducts()
                    )
                )
            }
        }
    }

    /**
     * amount is the free shipping gap from updateCartState. The products replace upsellProducts
     * but are not pushed to the state.
     */
    fun fetchUpsellProducts(amount: Int?) {
        val disposable = getCartUseCase.getUpsellProducts(amount)
            .subscribe({ response ->
                val products = ArrayList<Product>()
                response.data?.forEach { product ->
                    products.add(product)
                }
                upsellProducts = products
            }, {
                handleError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Loads the listing details (bundle info, card design) of the bag's products with these SKUs
     * (fetched by the ids of the same products) and shows the bag again when any product got them.
     */
    fun updateSelectedPlpProducts(skus: List<String>) {
        val cartItems = getCurrentV2ViewState().cartItems ?: return
        // Collects the ids of products whose SKU is in the list, each once. With no matching id no
        // request is sent.
        val ids = cartItems.mapNotNull { it.product?.takeIf { product -> product.sku in skus }?.id }.distinct()
        if (ids.isEmpty()) return
        val disposable = getCartUseCase.getProducts(ids)
            .subscribe({ response ->
                var updated = false
                response.data?.forEach { loaded ->
                    cartItems.filter { it.product?.sku == loaded.sku }.forEach {
                        val product = it.product ?: return@forEach
                        // Only a change shows the bag again: the screen asks anew for what is still missing.
                        if (product.bundleInfo != loaded.bundleInfo || product.plpDesignType != loaded.plpDesignType) {
                            product.bundleInfo = loaded.bundleInfo
                            product.plpDesignType = loaded.plpDesignType
                            updated = true
                        }
                    }
                }
                if (updated) {
                    // The items were changed in place, so the copy carries the same list with new
                    // field values.
                    viewStateRelay.accept(getCurrentV2ViewState().copy(cartItems = cartItems))
                }
            }, {
                handleError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Runs only when the stored cart has no subscription details and there is no type 33 row. The
     * member id falls back from the user response to the stored member id, then to an empty
     * string.
     */
    fun fetchSubscriptionData(cartItems: MutableList<CartItemNew>) {
        val subscriptionData = mPrefs.getCartMasterResponse()?.data?.subscriptionDetails
        // Subscription data is fetched only when the cart lacks it and there is no view type 33
        // row; the result goes into the view type 31 row.
        if (subscriptionData == null && cartItems.findCartItemWithIndex(33) == null) {
            val memberId = mPrefs.getUserResponse()?.id ?: mPrefs.getMemberId() ?: ""
            val disposable = getCartUseCase.getSubscription(
                memberId,
                calculateTotalPayable(mPrefs).toInt()
            )
                .subscribe({ response ->
                    response.applicableSubscriptions?.let {
                        AdobeAnalytics.setSubscriptionName(it.name ?: "")
                    }
                    // Without a type 31 row, the answer only sets the analytics subscription name.
                    cartItems.findCartItemWithIndex(31)?.let { pair ->
                        val item = pair.second
                        item.subscriptionDetails = response.applicableSubscriptions
                        cartItems[pair.first] = item
                        viewStateRelay.accept(getCurrentV2ViewState().copy(cartItems = cartItems))
                    }
                }, { e ->
                    handleError(e)
                })
            addDisposable(disposable)
        }
    }

    fun showCartItems(cartItems: MutableList<CartItemNew>) {
        // The view state is rebuilt in full here, so fields set by earlier copies, such as tags
        // and commission, are dropped.
        viewStateRelay.accept(
            ViewStateV2(
                cartItems = cartItems,
                amount = calculateTotalPayable(mPrefs),
                eligibleOffer = mPrefs.getResponseCart()?.eligibleOffer,
                promoCodeFreeGiftData = mPrefs.getCartMasterResponse()?.data?.userSpecificDiscount,
                shouldShowFreeGiftBottomSheet = mPrefs.getShowFreeGiftBottomSheet(),
                bucketUpsellProducts = bucketUpsellProducts,
                showCouponAutoAppliedDialog = consumePromoJustApplied(),
                previousCartAmount = previousCartAmount
            )
        )
        // The subscription and commission fetches start after the state is pushed, so the copies
        // they make build on this new state.
        if (firebaseRemoteConfig.isShowSubscriptionOnCart() && cartUpsellEnabled) {
            fetchSubscriptionData(cartItems)
        }
        // Commission is fetched only when the list has a type 22 row.
        if (cartItems.findCartItemWithIndex(22) != null) {
            fetchCommission(cartItems)
        }
    }

    fun isProductWishlisted(position: Int): Boolean {
        // -1 is NO_POSITION. A row without a product or a productId counts as not wishlisted.
        if (position == -1) return false
        val product = getCurrentV2ViewState().cartItems?.get(position)?.product
        val productId = product?.productId ?: return false
        // A null wishlist id set from App also counts as not wishlisted.
        return App.getWishlistProductIds()?.contains(productId) ?: false
    }

    fun getProductAt(position: Int): Product? {
        return getCurrentV2ViewState().cartItems?.get(position)?.product
    }

    // The bag screen (CartFragment) calls this on create: it turns the bag's upsell on.
    fun setIsHome(isHome: Boolean) {
        setCartUpsellEnabled(isHome)
    }

    // A cart load started elsewhere (free gift sheet) has ended: the loader goes.
    fun onCartMasterLoaded() {
        loadingRelay.accept(BaseViewModel.LoadingViewState())
    }

    fun openProductDetail(product: Product) {
        routerRelay.accept(RouterState(ProductDetail(product.productSku ?: product.id, product.urlSlug)))
    }

    // Free gifts are locked: they leave the bag only with the offer that brought them.
    fun isProductLocked(position: Int): Boolean = getProductAt(position)?.isFreeProduct == true

    fun isFreeShippingEnabled(): Boolean =
        mPrefs.getCartMasterResponse()?.data?.discounts?.freeShippingDiscount != null

    /**
     * Amount (paise) still needed for free shipping, as in updateCartState: minAmount minus
     * amountApplied.
     */
    fun getAmountForFreeShipping(): Int {
        // No stored discounts give 0.
        val discounts = mPrefs.getCartMasterResponse()?.data?.discounts ?: return 0
        return (discounts.freeShippingDiscount?.systemRules?.minAmount ?: 0) - (discounts.amountApplied ?: 0)
    }

    /**
     * Remaining cart discount: discount minus (payable minus shipping), only when positive.
     * Example: discount 500, payable 420, shipping 20 gives 100.
     */
    fun getRemainingCartDiscount(): Int {
        // Computed only when bucket upsell is enabled in the stored cart and the cart discount is
        // positive. Otherwise the result is 0.
        if (isCartBucketEnabled()) {
            val cart = mPrefs.getCartMasterResponse()?.data?.cart ?: return 0
            if ((cart.discount ?: 0) > 0) {
                // Shipping in paise is converted to rupees and truncated, and the payable is
                // truncated too, so the subtraction below works in whole rupees.
                val orderShippingValue = IxdaRoUtility.paiseToRupees(
                    mPrefs.getCartMasterResponse()?.data?.shippingCharges ?: 0
                ).toInt()
                val subsAmtAfterShippingValue =
                    cart.discount!! - (calculateTotalPayable(mPrefs).toInt() - orderShippingValue)
                if (subsAmtAfterShippingValue > 0) {
                    return subsAmtAfterShippingValue
                }
            }
            return 0
        }
        return 0
    }

    /**
     * Any applied code not in the allowed list counts as a flash sale code.
     */
    fun isFlashSalePromoApplied(): Boolean {
        return !mPrefs.getCartMasterResponse().getPromoCodeName().isNullOrBlank() &&
                !App.getAllowedPromoCodes().contains(mPrefs.getCartMasterResponse().getPromoCodeName())
    }

    /**
     * True when any regular or pre-order product has combo products. Free products are not
     * checked.
     */
    private fun hasProductCombos(): Boolean {
        mPrefs.getCartMasterResponse()?.data?.cart?.products?.forEach { product ->
            if (!product.comboProducts.isNullOrEmpty()) {
                return true
            }
        }
        mPrefs.getCartMasterResponse()?.data?.cart?.preOrderProducts?.forEach { product ->
            if (!product.comboProducts.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Users with no mobile number, no member id and no cart hash see an empty cart without a network call.
     */
    fun refreshCart() {
        // All three must be null. If any one is present, the cart is loaded from the server.
        if (mPrefs.getMobileNumber() == null && mPrefs.getMemberId() == null && mPrefs.hash == null) {
            viewStateRelay.accept(ViewStateV2(emptyCart = true))
        } else {
            loadingRelay.accept(BaseViewModel.LoadingViewState(isLoading = true))
            // The use case's list is copied into a mutable list, because updateCartState and the
            // fetches it starts write rows in place.
            val disposable = getCartUseCase.getCartItems(true, true).map { it.toMutableList() }
                .subscribe({
                    updateCartState(it)
                }, {
                    handleError(it)
                })
            addDisposable(disposable)
        }
    }

    /**
     * Buckets come from a stored JSON array, with "[]" when missing.
     */
    fun getCartBucketsData(): List<CartBucketData> {
        val bucketString = mPrefs.getString("cartUpsellBuckets", "[]")
        val bucketObjects: List<CartBucketData> =
            gson.fromJson(bucketString, object : TypeToken<List<CartBucketData>>() {}.type)
        return bucketObjects
    }

    /**
     * Calls the DS service for one widget. When products come back, it fills the matching row and
     * puts the products and tags into the state under that widget's fields. Otherwise it removes
     * the row.
     */
    private fun getDSData(
        request: DSBucketUpsellRequest,
        cartItems: MutableList<CartItemNew>,
        viewType: BucketUpsellViewTypeEnum
    ) {
        // Each widget type sets its endpoint, tag flag, row view type (18 upsell, 19 picks) and
        // how to remove the widget on failure.
        val dsApi: Single<DSUpsellResponse>
        val isColorGroupEnabled: Boolean
        val removeViewTypeAndProducts: () -> Unit
        val widgetViewType: Int
        when (viewType) {
            BucketUpsellViewTypeEnum.UPSELL -> {
                val endPointString = mPrefs.getLocalizedString(
                    "cartBucketUpsellEndpoint",
                    R.string.cart_bucket_upsell_endpoint
                )
                dsApi = getCartUseCase.getDsUpsell(endPointString, request)
                // Upsell tags follow isShowDsUpsellBucketTags, and picks tags follow the
                // showDsPersonalisedPicksTags flag.
                isColorGroupEnabled = firebaseRemoteConfig.isShowDsUpsellBucketTags()
                // The lambda filters the list passed in, not the current state's list.
                removeViewTypeAndProducts = {
                    viewStateRelay.accept(
                        getCurrentV2ViewState().copy(
                            cartItems = cartItems.filter { it.type != 18 },
                            bucketUpsellProducts = null
                        )
                    )
                }
                widgetViewType = 18
            }

            BucketUpsellViewTypeEnum.PERSONALISED_PICKS -> {
                dsApi = getCartUseCase.fetchPersonalizedUpsell(request)
                isColorGroupEnabled = firebaseRemoteConfig.getBoolean("showDsPersonalisedPicksTags")
                removeViewTypeAndProducts = {
                    viewStateRelay.accept(
                        getCurrentV2ViewState().copy(
                            cartItems = cartItems.filter { it.type != 19 },
                            personalizedPicksProducts = null
                        )
                    )
                }
                widgetViewType = 19
            }
        }

        val disposable = dsApi.subscribe({ dsUpsellResponse ->
            val products = dsUpsellResponse.products
            var showTags = false
            if (!products.isNullOrEmpty()) {
                Logger.d("qooq ds upsell products are $products")
                var tagsList: MutableList<String>? = null
                // Tags show only when both the response and remote config allow them, led by an
                // "all" entry.
                if (dsUpsellResponse.showTags == true && isColorGroupEnabled) {
                    showTags = true
                }
                if (showTags) {
                    tagsList = ArrayList()
                    tagsList.add(mPrefs.getLocalizedString("all", R.string.all))
                    // Example: products tagged A, B, A and one untagged give the localized all
                    // entry followed by A and B. With no tags at all, only the all entry remains.
                    products.toTags()?.let { tagsList.addAll(it) }
                }

                // The first row of the widget's type gets the DS title and subtitle and a DYNAMIC
                // load event with the variant, the tag flag and the product info.
                cartItems.findCartItemWithIndex(widgetViewType)?.let { pair ->
                    val item = pair.second
                    item.bucketTitle = dsUpsellResponse.cartTitle
                    item.bucketSubTitle = dsUpsellResponse.cartSubtitle
                    item.message = dsUpsellResponse.cartSubtitle
                    item.widgetOnLoadEvent = WidgetOnLoadEvent(
                        dsUpsellResponse.cartTitle ?: "",
                        Constants.DS_WIDGET_TYPE.DYNAMIC.type,
                        getAdobeEventData(),
                        dsUpsellResponse.variantValue,
                        showTags,
                        products.toProductsInfo(mPrefs)
                    )
                    cartItems[pair.first] = item
                }

                when (viewType) {
                    BucketUpsellViewTypeEnum.UPSELL -> {
                        // The id and title are kept for later clicks and adds through getUpsellId
                        // and getUpsellTitle.
                        upsellId = dsUpsellResponse.variantValue
                        upsellTitle = dsUpsellResponse.cartTitle
                        viewStateRelay.accept(
                            getCurrentV2ViewState().copy(
                                cartItems = cartItems,
                                bucketUpsellProducts = products,
                                bucketUpsellTags = tagsList
                            )
                        )
                    }

                    BucketUpsellViewTypeEnum.PERSONALISED_PICKS -> {
                        personalizedPicksId = dsUpsellResponse.variantValue
                        personalizedPicksTitle = dsUpsellResponse.cartTitle
                        viewStateRelay.accept(
                            getCurrentV2ViewState().copy(
                                cartItems = cartItems,
                                personalizedPicksProducts = products,
                                personalizedPicksTags = tagsList
                            )
                        )
                    }
                }
            } else {
                // An empty product list removes the widget row and its products, as an error does.
                removeViewTypeAndProducts.invoke()
            }
        }, { throwable: Throwable ->
            removeViewTypeAndProducts.invoke()
            // The row is removed before the error is reported, so a failed widget disappears from
            // the list.
            handleError(throwable)
        })
        addDisposable(disposable)
    }

    fun showPromoFreeGifts(freeProduct: FreeProductsResponse) {
        // Promo gifts show only when a coupon code is set and no free gift is chosen yet.
        if (!mPrefs.getUserSpecificDiscount()?.couponCode.isNullOrEmpty() && mPrefs.getFreeGiftProduct() == null) {
            // Only the first id is checked for null, and the full id list is passed to the picker.
            if (freeProduct.ids?.getOrNull(0) != null && freeProduct.type != null && freeProduct.numberOfProducts != null) {
                val freeProducts = freeProduct.ids ?: emptyList()
                val freeGiftsText = freeProduct.type ?: ""
                val noOfGiftSelectable = freeProduct.numberOfProducts ?: 0

                val freeGiftText = App.sharedPreferencesManager?.getLocalizedString(
                    "addPromoFree",
                    R.string.add_promo_free_product
                )

                routerRelay.accept(
                    RouterState(
                        FreeProduct(
                            productIds = freeProducts,
                            productType = freeGiftsText,
                            maxProductsAllowed = noOfGiftSelectable,
                            description = freeGiftText
                        )
                    )
                )
            }
        }
    }

    /**
     * Sends the page load event stored on the first row of this type. The upsell variant goes in
     * dSUpsellVariant and the picks variant in personalisedPicksForYou. Other view types, and rows
     * without an event, send nothing.
     */
    fun triggerTrackForUpsellWidgetImpression(viewType: Int) {
        if (viewType == 18) {
            getCurrentV2ViewState().cartItems?.findCartItemWithIndex(viewType)?.second?.widgetOnLoadEvent?.let { event ->
                AdobeAnalytics.trackPageLoad(
                    event.widgetTitle,
                    event.widgetType,
                    "",
                    getAdobeEventData(),
                    dSUpsellVariant = event.variant,
                    extraValue = null,
                    extraKey = null,
                    upsellTagsVisibility = event.tagVisibility,
                    productTagsFlag = event.productFlagVisibility,
                    personalisedPicksForYou = null,
                    personalisedPicksShowTags = null
                )
            }
        } else if (viewType == 19) {
            getCurrentV2ViewState().cartItems?.findCartItemWithIndex(viewType)?.second?.widgetOnLoadEvent?.let { event ->
                AdobeAnalytics.trackPageLoad(
                    event.widgetTitle,
                    event.widgetType,
                    "",
                    getAdobeEventData(),
                    dSUpsellVariant = null,
                    extraValue = null,
                    extraKey = null,
                    upsellTagsVisibility = null,
                    productTagsFlag = event.productFlagVisibility,
                    personalisedPicksForYou = event.variant,
                    personalisedPicksShowTags = event.tagVisibility
                )
            }
        }
    }

    /**
     * Every row with a product is checked, gifts included, and the result keeps the row order.
     */
    fun getOutOfStockProducts(): List<Product> {
        val outOfStockProducts = ArrayList<Product>()
        getCurrentV2ViewState().cartItems?.forEach {
            it.product?.let { product ->
                if (!product.isInStock) {
                    outOfStockProducts.add(product)
                }
            }
        }
        return outOfStockProducts
    }

    fun fetchHasShades(skusForShades: List<String>) {
        val disposable = getCartUseCase.fetchHasShades(skusForShades)
            .subscribe({ response ->
                response.data?.let { shades ->
                    val cartItems = getCurrentV2ViewState().cartItems
                    Logger.d("Mapped CartItems : $cartItems, ${cartItems?.size}")
                    if (cartItems != null) {
                        // Each SKU sets hasShades on the first matching item only.
                        for (sku in shades.keys) {
                            for (item in cartItems) {
                                if (item.product?.sku == sku) {
                                    item.product?.hasShades = shades[sku]
                                    break
                                }
                            }
                        }
                    }
                    // The state is copied even when the items are null, and a pending free gift
                    // sheet flag of true becomes null here as well.
                    viewStateRelay.accept(
                        getCurrentV2ViewState().copy(
                            cartItems = cartItems,
                            shouldShowFreeGiftBottomSheet = if (getCurrentV2ViewState().shouldShowFreeGiftBottomSheet == true) null else getCurrentV2ViewState().shouldShowFreeGiftBottomSheet
                        )
                    )
                }
            }, { _ -> })
        addDisposable(disposable)
    }

    /**
     * Adds or removes one unit by SKU. After an add, an add to bag event is sent for the product
     * of the first type 33 row in the new list.
     */
    fun updateProductQuantityBySku(productSku: String, isAdd: Boolean) {
        loadingRelay.accept(BaseViewModel.LoadingViewState(loadingBlocked = true))
        addV2ProductToCartUsecase.addProductToCart(
            productSku,
            quantity = if (isAdd) 1 else -1,
            shouldDeleteOldCart = false
        )
            .map { getCartUseCase.createCartMapper(true).apply(it).toMutableList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callCheckoutWrapper(it)
                if (isAdd) {
                    it.findCartItemWithIndex(33)?.let { pair ->
                        it[pair.first].product?.let { product ->
                            AdobeAnalytics.trackAddToBag(
                                "shopping bag",
                                product.productSku ?: "",
                                product.brandNameOrEmpty,
                                product.parentCategoryName,
                                false,
                                null
                            )
                        }
                    }
                }
            }, {
                handleError(it)
            })
    }

    /**
     * Null means nothing is tracked. Otherwise one Snowplow event sums up all the products.
     */
    fun addProductToSnowplowBucket(products: Array<Product>?) {
        if (products != null) {
            val skuBrandAndSkuCategory = SnowplowAnalytics.summarizeProducts(products)
            SnowplowAnalytics.trackAddToCart(
                mPrefs,
                skuBrandAndSkuCategory.first,
                skuBrandAndSkuCategory.second
            )
        }
    }

    companion object {

        /**
         * Total payable in rupees: subtotal in paise is converted, then the flat discount, the
         * code discount (paise, converted) and applied points are taken off and shipping (paise,
         * converted) is added. Example: subTotal 100000, discountAmount 100.0, userDiscount 5000,
         * shippingCharges 4900, appliedGlammPoints 50.0 gives 1000 - 100 - 50 + 49 - 50 = 849.0.
         */
        fun calculateTotalPayable(mPrefs: SharedPreferencesManager): Double {
            val subTotal =
                IxdaRoUtility.paiseToRupees(mPrefs.getCartMasterResponse()?.data?.cart?.subTotal ?: 0)
            val discount = mPrefs.getCartMasterResponse()?.data?.discountAmount ?: 0.0
            val codeDiscount =
                IxdaRoUtility.paiseToRupees(mPrefs.getCartMasterResponse()?.data?.userSpecificDiscount?.userDiscount ?: 0)
            val shippingPrice =
                IxdaRoUtility.paiseToRupees(mPrefs.getCartMasterResponse()?.data?.shippingCharges ?: 0)
            val glamPoints = mPrefs.getCartMasterResponse()?.data?.appliedGlammPoints ?: 0.0
            return subTotal - discount - codeDiscount + shippingPrice - glamPoints
        }

        /**
         * Promo code is checked before glammpoints, so a message with both maps to a promo code.
         */
        fun parseDiscountType(errorMessage: String): DiscountTypes? {
            return when {
                errorMessage.contains("promo code", true) -> DiscountTypes.PROMOCODE
                errorMessage.contains("glammpoints", true) -> DiscountTypes.GLAMMPOINTS
                else -> null
            }
        }
    }

    data class RouterState(val router: Router)

    data class CommissionState(var commission: Int)

    /**
     * Most fields default to null. copy() keeps the other fields, which is how partial updates
     * work, while showCartItems builds a new state. Some fields are var, so a state already
     * emitted can still be changed in place.
     */
    data class ViewStateV2(
        val emptyCart: Boolean = false,
        val cartItems: List<CartItemNew>? = null,
        val amount: Double? = null,
        val eligibleOffer: EligibleOffer? = null,
        val upsellProducts: ProductResponse? = null,
        val selectedGiftWrapIndex: Int = -1,
        val giftWrappingOptions: List<ResponseOfferProduct>? = null,
        val promoCodeFreeGiftData: UserSpecificDiscountResponse? = null,
        val shouldShowFreeGiftBottomSheet: Boolean? = null,
        var reloadCart: Boolean = false,
        var bucketUpsellProducts: List<Product>? = null,
        var bucketUpsellTags: List<String>? = null,
        var personalizedPicksProducts: List<Product>? = null,
        val personalizedPicksTags: List<String>? = null,
        var showCouponAutoAppliedDialog: Boolean? = false,
        var previousCartAmount: Double? = null,
        var commission: Int? = null
    )

    data class CartWidgets(
        val widgetList: List<WidgetDisplay<*>>? = null
    )

    private inner class AllWidgetHolder
}

/** The distinct product tags of the upsell products, in order: the tag chips that filter the widget by productTag. */
private fun List<Product>.toTags(): List<String>? =
    mapNotNull { it.productTag?.takeIf { tag -> tag.isNotBlank() } }.distinct().takeIf { it.isNotEmpty() }
