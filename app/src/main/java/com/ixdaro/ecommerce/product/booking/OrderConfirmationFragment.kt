/*
 * Shows the screen that follows a placed order. onCreate sends purchase analytics built from the
 * V2OrderResponse passed to newInstance. For a fresh order, it also clears the cart, coupon, promo
 * and UTM state held in shared preferences and App. onViewCreated builds the view from that order
 * and from the cart master snapshot read in onCreate: order number, points, community,
 * refer-and-earn and promotion banners, a collapsible product list mapped on an io thread, a
 * rating bar and two routed buttons. A Lottie animation slides the content in. The scratch card
 * screen opens only once that animation has ended and a model from ScratchCardSocketImp is
 * present, whichever happens first. A Play review flow is requested up front and launched on a
 * five-star rating or an AskForReview event.
 */
package com.ixdaro.ecommerce.product.booking

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.router.NoData
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterXo
import com.ixdaro.ecommerce.common.utility.EventbusObserver
import com.ixdaro.ecommerce.common.utility.FlavorConfigurableOrderOffersEnum
import com.ixdaro.ecommerce.common.utility.FlavorConfigurationUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.getScreenHeight
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.databinding.FragmentOrderConfirmationNewBinding
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter
import com.ixdaro.ecommerce.product.cart2.CartAdapter
import com.ixdaro.ecommerce.product.cart2.CartItemNew
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.scratchcard.ScratchCardActivity
import com.ixdaro.ecommerce.scratchcard.data.ScratchCardSocketImp
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.cart.models.getDiscountAmount
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import javax.inject.Inject

class OrderConfirmationFragment : BaseFragmentCustomer() {

    /**
     * Created on first access, scoped to this fragment; the first access in onCreate comes after
     * App.appComponent.inject, so the factory is in place by then.
     */
    val viewModel: OrderConfirmationViewModel by lazy {
        return@lazy ViewModelProvider(this, viewModelFactory).get(OrderConfirmationViewModel::class.java)
    }

    /**
     * Set only through setOrderData. onCreate empties the arguments and nothing here stores the
     * order in them, so a recreated fragment has null here: its order analytics are skipped and
     * the order number shows as empty.
     */
    private var orderResponse: V2OrderResponse? = null
    /**
     * Starts false, so the product list opens collapsed; setupOrderSummary's click listener flips
     * it.
     */
    private var orderSummaryExpanded = false

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Assigned in requestReview from onViewCreated; launchReviewFlow uses it only once reviewInfo
     * is non-null, which needs that request to have completed.
     */
    lateinit var manager: ReviewManager
    /**
     * Stays null until the review request succeeds; until then a five-star rating or an
     * AskForReview event does nothing.
     */
    private var reviewInfo: ReviewInfo? = null

    /**
     * Created in onCreate and disposed in onPause. The same instance is kept until onCreate runs
     * again, and RxJava disposes anything added to an already disposed CompositeDisposable at
     * once.
     */
    var compositeDisposable: CompositeDisposable? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Read in onCreate before the fresh-order reset. It keeps the object obtained then, which the
     * product list, the Branch purchase and the guest points subtotal all use.
     */
    private var cartMasterResponse: CartMasterResponse? = null

    @Inject
    lateinit var getCartUseCase: GetCartUseCase

    @Inject
    lateinit var mAdapter: CartAdapter

    @Inject
    lateinit var gamificationContestAdapter: GamificationContestAdapter

    /**
     * Stays false until the Lottie sequence has finished, so launchScratchCard cannot open the
     * scratch card over the animation.
     */
    private var scratchCardEnabled = false

    private var handler: Handler? = null
    private var pendingRunnable: Runnable? = null

    private var appIdentifier: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * callbacks arriving without a view do nothing.
     */
    private var binding: FragmentOrderConfirmationNewBinding? = null

    companion object {

        /**
         * Pass isFreshOrder = false to leave cart, coupon, promo and UTM state untouched in
         * onCreate; the order lives in fields, not in the Bundle.
         */
        @JvmStatic
        fun newInstance(orderResponse: V2OrderResponse?, isFreshOrder: Boolean = true) =
            OrderConfirmationFragment().apply {
                setOrderData(orderResponse, isFreshOrder)
                arguments = Bundle()
            }
        /**
         * Delivered through EventBus to onFiltersApplied; only a true flag asks for the Play
         * review.
         */
        data class AskForReview(val askForReview: Boolean)
    }

    /**
     * Missing names become empty strings, so the result has one entry per product in the same
     * order.
     */
    private fun extractProductNames(products: List<Product>): List<String> {
        return products.map { it.name.orEmpty() }
    }
    
    /**
     * Read in onCreate to decide whether the stored cart state is reset; setOrderData overwrites
     * this default.
     */
    private var isFreshOrder = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            getBoolean("should_sync_whatsapp")
            clear()
        }
        context?.apply {
            applyColor(ContextCompat.getColor(this, R.color.white))
        }
        // Must precede logFacebookPurchase and the viewModel access below, both of which use
        // injected members.
        App.appComponent.inject(this)
        // The flag is stored as a string. Kotlin's toBoolean is true only for "true" in any case,
        // so "TRUE" logs, "yes" does not, and a missing value logs through the "true" default.
        if (sharedPreferencesManager.getStringOrDefault("logFbPurchase", "true").toBoolean()) {
            logFacebookPurchase(orderResponse)
        }
        WebEngageAnalytics.trackScreenNavigated("Order Confirmation Page")
        // Any exception while building analytics is logged and swallowed, so the reset and the
        // screen setup that follow still run.
        try {
            orderResponse?.let {
                if (it.data != null) {
                    val paymentMethod = it.data?.paymentDetails?.paymentMode?.firstOrNull()?.type
                    val appliedDiscount = (it.data?.paymentDetails?.discountAmount ?: 0.0)
                    val grossAmount = it.data?.paymentDetails?.orderAmount ?: 0.0
                    var paidAmount = it.paymentAmount
                    val productNames: List<String> = extractProductNames(it.flattenedProducts)
                    val orderId: String = it.data?.orderNumber ?: ""
                    val products: List<Product>? = it.flattenedProducts
                    val couponGenerated: Boolean = it.data?.isCouponGenerated ?: false
                    val additionalDiscount = it.data?.paymentDetails?.additionalDiscount ?: 0.0
                    val grossAmount2 = it.data?.paymentDetails?.grossAmount ?: 0.0
                    val netAmount = it.data?.paymentDetails?.netAmount ?: 0.0
                    val giftCardCode = it.data?.paymentDetails?.giftCardCode ?: ""
                    val giftCardAmount = it.data?.paymentDetails?.giftCardAmount ?: 0.0
                    val user = sharedPreferencesManager.getUser()
                    val cart = sharedPreferencesManager.getShoppingCartMaster()?.data?.cart
                    val appliedPromoCode = sharedPreferencesManager.getAppliedPromoCode()

                    // The map merges order fields with the stored user, cart and applied promo
                    // code. It is copied into a mutable map so the CleverTap step can replace its
                    // product items, which happens only after WebEngage has been called with it.
                    val analyticsMap: MutableMap<String, Any?> = PrepareAnalyticsMap.prepareOrderProperties(
                        paymentMethod, appliedDiscount, grossAmount, paidAmount.toDouble(), productNames, orderId, products ?: emptyList(),
                        couponGenerated, additionalDiscount, grossAmount2, netAmount, giftCardCode, giftCardAmount,
                        it, user, cart, appliedPromoCode
                    ).toMutableMap()
                    WebEngageAnalytics.trackOrderPlaced(analyticsMap)

                    if (isClevertapEnabled() != null) {
                        PrepareAnalyticsMap.run { analyticsMap.replaceProductItems(it.flattenedProducts) }
                        ClevertapAnalytics.trackOrderPlaced(analyticsMap)
                    }

                    // Despite its name, dateOfMakingAnOrder holds the first payment mode's type.
                    // Unlike grossAmount above, gmailGrossAmount gets no 0.0 default and may be
                    // passed as null.
                    val dateOfMakingAnOrder = it.data?.paymentDetails?.paymentMode?.firstOrNull()?.type
                    val gmailAppliedDiscount = it.data?.paymentDetails?.discountAmount ?: 0.0
                    val gmailGrossAmount = it.data?.paymentDetails?.orderAmount
                    val gmailPaidAmount = it.paymentAmount
                    val gmailProductNames: List<String> = extractProductNames(it.flattenedProducts)
                    val gmailOrderId: String? = it.data?.orderNumber

                    firebase.logPurchase(
                        dateOfMakingAnOrder,
                        gmailAppliedDiscount,
                        gmailGrossAmount,
                        gmailPaidAmount.toDouble(),
                        gmailProductNames,
                        gmailOrderId,
                        it.flattenedProducts,
                        sharedPreferencesManager.getShoppingCartMaster().getDiscountAmount(sharedPreferencesManager)
                    )
                    viewModel.trackPurchase(it)

                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        // Read before the reset below, so the screen still has the cart that was just ordered.
        cartMasterResponse = sharedPreferencesManager.getShoppingCartMaster()

        // For a fresh order, every piece of checkout state is cleared so the next session starts
        // from an empty cart with no coupon, promo, points or UTM data.
        if (isFreshOrder) {
            sharedPreferencesManager.setCart(null)
            sharedPreferencesManager.saveShoppingCart(null)
            sharedPreferencesManager.setAppliedGlammPoints(0)
            sharedPreferencesManager.setPromoCodeProduct(null)
            sharedPreferencesManager.setAppliedPromoCode(null)
            sharedPreferencesManager.setSimplFingerprint("")
            App.recentQueries.clear()
            App.setUtmParameters(null)
            sharedPreferencesManager.setUtmParameters(null)
            GiftCardViewModel.clearGiftCards()
            App.selectedCouponCode = null
            App.availableCoupons = null
            sharedPreferencesManager.setRemovedAutoApplyCouponCode("")
            if (App.pushEnabled != null) {
                App.pushEnabled = null
            }
        }

        // Runs only when the stored flag is "true" (default "false") and the user has a reference
        // code; firstOrder comes from the snapshot taken above.
        if (sharedPreferencesManager.getStringOrDefault("logBranchPurchase", "false").toBoolean() &&
            sharedPreferencesManager.getUser() != null && sharedPreferencesManager.getUser()?.referenceCode != null) {
            branchAnalytics.trackPurchase(
                orderResponse,
                sharedPreferencesManager.getUser()?.referenceCode,
                cartMasterResponse?.data?.cart?.firstOrder
            )
        }
        // A new container on each onCreate; setupProductList, called from onViewCreated, is the
        // only code here that adds to it.
        compositeDisposable = CompositeDisposable()
        appIdentifier = App.appIdentifier
        // Observed with the fragment's lifecycle, not the view's. Results are applied through
        // binding safe calls, so a value without a view is dropped.
        viewModel.getCommissionUpdated().observe(this) {
            updateGlammPointsVisibility(it)
        }
    }

    override fun onDestroy() {
        // Resets the points-to-earn value that setupGlammPointsBanner shows, so a later
        // confirmation screen does not reuse it.
        sharedPreferencesManager.setGlammPointsToBeEarned(0)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderConfirmationNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        pendingRunnable?.run { handler?.removeCallbacks(this) }
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on the main thread; launchReviewFlow itself does nothing until reviewInfo has been
     * fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFiltersApplied(askForReviewEvent: AskForReview) {
        if (askForReviewEvent.askForReview) {
            launchReviewFlow()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending cart-to-product mapping, so if the fragment pauses first, the product
        // list is never bound.
        compositeDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Order Confirmation Page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The blank layout starts a full screen below and the content half a screen below; the
        // Lottie listener slides them back into place.
        binding?.blankLayout?.translationY = getScreenHeight().toFloat()
        binding?.contentLayout?.translationY = getScreenHeight().toFloat() / 2

        // Requested early so reviewInfo is likely ready by the time the user rates.
        requestReview()
        // Ties the EventBus observer to the view lifecycle, which is what routes AskForReview
        // events to onFiltersApplied.
        viewLifecycleOwner.lifecycle.addObserver(EventbusObserver(this))

        // Starts observing before the animation ends; launchScratchCard stays gated by
        // scratchCardEnabled until then.
        observeScratchCard()

        setupOrderSuccessViews()

        // Logged-in users get the points banner right away from the stored points-to-earn value.
        // Guests get it only through the commission result that loadCommission delivers to
        // updateGlammPointsVisibility.
        if (sharedPreferencesManager.isLoggedIn()) {
            if (FlavorConfigurationUtil.getEnabledOrderOffers().contains(FlavorConfigurableOrderOffersEnum.GOOD_POINTS_EARNED)){
                setupGlammPointsBanner()
            }
        } else {
            // Subtotal = gross − applied points × point value − promo discount − shipping
            // (truncated to Int) − redeemable points. Example: 1000 − 50×2 − 100 − 50 − 0 = 750.
            val goodPointsToBeEarnedSubTotal = (cartMasterResponse?.data?.cart?.grossAmount ?: 0) -
                sharedPreferencesManager.appliedGlammPoints * App.getGlammPointValue() -
                (sharedPreferencesManager.getAppliedPromoCode()?.userDiscount ?: 0) -
                (cartMasterResponse?.data?.shippingCharges?.toInt() ?: 0) -
                (cartMasterResponse?.data?.cart?.redeemablePoints ?: 0)
            // A missing user identifier is sent as an empty string.
            viewModel.loadCommission(
                orderResponse?.user?.identifier ?: "",
                goodPointsToBeEarnedSubTotal
            )
        }
        // With community enabled but isGoodPointsEnabled false, the community item is hidden
        // instead of filled.
        if (FlavorConfigurationUtil.getEnabledOrderOffers().contains(FlavorConfigurableOrderOffersEnum.COMMUNITY)){
            if (sharedPreferencesManager.isGoodPointsEnabled) {
                setupCommunityBanner()
            } else {
                updateBannerVisibility(isGoodPointsHidden = false)
            }
        }

        // These setups depend on binding and on compositeDisposable from onCreate, so they must
        // stay in onViewCreated after super.
        setupRatingBar()
        setupReferEarnBanner()
        setupPromotionBanner()
        setupOrderSummary()
        setupProductList()
        setupTrackOrderButtons()
        setupLottieAnimation()

        // Runs last, so when isGoodPointsEnabled is false both summary items and the refer title
        // end up hidden whatever the setups above did; when it is true this call changes nothing.
        updateBannerVisibility(isBothBannersHidden = true)
    }

    private fun setupLottieAnimation() {
        binding?.apply {
            // When the Lottie ends, the summary (moved off screen in onViewCreated) slides back up;
            // the end of that slide calls onLottieAnimationComplete.
            orderSummaryAnimation.addAnimatorListener(
                OrderConfirmationFragmentHandleLottieAnimationClosure1x1(this, this@OrderConfirmationFragment)
            )
        }
    }

    /** Whether the order summary has slid into view (set by LottieSlideUpEndListener). */
    private var isContentVisible = false

    fun setContentVisible(visible: Boolean) {
        isContentVisible = visible
    }

    /** The summary is in place: the loading state ends (as BaseFragmentViewModel.showContent). */
    fun showContent() = hideProgress()

    /**
     * The whole animation sequence has ended. The scratch card waits for this; the model may
     * already be there, or it may arrive later through observeScratchCard.
     */
    fun onLottieAnimationComplete() {
        // Set before the launch so launchScratchCard sees the gate open; if no model has arrived
        // yet, observeScratchCard opens the card later.
        scratchCardEnabled = true
        launchScratchCard()
    }

    /**
     * context!! throws if the fragment is detached; it is called from onViewCreated, where a
     * context exists. The request completes asynchronously into onReviewFlowComplete.
     */
    private fun requestReview() {
        manager = ReviewManagerFactory.create(context!!)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            onReviewFlowComplete(task)
        }
    }

    /**
     * A failed request leaves reviewInfo null, which turns later review launches into no-ops.
     */
    private fun onReviewFlowComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            reviewInfo = request.result
            Logger.d("reviewInfo fetched successfully")
        }
    }

    /**
     * Sends one purchase event with one JSON string per product; nothing is sent when data is
     * missing or there are no products.
     */
    private fun logFacebookPurchase(orderResponse: V2OrderResponse?) {
        try {
            if (orderResponse != null && orderResponse.data != null && orderResponse.flattenedProducts.isNotEmpty()) {
                val contents = ArrayList<String>()
                val paymentModeType = ArrayList<String>()
                // A null payment mode entry throws here, and the catch below drops the whole
                // event.
                orderResponse.data!!.paymentDetails?.paymentMode?.forEach { paymentMode ->
                    paymentMode!!.type?.let { paymentModeType.add(it) }
                }
                for (product in orderResponse.flattenedProducts) {
                    val brand = product.brand
                    val offerPrice = product.offerPrice
                    val price = product.price
                    val sku = product.sku
                    val productId = product.productId
                    // offerPrice wins only when both prices exist and differ. Example: price
                    // 50000, offer 45000 gives 45000; price null gives 0 even with an offer.
                    var finalPrice = price ?: 0
                    if (price != null && offerPrice != null && price != offerPrice) {
                        finalPrice = offerPrice
                    }
                    val jsonObject = JsonObject()
                    if (!sku.isNullOrEmpty()) {
                        jsonObject.addProperty(FacebookAnalytics.PARAM_SKU, sku)
                    }
                    jsonObject.addProperty(FacebookAnalytics.PARAM_ID, productId)
                    jsonObject.addProperty(FacebookAnalytics.PARAM_PRICE, IxdaRoUtility.paiseToRupees(finalPrice))
                    if (brand?.name != null && brand.name!!.isNotEmpty()) {
                        jsonObject.addProperty(FacebookAnalytics.PARAM_BRAND, brand.name)
                    }
                    // contents is later sent with ArrayList.toString, giving a bracketed,
                    // comma-separated list of these JSON strings.
                    contents.add(jsonObject.toString())
                }
                // Categories of the paid products only
                val categories = orderResponse.flattenedProducts.mapNotNull { product ->
                    if (!product.isFreeProduct && !product.categoryName.isNullOrBlank()) {
                        (product.categoryName ?: "").trim()
                    } else {
                        null
                    }
                }
                // A missing order number is sent as the literal "empty"; payment types are joined
                // with commas.
                facebookAnalytics.trackPurchase(
                    orderResponse.data?.paymentDetails?.orderAmount ?: 0.0,
                    orderResponse.data?.paymentDetails?.discountAmount ?: 0.0,
                    contents.toString(),
                    sharedPreferencesManager.getConsumerId() ?: "",
                    TextUtils.join(",", paymentModeType),
                    if (orderResponse.data!!.orderNumber != null) orderResponse.data!!.orderNumber!! else "empty",
                    categories.toString(),
                    categories.size,
                    sharedPreferencesManager.getShoppingCartMaster().getDiscountAmount(sharedPreferencesManager)
                )
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Called both when the animation ends and when a model arrives. It opens the card only once
     * both have happened and an activity is attached; consumers with an id pass null as
     * phoneNumber.
     */
    private fun launchScratchCard() {
        if (ScratchCardSocketImp.scratchCardModel != null && scratchCardEnabled && activity != null) {
            // Guests get the order's shipping address value instead of a consumer id
            val userId = if (sharedPreferencesManager.getConsumerId()
                    .isNullOrBlank()
            ) orderResponse?.data?.address?.shippingAddress?.location else null
            startActivity(
                ScratchCardActivity.createIntent(
                    requireActivity(),
                    ScratchCardSocketImp.scratchCardLiveData.value,
                    phoneNumber = userId,
                    fromListing = false
                )
            )
        }
    }

    fun logRating(value: Int) {
        AdobeAnalytics.trackRatingsClick(value)
    }

    /**
     * Needs a fetched reviewInfo; activity!! throws if the fragment is detached when called.
     */
    private fun launchReviewFlow() {
        if (reviewInfo != null) {
            val flow = manager.launchReviewFlow(activity!!, reviewInfo!!)
            flow.addOnFailureListener {
                Logger.d("show pop up failure")
            }.addOnCompleteListener {
                Logger.d("show pop up success")
            }
        }
    }

    /**
     * Adapter colours and the out-of-stock text are set first. The cart snapshot is then mapped to
     * CartItemNew on an io thread and bound on the main thread. Without a snapshot, no adapter is
     * attached and the list stays empty.
     */
    fun setupProductList() {
        layoutManager = LinearLayoutManager(requireContext())

        mAdapter.apply {
            showFreeItemControls = false
            requireActivity().let {
                setPrimaryTextColor(ContextCompat.getColor(it, R.color.black))
                setAccentColor(ContextCompat.getColor(it, R.color.cool_grey))
                setDividerColor(ContextCompat.getColor(it, R.color.white_four))
                setCardColor(ContextCompat.getColor(it, R.color.white))
            }
            setOutOfStockText(
                sharedPreferencesManager.getLocalizedString("outOfStock", R.string.out_of_stock_response)
            )
        }

        binding?.apply {
            productsRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )

            cartMasterResponse?.let { cartMaster ->
                compositeDisposable?.add(Single.fromCallable { cartMaster }
                    .map(getCartUseCase.createCartMapper(false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ productsList ->
                        bindCartProducts(this@apply, productsList)
                    }, {
                        onProductsError(it)
                    })
                )
            }
        }
    }

    /**
     * The layout manager and adapter are attached only once items exist; nested scrolling is off
     * so the list scrolls with its parent.
     */
    private fun bindCartProducts(layout: FragmentOrderConfirmationNewBinding, products: List<CartItemNew>) {
        mAdapter.setCartItems(products)
        layout.apply {
            productsRecyclerView.layoutManager = layoutManager
            productsRecyclerView.adapter = mAdapter
            productsRecyclerView.setHasFixedSize(true)
            productsRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun onProductsError(it: Throwable) {
        Logger.d("Error while making products list from cart")
        ExceptionLogger.logException(it)
    }

    /**
     * Both buttons read a router config that must parse as a JSON object, because JSONObject
     * throws otherwise. A config with "destination" is routed as given; without it, a built-in
     * route is used.
     */
    fun setupTrackOrderButtons() {
        binding?.apply {
            txtTrackOrder.text =
                sharedPreferencesManager.getLocalizedString("trackOrderNormal", R.string.track_order_normal)
            txtTrackOrder.setOnClickListener {
                AdobeAnalytics.trackOrderSummaryTrackMyOrder()
                val activity = requireActivity() as BaseActivityCustomer
                val trackOrderBtnNav = JSONObject(sharedPreferencesManager.getRouterConfig("orderConfirmationBtn1Route"))
                if (trackOrderBtnNav.has("destination")) {
                    Router2.routeFromJson(activity, trackOrderBtnNav)
                } else {
                    Router2.route(activity, "order-detail", "show", NoData)
                }
            }

            txtGetFreeMakeup.text =
                sharedPreferencesManager.getLocalizedString("getFreeMakeup", R.string.get_free_makeup_normal)
            txtGetFreeMakeup.setOnClickListener {
                AdobeAnalytics.trackGetFreeMakeupClick()
                val activity = requireActivity() as BaseActivityCustomer
                val getFreeMakeupBtnNav = JSONObject(sharedPreferencesManager.getRouterConfig("orderConfirmationBtn2Route"))
                if (getFreeMakeupBtnNav.has("destination")) {
                    Router2.routeFromJson(activity, getFreeMakeupBtnNav)
                } else {
                    // The fallback clears the task top with NEW_TASK | CLEAR_TOP; in both branches
                    // a CheckoutActivity host is finished afterwards.
                    startActivity(
                        DrawerActivity.createVendorIntent(activity, 22)
                            .apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                    )
                }
                if (activity is CheckoutActivity) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Fills and shows the first summary item, which routes to the community screen on tap.
     */
    fun setupCommunityBanner() {
        binding?.apply {
            orderSummaryItemFirst.let {
                it.itemTopText.text =
                    sharedPreferencesManager.getLocalizedString("communityItemHeader", R.string.community_item_header)
                it.itemSubtitleText.text =
                    sharedPreferencesManager.getLocalizedString("communityItemSubtitle", R.string.community_item_subtitle)
                it.root.setOnClickListener {
                    AdobeAnalytics.trackCommunityClick()
                    Router2.route(
                        requireActivity() as BaseActivityCustomer,
                        "xo-community", "show", RouterXo("")
                    )
                }
                it.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the second summary item with the stored points-to-earn value and currency label as
     * spans; a tap follows the orderConfirmationGPEarn route.
     */
    fun setupGlammPointsBanner() {
        binding?.apply {
            orderSummaryItemSecond.let {
                it.itemTopText.text = sharedPreferencesManager.getStringWithSpans(
                    "earnGlammpointsOnThisOrder", R.string.earn_glammpoints_on_this_order,
                    "glammPoints" to Pair(sharedPreferencesManager.getGlammPointsToBeEarned(), true),
                    "glammCurrency" to Pair(
                        sharedPreferencesManager.getStringResolved("ixdaroPoints", R.string.glamm_points), true
                    )
                )
                it.itemSubtitleText.text = sharedPreferencesManager.getLocalizedString(
                    "glammpointsEarnedSubtitle", R.string.glammpoints_earned_subtitle
                )
                it.root.setOnClickListener {
                    AdobeAnalytics.trackGlammPointsClick()
                    val activity = requireActivity() as BaseActivityCustomer
                    Router2.routeFromJson(
                        activity,
                        JSONObject(sharedPreferencesManager.getRouterConfig("orderConfirmationGPEarn"))
                    )
                }
                it.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Null or false hides the points item. With true, the offer enabled and isGoodPointsEnabled
     * false, updateBannerVisibility hides the same item.
     */
    private fun updateGlammPointsVisibility(displayGlammPointsEarned: Boolean?) {
        if (displayGlammPointsEarned == true
            &&
            FlavorConfigurationUtil.getEnabledOrderOffers().contains(FlavorConfigurableOrderOffersEnum.GOOD_POINTS_EARNED)
        ) {
            if (sharedPreferencesManager.isGoodPointsEnabled) {
                setupGlammPointsBanner()
            } else {
                updateBannerVisibility(isGoodPointsHidden = true)
            }
        } else {
            binding?.orderSummaryItemSecond?.root?.visibility = View.GONE
        }
    }

    fun syncCommunicationPreference(){
        if (!"prod".equals("brazil", ignoreCase = true) && sharedPreferencesManager.getUser() != null) {
            if (sharedPreferencesManager.getUser()?.communicationPreference != null) {
                sharedPreferencesManager.getUser()?.communicationPreference?.whatsApp
            }
        }
    }

    /**
     * The email line shows the formatted shipping address, falling back to the user's email when
     * that is blank. It is set only when both the address and the user exist; otherwise the
     * layout's text stays.
     */
    fun setupOrderSuccessViews() {
        binding?.apply {
            txtOrderSuccessfullyPlaced.text = sharedPreferencesManager.getLocalizedString("orderSuccess", R.string.order_successfully_placed)
            txtThankYouForOrder.text = sharedPreferencesManager.getLocalizedString("thanksForOrder", R.string.thanks_for_order)
            txtYourOrderNumber.text = sharedPreferencesManager.getStringWithSpans(
                "yourOrderNumber", R.string.your_order_number,
                "orderNumber" to Pair(orderResponse?.data?.orderNumber ?: "", true)
            )
            txtReceiveEmailAt.text = sharedPreferencesManager.getLocalizedString("youWillReceiveEmail", R.string.you_will_receive_email)

            orderResponse?.shippingAddress?.let {
                orderResponse?.user?.let { user ->
                    txtEmailId.text = it.formatAddress(sharedPreferencesManager).takeIf { address -> address.isNotBlank() } ?: user.email
                }
            }
        }
    }

    /**
     * First syncs the list and arrow with orderSummaryExpanded, then tapping the title toggles
     * both together with the flag.
     */
    fun setupOrderSummary() {
        binding?.apply {
            txtOrderSummary.text = sharedPreferencesManager.getLocalizedString("orderSummary", R.string.order_summary)
            if (orderSummaryExpanded) {
                productsRecyclerView.visibility = View.VISIBLE
                arrowDown.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.arrow_up_pink
                    )
                )
            } else {
                productsRecyclerView.visibility = View.GONE
                arrowDown.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.arrow_down_pink
                    )
                )
            }
            txtOrderSummary.setOnClickListener {
                if (orderSummaryExpanded) {
                    productsRecyclerView.visibility = View.GONE
                    arrowDown.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.arrow_down_pink
                        )
                    )
                    orderSummaryExpanded = false
                } else {
                    productsRecyclerView.visibility = View.VISIBLE
                    arrowDown.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.arrow_up_pink
                        )
                    )
                    orderSummaryExpanded = true
                }
            }
        }

    }

    fun setupRatingBar() {
        binding?.txtRateYourExperience.let {
            it?.text = sharedPreferencesManager.getLocalizedString("rateYourExperience", R.string.rate_your_experience)
        }
        binding?.ratingBar.let {
            it?.setOnRatingBarChangeListener1(object : CustomRatingBarView.OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: CustomRatingBarView, rating: Float, fromUser: Boolean) {
                    // The float rating is truncated, so 3.5 counts as 3; 1 to 4 are only logged,
                    // and 5 is logged and also asks for a Play review.
                    val ratingValue = rating.toInt()
                    when (ratingValue) {
                        in 1..4 -> logRating(ratingValue)
                        5 -> {
                            logRating(ratingValue)
                            launchReviewFlow()
                        }
                    }
                    // Any non-zero rating locks the bar, so each screen records at most one
                    // rating; 0 leaves it editable.
                    if (ratingValue != 0) {
                        ratingBar.setIsIndicator(true)
                    }
                }
            })
        }
    }

    fun setupReferEarnBanner() {
        // The banner image loads only when both stored URL parts are non-empty; the path is their
        // plain concatenation. The click listener is set either way.
        if (sharedPreferencesManager.getStringOrDefault("productResourceUrl", "")
                .isNotEmpty() && sharedPreferencesManager.getStringOrDefault("referEarnBannerUrl", "")
                .isNotEmpty()
        ) {
            val bannerPath =
                "${sharedPreferencesManager.getStringOrDefault("productResourceUrl", "")}${sharedPreferencesManager.getStringOrDefault(
                    "referEarnBannerUrl",
                    ""
                )}"
            imageLoader.loadImageWithOption(bannerPath, binding?.banner2)
        }

        binding?.banner2.let {
            it?.setOnClickListener {
                openReferAndEarn()
            }
        }
    }

    /**
     * Shown only when isOrderConfirmationBannerEnabled; a tap follows the
     * orderConfirmationBanner2Route config.
     */
    private fun setupPromotionBanner() {
        binding?.apply {
            if (sharedPreferencesManager.isOrderConfirmationBannerEnabled)  {
                promotion.visibility = View.VISIBLE
                imageLoader.loadImageWithCallback(
                    sharedPreferencesManager.getImageUrl("orderPromotion"),
                    promotion,
                    null,
                    false
                )
                promotion.setOnClickListener {
                    val activity = requireActivity() as BaseActivityCustomer
                    Router2.routeFromJson(
                        activity,
                        JSONObject(sharedPreferencesManager.getRouterConfig("orderConfirmationBanner2Route"))
                    )
                }
            } else {
                promotion.visibility = View.GONE
            }
        }
    }

    /**
     * Routes from stored JSON, then finishes a CheckoutActivity host so back does not return to
     * checkout.
     */
    private fun openReferAndEarn() {
        WebEngageAnalytics.trackPageViewed(
            "Refer & Earn",
            "Order Confirmation Page"
        )
        val activity = requireActivity() as BaseActivityCustomer
        Router2.routeFromJson(
            activity,
            JSONObject(sharedPreferencesManager.getRouterConfig("orderConfirmationBannerRoute"))
        )
        if (activity is CheckoutActivity) {
            activity.finish()
        }
    }

    /**
     * Observed with the view lifecycle, so LiveData stops delivering after onDestroyView and
     * redelivers the current model when observation starts.
     */
    private fun observeScratchCard() {
        val socketImp = ScratchCardSocketImp
        socketImp.scratchCardLiveData.observe(this.viewLifecycleOwner) {
            onScratchCardModelChanged(it)
        }
    }

    private fun onScratchCardModelChanged(it: ScratchCardModel?) {
        // A null model is ignored; only a present model can trigger the scratch card.
        if (it == null) return
        launchScratchCard()
    }

    /**
     * Acts only when isGoodPointsEnabled is false. isBothBannersHidden = true hides both items and
     * the refer title; otherwise isGoodPointsHidden true hides the second item and false hides the
     * first.
     */
    private fun updateBannerVisibility(
        isGoodPointsHidden: Boolean? = null,
        isBothBannersHidden: Boolean? = null
    ) {
        if (sharedPreferencesManager.isGoodPointsEnabled.not()) {
            if (isBothBannersHidden == true) {
                binding?.orderSummaryItemSecond?.root?.visibility = View.GONE
                binding?.orderSummaryItemFirst?.root?.visibility = View.GONE
                binding?.tvReferEarnTitle?.visibility = View.GONE
            } else if (isGoodPointsHidden != null) {
                if (isGoodPointsHidden) {
                    binding?.orderSummaryItemSecond?.root?.visibility = View.GONE
                } else {
                    binding?.orderSummaryItemFirst?.root?.visibility =  View.GONE
                }
            }
        }
    }

    /**
     * Must run before onCreate, which reads both fields; newInstance does this before the fragment
     * is attached.
     */
    fun setOrderData(orderResponse: V2OrderResponse?, isFreshOrder: Boolean) {
        this.orderResponse = orderResponse
        this.isFreshOrder = isFreshOrder
    }

    fun applyColor(color: Int) {}
}
