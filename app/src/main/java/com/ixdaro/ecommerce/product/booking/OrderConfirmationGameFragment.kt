/*
 * Shows the order-confirmation screen after checkout, sends purchase events to several analytics
 * services, and offers invite, share and bounty-game actions. onCreate reads the pending-payment
 * flag and a remote-config UI variant, logs the purchase, asks the view model for game contests,
 * then clears the stored cart and checkout state. The view callbacks start a Play in-app review
 * request, fill the order number, shipping cashback, promo banner and pending texts, observe the
 * contest results and wire the share buttons. Each share click goes through handleShare, which
 * requires a login and then sends to WhatsApp, Facebook, SMS or the generic share sheet. The order
 * response sits in a plain field that newInstance sets before onCreate runs, not in the arguments
 * bundle.
 */
package com.ixdaro.ecommerce.product.booking

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.JsonObject
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.UpdateAnonymousUserBottomsheet
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.bounty.BountyActivity
import com.ixdaro.ecommerce.common.contacts.ContactPermissionDialogFragment
import com.ixdaro.ecommerce.common.contacts.ContactsActivity
import com.ixdaro.ecommerce.common.contacts.ContactsSentDialogFragment
import com.ixdaro.ecommerce.common.customview.setDebounceClick
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.share.BaseShareRepository
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.isPackageInstalled
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.databinding.FragmentOrderSummaryGameBinding
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.cart.models.isUpfrontGamification2
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.ixdaro.ecommerce.v2.product.models.Product
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import java.io.ByteArrayOutputStream
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class OrderConfirmationGameFragment : BaseFragmentCustomer(), View.OnClickListener {
    private val tag = OrderConfirmationGameFragment::class.java.simpleName

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    /**
     * Non-null only between onCreateView and onDestroyView. Every view access goes through
     * binding?.apply, so any call made while there is no view does nothing.
     */
    private var binding: FragmentOrderSummaryGameBinding? = null

    /**
     * Set through setOrderResponse, not through arguments. onCreate reads it for analytics and the
     * contest fetch, so it must be set before the fragment is created.
     */
    private var orderResponse: V2OrderResponse? = null
    /**
     * Read from the arguments in onCreate. When true, purchase analytics, the contest fetch and
     * Branch tracking are skipped, and populateOrderSummary shows the pending-payment texts.
     */
    private var isOrderPlacedPaymentPending = false

    var disposables = CompositeDisposable()

    /**
     * Created on first need and then reused by showContactPermissionDialog.
     */
    private var contactPermissionDialog: ContactPermissionDialogFragment? = null

    /**
     * Assigned in startReviewFlow, which runs from onViewCreated. Reading this lateinit before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var manager: ReviewManager
    /**
     * Stays null unless the requestReviewFlow task succeeds.
     */
    private var reviewInfo: ReviewInfo? = null

    /**
     * A copy of the stored cart taken in onCreate just before setCartResponse(null) wipes it.
     * populateOrderSummary reads the shipping charges from this copy.
     */
    private var cartMasterResponse: CartMasterResponse? = null

    @Inject
    lateinit var getCartUseCase: GetCartUseCase

    /**
     * The remote-config value narrowed to Int. It decides uiType, and the value 2 also makes share
     * messages carry the invite tag.
     */
    var orderVariant: Int? = null
        private set

    @Inject
    lateinit var gamificationContestAdapter: GamificationContestAdapter

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var baseShareRepository: BaseShareRepository

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * Built on first access from viewModelFactory and scoped to this fragment. The first access is
     * in onCreate, when contests are fetched.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OrderConfirmationViewModel::class.java)
    }

    /**
     * Keeps MY_REWARDS until onCreate maps orderVariant through uiType(). setUpViewsAsPerVariant
     * and the main invite button both switch on it.
     */
    var uiType: OrderSummaryUiType = OrderSummaryUiType.MY_REWARDS
        private set

    companion object {
        @JvmStatic
        fun newInstance(orderResponse: V2OrderResponse?, isOrderPlacedPaymentPending: Boolean): OrderConfirmationGameFragment {
            val fragment = OrderConfirmationGameFragment()
            fragment.setOrderResponse(orderResponse)
            val bundle = Bundle()
            bundle.putBoolean("isOrderPlacedPaymentPending", isOrderPlacedPaymentPending)
            fragment.arguments = bundle
            return fragment
        }

        data class AskForReview(val askForReview: Boolean)
    }

    fun setOrderResponse(orderResponse: V2OrderResponse?) {
        this.orderResponse = orderResponse
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any @Inject field is used, including the Facebook tracking a few lines
        // below.
        App.appComponent.inject(this)

        // The pending flag is read once, and then the bundle is cleared. Any later read of the
        // same bundle therefore gets getBoolean's default of false.
        arguments?.let {
            it.getBoolean("should_sync_whatsapp_update")
            isOrderPlacedPaymentPending = it.getBoolean("isOrderPlacedPaymentPending")
            it.clear()
        }

        // The Long from remote config is narrowed with toInt. A null orderVariant would be treated
        // as 0 when choosing uiType.
        orderVariant = firebaseRemoteConfig.getLong(
            "orderSummaryVariantBountyMyReward"
        ).toInt()
        uiType = (orderVariant ?: 0).uiType()

        // The flag is stored as a string. parseBoolean returns true only for "true", ignoring
        // case, so the default enables Facebook logging and any other stored text disables it.
        if (java.lang.Boolean.parseBoolean(sharedPreferencesManager.getStringOrDefault("logFbPurchase", "true"))) {
            trackFacebookPurchase(orderResponse)
        }
        WebEngageAnalytics.trackScreenNavigated("Order Confirmation Page")
        // Analytics failures are caught and logged, so the checkout-state reset that follows still
        // runs.
        try {
            orderResponse?.let { response ->
                if (response.data != null && !isOrderPlacedPaymentPending) {
                    // Only the type of the first payment mode is reported, and it is null when
                    // there are no payment modes.
                    val paymentMethods = response.data?.paymentDetails?.paymentMode?.firstOrNull()?.type
                    val totalDiscount = response.data?.paymentDetails?.discountAmount ?: 0.0
                    val totalAmount = response.data?.paymentDetails?.orderAmount ?: 0.0
                    val totalPayment = response.paymentAmount.toDouble()
                    val itemNames = extractProductNames(response.flattenedProducts)
                    val orderNumber = response.data?.orderNumber ?: ""
                    val products = response.flattenedProducts
                    val isReturnable = response.data?.isReturnAllowed ?: false
                    val additionalDiscount = response.data?.paymentDetails?.additionalDiscount ?: 0.0
                    val grossAmount = response.data?.paymentDetails?.grossAmount ?: 0.0
                    val netAmount = response.data?.paymentDetails?.netAmount ?: 0.0
                    val giftCardCode = response.data?.paymentDetails?.giftCardCode ?: ""
                    val giftCardAmount = response.data?.paymentDetails?.giftCardAmount ?: 0.0
                    val user = sharedPreferencesManager.user

                    // WebEngage receives this mutable map first. For Clevertap, the same map then
                    // has its product items replaced from flattenedProducts.
                    val props = PrepareAnalyticsMap.prepareOrderProperties(
                        paymentMethods,
                        totalDiscount,
                        totalAmount,
                        totalPayment,
                        itemNames,
                        orderNumber,
                        products,
                        isReturnable,
                        additionalDiscount,
                        grossAmount,
                        netAmount,
                        giftCardCode,
                        giftCardAmount,
                        response,
                        user,
                        sharedPreferencesManager.cartMaster?.data?.cart,
                        sharedPreferencesManager.getUserSpecificDiscount()
                    ).toMutableMap()

                    WebEngageAnalytics.trackOrderPlaced(props)
                    if (isClevertapEnabled() != null) {
                        PrepareAnalyticsMap.run { props.replaceProductItems(response.flattenedProducts) }
                        ClevertapAnalytics.trackOrderPlaced(props)
                    }
                    firebase.logPurchase(
                        response.data?.paymentDetails?.paymentMode?.firstOrNull()?.type,
                        response.data?.paymentDetails?.discountAmount ?: 0.0,
                        response.data?.paymentDetails?.orderAmount,
                        response.paymentAmount.toDouble(),
                        extractProductNames(
                            response.flattenedProducts
                        ),
                        response.data?.orderNumber,
                        response.flattenedProducts,
                        sharedPreferencesManager.cartMaster.isUpfrontGamification2(sharedPreferencesManager)
                    )
                    // The result comes back through contestLiveData, which observeGameContests
                    // watches once the view exists.
                    viewModel.fetchGameContests(response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        // This copy must be taken before the clearing calls below, because both
        // populateOrderSummary and the Branch first-order flag read it afterwards.
        cartMasterResponse = sharedPreferencesManager.cartMaster
        // The reset runs whether or not the analytics above succeeded. It empties the cart,
        // checkout data, coupon, address, payment mode, promo code, gift cards and order details,
        // so the next checkout starts from nothing.
        sharedPreferencesManager.setCartResponse(null)
        sharedPreferencesManager.setCheckoutData(null)
        sharedPreferencesManager.setCartCount(0)
        sharedPreferencesManager.setAppliedCoupon(null)
        sharedPreferencesManager.setSelectedAddress(null)
        sharedPreferencesManager.setPaymentMode("")
        App.selectedProducts.clear()
        App.appliedOffer = null
        App.selectedOffer = null
        sharedPreferencesManager.setPromoCode("")
        App.paymentMethodData = null
        sharedPreferencesManager.setOrderDetails(null)

        GiftCardViewModel.clearGiftCards()

        if (App.savedCardDetails != null) {
            App.savedCardDetails = null
        }

        // Branch logging defaults to off (the stored default is "false"). It also needs a user
        // with an identifier and an order that is not pending.
        if (java.lang.Boolean.parseBoolean(sharedPreferencesManager.getStringOrDefault("logBranchPurchase", "false"))) {
            if (sharedPreferencesManager.user != null && sharedPreferencesManager.user?.identifier != null) {
                if (!isOrderPlacedPaymentPending) {
                    // Whether this was the member's first order comes from the snapshot taken
                    // before the prefs cart was cleared.
                    branchAnalytics.trackPurchase(orderResponse, sharedPreferencesManager.user?.identifier, cartMasterResponse?.data?.cart?.firstOrder)
                }
            }
        }
        // Runs last, after all the explicit clearing above.
        App.resetCheckout()
    }

    /**
     * Builds one JSON string per flattened product plus a list of trimmed SKUs, then sends them
     * with the amounts and the joined payment types. Nothing is sent for pending orders, missing
     * data or an empty product list. Any exception is logged, not thrown.
     */
    private fun trackFacebookPurchase(orderResponse: V2OrderResponse?) {
        try {
            if (orderResponse != null && orderResponse.data != null && !isOrderPlacedPaymentPending && orderResponse.flattenedProducts.isNotEmpty()) {
                val productList = ArrayList<String>()
                val paymentList = ArrayList<String>()
                // Null modes and modes without a type are skipped. For example, modes [CARD, null,
                // WALLET] are joined below as "CARD,WALLET".
                if (orderResponse.data?.paymentDetails != null && orderResponse.data?.paymentDetails?.paymentMode != null) {
                    for (mode in orderResponse.data?.paymentDetails?.paymentMode!!) {
                        if (mode?.type != null) {
                            paymentList.add(mode.type!!)
                        }
                    }
                }
                for (product in orderResponse.flattenedProducts) {
                    val brand = product.brand
                    val productQuantity = product.quantity
                    var priceValue = product.priceValueOrNull
                    val productName = product.name
                    val productId = product.productId
                    priceValue = if (priceValue != null && productQuantity != null && priceValue != productQuantity) {
                        productQuantity
                    } else {
                        priceValue ?: 0
                    }
                    val jsonObject3 = JsonObject()
                    // Empty product names and empty brand names are left out of the JSON instead
                    // of being sent as blanks.
                    productName?.let {
                        if (it.isNotEmpty()) {
                            jsonObject3.addProperty(FacebookAnalytics.PRODUCT_NAME, it)
                        }
                    }
                    jsonObject3.addProperty(FacebookAnalytics.PRODUCT_ID, productId)
                    jsonObject3.addProperty(FacebookAnalytics.PRODUCT_PRICE, IxdaRoUtility.paiseToRupees(priceValue))
                    brand?.name?.let {
                        if (it.isNotEmpty()) {
                            jsonObject3.addProperty(FacebookAnalytics.PRODUCT_BRAND, brand.name)
                        }
                    }
                    // productList.toString() below renders in Kotlin's "[a, b]" list form, so the
                    // event carries a bracketed list of JSON strings.
                    productList.add(jsonObject3.toString())
                }

                val skuList = ArrayList<String>()
                for (product in orderResponse.flattenedProducts) {
                    // Free products and blank SKUs are left out, so skuList.size counts only paid
                    // items that have a SKU. For example, three products where one is free give a
                    // count of two at most.
                    val sku = if (!product.isFreeProduct && product.sku?.isNotBlank() == true) {
                        (product.sku ?: "").trim()
                    } else {
                        null
                    }
                    sku?.let {
                        skuList.add(it)
                    }
                }

                facebookAnalytics.trackPurchase(
                    orderResponse.data?.paymentDetails?.orderAmount ?: 0.0,
                    orderResponse.data?.paymentDetails?.discountAmount ?: 0.0,
                    productList.toString(),
                    sharedPreferencesManager.userId ?: "",
                    TextUtils.join(",", paymentList),
                    if (orderResponse.data?.orderNumber != null) orderResponse.data?.orderNumber ?: "empty" else "empty",
                    skuList.toString(),
                    skuList.size,
                    sharedPreferencesManager.cartMaster.isUpfrontGamification2(sharedPreferencesManager)
                )
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Adds one entry per product, in order, using an empty string for a null title, so the names
     * line up index by index with the products.
     */
    private fun extractProductNames(products: List<Product>): List<String> {
        return mutableListOf<String>().apply {
            products.forEach {
                add(it.title ?: "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderSummaryGameBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Resets the stored order status only when the fragment itself is destroyed, not when just its
     * view is torn down.
     */
    override fun onDestroy() {
        sharedPreferencesManager.setOrderStatus(0)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releasing the binding here means later callbacks that reach binding?.apply do nothing
        // instead of touching a destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Order Confirmation Page")
    }

    /**
     * The review request starts before the views are filled. populateOrderSummary depends on
     * cartMasterResponse and uiType, both set in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startReviewFlow()
        populateOrderSummary()
        updateCommunicationPreference()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.d("Contacts Result Gamification ${data?.extras?.keySet()}")
        val extras = data?.extras
        // Code 202 matches requestContactPicker. The sent sheet appears only on RESULT_OK when the
        // extras explicitly contain contactShareSuccess set to true.
        if (requestCode == 202 && resultCode == Activity.RESULT_OK
            && extras != null && extras.containsKey("contactShareSuccess") &&
            extras.getBoolean("contactShareSuccess", true)
        ) {
            showContactSentSheet()
        }
    }

    /**
     * Runs after onViewCreated, so observeGameContests can use viewLifecycleOwner and the
     * listeners find a bound view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeGameContests()
        setUpOrderTexts()
        setUpShareListeners()
        setUpAdditionalShareActions()
        setUpAdditionalViews()
    }

    private fun setUpAdditionalShareActions() {
    }

    private fun setUpAdditionalViews() {
    }

    /**
     * The two invite images share to WhatsApp tagged Invite1Friend or Invite5Friend. The Facebook,
     * message and more cards pass no tag.
     */
    private fun setUpShareListeners() {
        binding?.apply {
            invite1Image.setDebounceClick {
                handleShare(
                    "whatsapp",
                    "Invite1Friend"
                )
            }
            invite2Image.setDebounceClick {
                handleShare(
                    "whatsapp",
                    "Invite5Friend"
                )
            }
            // In BOUNTY mode the main button opens the bounty game and is tracked in Adobe. In
            // every other mode it shares to WhatsApp.
            itemInviteOptions.shimmerViewInviteFriends.setDebounceClick {
                when (uiType) {
                    OrderSummaryUiType.BOUNTY -> {
                        AdobeAnalytics.trackBountyPlayNow(isOrderPlacedPaymentPending)
                        openBountyActivity()
                    }
                    else -> handleShare("whatsapp")
                }
            }
            itemInviteOptions.cvFacebook.setDebounceClick { handleShare("facebook") }
            itemInviteOptions.cvMessage.setDebounceClick { handleShare("sms") }
            itemInviteOptions.cvMore.setDebounceClick { handleShare("more") }
        }
    }

    /**
     * Logged-out users are sent to login. A null channel takes the refer-and-earn path, which
     * first checks for an anonymous email. Any named channel goes to shareGamificationChannel
     * together with its tag.
     */
    private fun handleShare(share: String? = null, type: String? = null) {
        if (sharedPreferencesManager.isLoggedIn) {
            when (share) {
                null ->
                    if (IxdaRoUtility.isAnonymousEmail(
                            sharedPreferencesManager.user?.email,
                            sharedPreferencesManager
                        )
                    ) {
                        showAnonymousUserSheet()
                    } else {
                        shareReferAndEarn()
                    }
                else -> shareGamificationChannel(
                    share, type
                )
            }
        } else {
            openLoginScreen(DrawerActivity.LOGIN_FROM.GAMIFICATION, "Share Screen")
        }
    }

    /**
     * Picks one of three layouts by uiType, loading every image from a URL stored under a prefs
     * key.
     */
    private fun setUpViewsAsPerVariant() {
        binding?.apply {
            when (uiType) {
                OrderSummaryUiType.MY_REWARDS_UPFRONT_REWARDS -> {
                    val slogan = sharedPreferencesManager.getImageUrl("gamification2Foreground")
                    // showIf is given whether the slogan URL is non-blank, and its onShow step
                    // loads that URL into the slogan view.
                    sloganImage.showIf(slogan.isNotBlank(), onShow = { setUpViewsAsPerVariantSlogan(this@apply, slogan) })
                    imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("gamification2Background"), orderBackgroundImage)
                    orderBackgroundImage.layoutParams.height = resources.getDimensionPixelSize(R.dimen._470sdp)
                    shareLayout.showIf(true)
                    imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("gamification2Invite1Friend"), invite1Image)
                    imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("gamification2Invite5Friend"), invite2Image)
                    // INVISIBLE, unlike GONE, keeps the invite options taking up their space in
                    // the layout while hiding them.
                    itemInviteOptions.rootLayout.visibility = View.INVISIBLE
                    val params = itemInviteOptions.rootLayout.layoutParams as ConstraintLayout.LayoutParams
                    // A vertical bias of 1 places the invite block at the bottom end of its
                    // constraints.
                    params.verticalBias = 1f
                    imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("gamInviteFriends"), howItWorksBannerImage)
                }
                OrderSummaryUiType.BOUNTY -> {
                    imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("bountyBackground"), orderBackgroundImage)
                    imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("bountyHowItWorks"), howItWorksBannerImage)
                    val slogan = sharedPreferencesManager.getImageUrl("bountyForeground")
                    sloganImage.showIf(slogan.isNotBlank(), onShow = { setUpViewsAsPerVariantBounty(this@apply, slogan) })
                    // For the bounty game, the share row and WhatsApp icon are hidden, and the
                    // green button is restyled as a shimmering Play Now button.
                    itemInviteOptions.mainGroup.visibility = View.GONE
                    itemInviteOptions.imgWhatApp.visibility = View.GONE
                    itemInviteOptions.bgGreen.background = resources.getDrawable(R.drawable.bounty_button_bg, activity?.theme)
                    // Locale.ROOT makes the uppercasing independent of the device language.
                    itemInviteOptions.tvInviteViaWhatsApp.text = getPreferenceString("playNow", R.string.play_now).uppercase(Locale.ROOT)
                    val params = itemInviteOptions.tvInviteViaWhatsApp.layoutParams as ConstraintLayout.LayoutParams
                    params.verticalBias = 0.4F
                    val params1 = itemInviteOptions.bgGreen.layoutParams as ConstraintLayout.LayoutParams
                    params1.bottomMargin = resources.getDimensionPixelSize(R.dimen._14sdp)
                    itemInviteOptions.shimmerViewInviteFriends.startShimmer()
                }
                else -> {
                    imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("gamOrder"), orderBackgroundImage)
                    imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("gamInviteFriends"), howItWorksBannerImage)
                    val url = sharedPreferencesManager.getImageUrl("gamificationWinGoodies")
                    // When no slogan URL is configured, the bundled slogan drawable is shown
                    // instead.
                    if (url.isBlank()) {
                        sloganImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.gamification_order_slogan))
                    } else {
                        imageLoader.loadImage(url, sloganImage)
                    }
                    itemInviteOptions.tvOrInviteVia.text = sharedPreferencesManager.getStringWithPlaceholders(
                        "orInviteVia",
                        R.string.or_invite_via,
                        "inviteVia" to Pair(getPreferenceString("inviteVia", R.string.invite_via), true)
                    )
                    itemInviteOptions.tvInviteViaWhatsApp.text = getPreferenceString("inviteViaWhatsApp", R.string.invite_via_whatsapp)
                }
            }
        }
    }

    /**
     * LOADING shows progress. ERROR hides it and shows the error text, or an empty one. SUCCESS
     * hides it and passes the list to the adapter; if the data is null, the let block returns
     * before anything below runs.
     */
    private fun observeGameContests() {
        viewModel.contestLiveData.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.LOADING -> showProgress()
                    Status.ERROR -> {
                        hideProgress()
                        showErrorMessage(it.error ?: "")
                    }
                    Status.SUCCESS -> {
                        hideProgress()
                        "gameContestResponse:${it.data}"
                        setContestList(it.data ?: return@let)
                        // Clearing the value after use stops a new observer, such as one on a
                        // recreated view, from receiving the same list again. The null value is
                        // skipped by resource?.let.
                        viewModel.contestLiveData.value = null
                        updateCommunicationPreference()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun setContestList(contestList: List<GamificationContestData>) {
        gamificationContestAdapter.setContestList(contestList as ArrayList<GamificationContestData>)
    }

    private fun setUpOrderTexts() {
        binding?.apply {
            orderPlaced.text = getPreferenceString("orderSuccess", R.string.order_successfully_placed)
            successfully.text = getPreferenceString("successfully", R.string.successfully)
            thankYouForOrder.text = getPreferenceString("thanksForOrder", R.string.thank_you_for_your_order)
        }
    }

    /**
     * A message is built only when the user has a share URL. It is sent to WhatsApp and tracked in
     * WebEngage only if the user is still logged in and a context is attached; otherwise nothing
     * happens.
     */
    private fun shareReferAndEarn() {
        val share = if (sharedPreferencesManager.user != null && sharedPreferencesManager.user?.getShareUrl() != null) {
            IxdaRoUtility.buildShareMessage(
                sharedPreferencesManager.getStringOrDefault(
                    "affiliateWhatsappShareMsg",
                    ""
                ),
                "",
                sharedPreferencesManager.user?.getShareUrl(),
                sharedPreferencesManager
            )
        } else {
            null
        }
        // requireContext is reached only after the context != null check on the same line.
        if (sharedPreferencesManager.isLoggedIn && context != null && share != null) {
            ShareUtil.shareTextContent(requireContext(), share, "com.whatsapp")
            WebEngageAnalytics.trackShared(
                "Refer",
                sharedPreferencesManager.user?.getObjectId() ?: "",
                "Other",
                false,
                0,
                "Refer & Earn Page"
            )
        }
    }

    private fun showAnonymousUserSheet() {
        // The sheet is shown only while a fragment manager is available.
        fragmentManager?.let {
            UpdateAnonymousUserBottomsheet.newInstance().show(it, "AnonymousUser")
        }
    }

    /**
     * The dialog instance is created once and reused, so repeated denials show the same dialog.
     */
    private fun showContactPermissionDialog() {
        if (contactPermissionDialog == null) {
            contactPermissionDialog = ContactPermissionDialogFragment.newInstance()
        }
        contactPermissionDialog?.show(childFragmentManager, "ContactsPermisson")
    }

    private fun showContactSentSheet() {
        ContactsSentDialogFragment.newInstance().show(childFragmentManager, "ContactSent")
    }

    /**
     * The picker's result comes back through onActivityResult under request code 202.
     */
    private fun requestContactPicker() {
        val intent = ContactsActivity.createIntent(
            context, true, "payment success"
        )
        startActivityForResult(intent, 202)
    }

    /**
     * Public entry point: closes the permission dialog if it exists, then asks for READ_CONTACTS
     * again.
     */
    fun dismissAndRequestContacts() {
        contactPermissionDialog?.dismiss()
        requestContactsPermission()
    }

    @SuppressLint("RxLeakedSubscription")
    private fun requestContactsPermission() {
        val bookingView = RxPermissions(context as FragmentActivity)
        // requestEach emits one result per requested permission, so the single READ_CONTACTS
        // result leads either to the picker or back to the permission dialog. Errors are only
        // logged.
        bookingView.requestEach(Manifest.permission.READ_CONTACTS).subscribe({ result ->
            if (result.granted) {
                requestContactPicker()
            } else {
                onContactPermissionDenied()
            }
        }, { thr -> logContactsError(thr) })
    }

    private fun logContactsError(throwable: Throwable) {
        ExceptionLogger.logException(throwable)
    }

    private fun onContactPermissionDenied() {
        showContactPermissionDialog()
    }

    private fun openBountyActivity() {
        startActivity(BountyActivity.createIntent(requireActivity()))
    }

    /**
     * Only fetches the review info and stores it when the task succeeds. A failed task leaves
     * reviewInfo null and is otherwise ignored.
     */
    private fun startReviewFlow() {
        manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                Logger.d("reviewInfo fetched successfully")
            }
        }
    }

    /**
     * Does nothing when there is no view. The order number falls back to an empty string when the
     * response or its data is missing.
     */
    fun populateOrderSummary() {
        binding?.apply {
            setUpViewsAsPerVariant()
            orderIdGamification.text = sharedPreferencesManager.getStringWithPlaceholders(
                "yourOrderNumber", R.string.your_order_number,
                "orderNumber" to Pair(orderResponse?.data?.orderNumber ?: "", true)
            )
            // Shipping charges count only when the copied cart has a netAmount. For example, a
            // shippingCharges value of 4900 is passed through paiseToRupees. With no netAmount the
            // value stays 0.0, which hides the message.
            val shippingCharges = if (cartMasterResponse?.data?.cart?.netAmount != null) {
                IxdaRoUtility.paiseToRupees(
                    cartMasterResponse?.data?.cart?.shippingCharges ?: 0
                )
            } else {
                0.0
            }
            // The cashback message needs both hasShippingCharges() and a converted amount above
            // zero. Otherwise the view is GONE.
            if ((cartMasterResponse?.data?.hasShippingCharges() == true) && shippingCharges > 0) {
                shippingChargesCashbackMsg.text = sharedPreferencesManager.getStringWithPlaceholders(
                    "cashbackMsgPlaceholder",
                    R.string.shipping_charges_cashback_msg,
                    "amount" to Pair(IxdaRoUtility.formatPrice(shippingCharges), true),
                    "glammCurrency" to Pair(sharedPreferencesManager.getPreferenceString("ixdaroPoints", R.string.glamm_points), true)
                )
                shippingChargesCashbackMsg.visibility = View.VISIBLE
            } else {
                shippingChargesCashbackMsg.visibility = View.GONE
            }

            setUpPromoBanner()
            // Pending orders replace the thank-you text with the pending message and a My Orders
            // hint.
            if (isOrderPlacedPaymentPending) {
                thankYouForOrder.visibility = View.GONE
                orderPlacedPaymentPending.visibility = View.VISIBLE
                checkMyOrders.visibility = View.VISIBLE
                orderPlacedPaymentPending.text = getPreferenceString(
                    "orderPlacedPaymentPending",
                    R.string.order_placed_payment_pending
                )
                checkMyOrders.text = sharedPreferencesManager.getStringWithPlaceholders(
                    "checkMyOrders",
                    R.string.check_my_orders,
                    "myOrdersPlaceholder" to Pair(
                        getPreferenceString(
                            "myOrders",
                            R.string.my_orders
                        ), true
                    )
                )
                // Reports -1 when no variant was read.
                AdobeAnalytics.trackPaymentPending(orderVariant ?: -1)
            }
        }
    }

    /**
     * The prefs flag decides whether the banner shows. When it does, its click routes using a JSON
     * route stored in prefs.
     */
    private fun setUpPromoBanner() {
        binding?.apply {
            if (sharedPreferencesManager.isOrderConfirmationBannerEnabled) {
                bannerImage2.visibility = View.VISIBLE
                imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("orderPromotion"), bannerImage2)
                bannerImage2.setOnClickListener { onPromoBannerClick() }
            } else {
                bannerImage2.visibility = View.GONE
            }
        }
    }

    /**
     * Routing happens only when the host is a BaseActivityCustomer. The stored route string is
     * parsed into a JSONObject before it is handed to Router2.
     */
    private fun onPromoBannerClick() {
        if (requireActivity() is BaseActivityCustomer) {
            Router2.routeFromJson(
                requireActivity() as BaseActivityCustomer,
                JSONObject(sharedPreferencesManager.getRouterString("orderConfirmationBanner2Route"))
            )
        }
    }

    fun updateCommunicationPreference() {
        if (!"prod".equals("brazil", true) && sharedPreferencesManager.user != null && sharedPreferencesManager.user?.communicationPreference != null) {
            sharedPreferencesManager.user?.communicationPreference?.whatsApp
        }
    }

    private fun setUpViewsAsPerVariantBounty(binding: FragmentOrderSummaryGameBinding, slogan: String) {
        imageLoaderGlide.loadImage(slogan, binding.sloganImage)
    }

    /**
     * imageUrl here carries the tag from handleShare: Invite1Friend, Invite5Friend or null.
     */
    private fun shareGamificationChannel(shareChannel: String, imageUrl: String?) {
        shareGamificationMessage(shareChannel, imageUrl)
    }

    /**
     * Tracks the invite, builds the share string, lets baseShareRepository replace the sheet
     * config when it returns one, then dispatches by channel. WhatsApp and Facebook fall back to
     * the share sheet when their apps are missing, and an unknown channel does nothing.
     */
    private fun shareGamificationMessage(shareChannel: String, imageUrl: String?) {
        // Maps the tag to the Adobe label; any other value, including null, sends null.
        val extraTag: String? = when (imageUrl) {
            "Invite1Friend" -> {
                "invite 1 friend"
            }
            "Invite5Friend" -> {
                "invite 5 friend"
            }
            else -> {
                null
            }
        }

        AdobeAnalytics.trackGamificationInviteFriend(shareChannel, extraTag)

        val shareData = ShareData(analyticRoute = ANALYTICS.GAMIFICATION_SHARE)

        // The share string is the channel-tagged share URL followed by a utm_campaign parameter,
        // then pipe-separated extras.
        var share = IxdaRoUtility.appendShareSource(
            shareChannel,
            IxdaRoUtility.buildShareUrl(
                sharedPreferencesManager.getStringOrDefault("gamificationShareUrl", ""),
                sharedPreferencesManager,
                sharedPreferencesManager.getStringOrDefault("deepLinkReferQuery", "")
            )
        ) +
                "&utm_campaign=${AdobeAnalytics.getCampaignName()}"

        // With variant 2 and a tag, the tag is added after a pipe. For example, a base U and
        // campaign C give "U&utm_campaign=C|Invite1Friend|payment%20success"; without the tag the
        // result is "U&utm_campaign=C|payment%20success".
        if (orderVariant == 2 && !imageUrl.isNullOrEmpty()) {
            share = "$share|$imageUrl"
        }

        // Spaces are encoded as %20, so this suffix is always "|payment%20success".
        share += "|${"payment success".replace(" ", "%20")}"

        var shareObject = ShareObject(
            shareType = ShareType.GAMIFICATION_SHARE,
            shareData = shareData,
            bottomSheetConfig = ShareBottomSheetConfig(
                shareMessage = share
            )
        )
        // A non-null config from the repository replaces the local one, so the bitmap, shareUrl,
        // image URLs and message used below come from it. When it is null, only shareMessage is
        // set.
        val shareObjectFromBuilder =
            baseShareRepository.buildShareConfig(ShareType.GAMIFICATION_SHARE, shareObject.bottomSheetConfig)
        if (shareObjectFromBuilder != null) {
            shareObject = ShareObject(
                shareType = ShareType.GAMIFICATION_SHARE,
                shareData = shareData,
                bottomSheetConfig = shareObjectFromBuilder
            )
        }

        when (shareChannel) {
            "whatsapp" -> {
                if (context?.isPackageInstalled("com.whatsapp") == true) {
                    // A ready bitmap is PNG-encoded in memory and sent straight away. PNG is
                    // lossless, so the quality value of 100 has no effect.
                    if (shareObject.bottomSheetConfig.bitmap != null) {
                        val bitmap = shareObject.bottomSheetConfig.bitmap
                        val stream = ByteArrayOutputStream()
                        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        val byteArray = stream.toByteArray()
                        shareImageToWhatsapp(byteArray, shareObject.bottomSheetConfig.shareMessage ?: "")
                    } else {
                        // The WhatsApp-specific image URL is preferred when present; otherwise
                        // imageUrlToLoad is used.
                        val text =
                            if (shareObject.bottomSheetConfig.whatsappImageUrl.isNullOrEmpty()) shareObject.bottomSheetConfig
                                .imageUrlToLoad else shareObject.bottomSheetConfig.whatsappImageUrl
                        var shareImage: Bitmap? = null
                        // Loads the share image off the main thread, then shares it with the text
                        lifecycleScope.launch {
                            // The bitmap loads on the IO dispatcher, and the code then resumes on
                            // lifecycleScope's main thread. If no bitmap comes back, an empty byte
                            // array is shared along with the text.
                            shareImage = withContext(Dispatchers.IO) {
                                imageLoaderGlide.getBitmap(requireContext(), text)
                            }
                            val stream = ByteArrayOutputStream()
                            shareImage?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            shareImageToWhatsapp(stream.toByteArray(), shareObject.bottomSheetConfig.shareMessage ?: "")
                        }
                    }
                } else {
                    // The fallback sheet receives the locally built share string, not the
                    // repository's message.
                    openShareSheet(shareData, share)
                }
            }
            "facebook" -> {
                if (context?.isPackageInstalled("com.facebook.katana") == true) {
                    // An absent shareUrl is passed to the Facebook share as an empty string.
                    openFacebook(shareObject.bottomSheetConfig.shareUrl ?: "")
                } else {
                    openShareSheet(shareData, share)
                }
            }
            "sms" -> shareBySms(shareObject.bottomSheetConfig.shareMessage ?: "")
            "more" -> openShareSheet(shareData, share)
        }
    }

    /**
     * Sends the PNG bytes and the text aimed at the WhatsApp package. Nothing happens while
     * detached.
     */
    internal fun shareImageToWhatsapp(imageUrl: ByteArray, text: String) {
        context?.let {
            ShareUtil.shareContent(
                it,
                imageUrl,
                text,
                "com.whatsapp"
            )
        }
    }

    /**
     * The coroutine starts on IO but switches straight back to Main, so the Facebook share call
     * itself runs on the main thread.
     */
    private fun openFacebook(facebookAppLink: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                context?.let { ShareUtil.shareToFacebook(it, facebookAppLink) }
            }
        }
    }

    private fun shareBySms(message: String) {
        context?.let {
            ShareUtil.shareTextBySms(it, message)
        }
    }

    /**
     * Shares only when the host is a BaseActivityCustomer with a baseShareViewModel. In any other
     * case the share is dropped silently.
     */
    private fun openShareSheet(shareData: ShareData, text: String) {
        (activity as? BaseActivityCustomer)?.baseShareViewModel?.let { ref ->
            val shareObject = ShareObject(
                shareType = ShareType.GAMIFICATION_SHARE,
                shareData = shareData,
                bottomSheetConfig = ShareBottomSheetConfig(shareMessage = text)
            )
            ref.share(
                ShareType.GAMIFICATION_SHARE,
                shareObject
            )
        }
    }

    private fun setUpViewsAsPerVariantSlogan(binding: FragmentOrderSummaryGameBinding, slogan: String) {
        imageLoaderGlide.loadImage(slogan, binding.sloganImage)
    }

    override fun onClick(v: View) {
    }
}
