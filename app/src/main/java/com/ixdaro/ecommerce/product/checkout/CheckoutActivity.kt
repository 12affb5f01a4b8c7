/*
 * Runs the checkout flow from address to order confirmation. It loads the saved addresses and
 * shows either an address form or VerticalCheckoutFragment, then fills that fragment's payment
 * section after the Simpl and payment-method eligibility checks. Each payment choice records
 * analytics, stores payModeEcom and paymentParams, and asks CheckoutPresenter to create an order
 * for selectedAddress. The presenter answers through the CheckoutScreenContract.View callbacks,
 * which open a web view, a UPI or CRED app intent, the pending-order dialog, a Paytm transaction
 * or a confirmation screen. Confirmation fragments pass through BehaviorSubjects that are
 * subscribed in onResumeFragments and cleared in onPause, and every failure ends in
 * sendPaymentFailedAnalytics, which shows the failure dialog.
 */
package com.ixdaro.ecommerce.product.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.address.MiddleEastSaveAddressFragment
import com.ixdaro.ecommerce.common.address.ProductVenueBottomFragment
import com.ixdaro.ecommerce.common.address.SaveAddressFragment
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeParams
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.payment.paymentmethod.PGMode
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.request.SimplEligibilityRequest
import com.ixdaro.ecommerce.common.router.NoData
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.PaymentFailedFragment
import com.ixdaro.ecommerce.common.utility.PaymentHelper
import com.ixdaro.ecommerce.common.utility.appendGiftcardSuffix
import com.ixdaro.ecommerce.common.utility.isIndianAddress
import com.ixdaro.ecommerce.common.utility.isPackageInstalled
import com.ixdaro.ecommerce.databinding.ActivityCheckoutBinding
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment
import com.ixdaro.ecommerce.product.cart2.CartItemNew
import com.ixdaro.ecommerce.product.model.WaitingOrder
import com.ixdaro.ecommerce.scratchcard.data.ScratchCardSocketImp
import com.ixdaro.ecommerce.v2.cart.models.Card
import com.ixdaro.ecommerce.v2.cart.models.GetOrderStatusData
import com.ixdaro.ecommerce.v2.cart.models.PaymentModeResponse
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.cart.models.calculateCartSubtotal
import com.ixdaro.ecommerce.v2.cart.models.calculateCartTotal
import com.ixdaro.ecommerce.v2.cart.models.hasBinSeries
import com.ixdaro.ecommerce.v2.cart.models.hasCartBinSeries
import com.ixdaro.ecommerce.v2.product.models.EligibilityRequestMetaData
import com.ixdaro.ecommerce.v2.product.models.EligibilityRequestObject
import com.ixdaro.ecommerce.v2.product.models.PaymentLayoutData
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodEligibilityRequest
import com.ixdaro.ecommerce.v2.product.models.SimplEligibilityResponse
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.orhanobut.logger.Logger
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.lansaro.android.fingerprint.SimplFingerprint
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class CheckoutActivity : BaseActivityCustomer(),
    PaymentMethodFragment.PaymentMethodSelectedListener, CheckoutScreenContract.View,
    OnCheckoutCompleteListener, SaveAddressFragment.AddressUpdateListener, PaymentFailedFragment.PaymentFailedListener,
    SaveAddressFragment.addressChangeFromSaveFragmentListener, SaveAddressFragment.SaveAddressInteractor {

    /**
     * Set by DataBindingUtil in onCreate before anything reads it. The toolbar, overlay and
     * progress helpers all go through it, so none of them may run before onCreate.
     */
    lateinit var activityBinding: ActivityCheckoutBinding
    /**
     * Written only by onCodAmountSelected and later passed to CredIntentFragment in payUsingPG. It
     * stays 0.0 when no amount has been selected.
     */
    private var totalAmount: Double = 0.0
    /**
     * Kept together with simplAmount between onSimplEligibility and onPaymentLayoutLoaded, because
     * the payment layout arrives in a later presenter callback.
     */
    private var simplEligibilityResponse: SimplEligibilityResponse? = null
    /**
     * When the payment layout loads before any eligibility answer, onPaymentLayoutLoaded falls
     * back to 0.0.
     */
    private var simplAmount: Double? = null
    /**
     * True from onPause until the next onResume, and readable from outside the class.
     */
    var paused: Boolean = false
        private set
    /**
     * Stored by onUpiPaymentRequest so that the presenter's later onVpaError and onVpaVerified
     * results reach the payment fragment that asked.
     */
    private var vpaErrorCallback: PaymentMethodFragment.VPAErrorCallback? = null
    /**
     * Null until routeOrderResponse picks a confirmation screen: true for the game variant, false
     * for the plain one. trackPaymentSuccess reads it to choose the reward variant it reports.
     */
    private var gameOrderFlag: Boolean? = null

    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    @Inject
    lateinit var mPresenter: CheckoutPresenter
    /**
     * Created in onCreate and holds the three subject subscriptions added in onResumeFragments.
     * onPause clears it, so confirmation screens are committed only while the activity is resumed.
     */
    private var subscriptions: CompositeSubscription? = null
    /**
     * Set only in onAddressConfirmed. Every order-creating path checks it for null or asserts it,
     * so payment choices made before an address is confirmed create no order.
     */
    var selectedAddress: AddressResponse? = null
        private set
    /**
     * JSON built by the payment screen and passed to createOrder. onCardTokenReceived adds
     * JUSPAY_CARD_TOKEN to it, and payUsingPG reads upi_app_package_name from it. onPaytmSelected
     * and onSimplError reuse whatever a previous choice left here.
     */
    private var paymentParams: JSONObject? = null
    /**
     * The last pay mode chosen. payUsingWallet uses it to find the matching payment mode inside
     * the order response.
     */
    private var payModeEcom: Constants.PayModeEcom? = null
    /**
     * Analytics snapshot of the cart. It is either supplied from outside through
     * updateCartProductsModel or rebuilt by buildCartProductsModel. Payment tracking is skipped
     * while it is null.
     */
    private var cartProductsModel: CheckoutCartProductsModel? = null
    /**
     * Read from the IS_GUEST_CHECKOUT extra in onCreate. It switches address confirmation to the
     * guest-token path and picks the guest address forms.
     */
    var guestCheckout = false
    /**
     * The Boolean from onProceedWithAddress, which comes from the COD availability answer or null.
     * It is forwarded unchanged to replacePaymentMethodFragment.
     */
    private var simplFlag: Boolean? = null
    /**
     * Set to true whenever the failure dialog is shown. From then on, paymentFailureInfo tags the
     * amount subtitle on every payment screen.
     */
    private var paymentFailed = false
    /**
     * Set from outside. onCardPaymentRequest proceeds only when it is non-blank and passes it to
     * generateCardToken.
     */
    var upiId: String? = null
    /**
     * Each payment request posts its isItemCodMode or isItemPay flag here. The observer in
     * onCreate reacts to true values, and setValue requires the main thread.
     */
    private val loadingState = MutableLiveData<Boolean>(false)

    companion object {
        // A null context leaves the intent without a target class, so only the IS_GUEST_CHECKOUT
        // extra is set. That extra key must match the one onCreate reads.
        @JvmStatic
        fun createGuestCheckoutIntent(context: Context?, isGuestCheckout: Boolean = false): Intent {
            return Intent().apply {
                context?.let {
                    setClass(it, CheckoutActivity::class.java)
                }
                putExtra("IS_GUEST_CHECKOUT", isGuestCheckout)
            }
        }

        // Puts the coupon code under the "couponCode" key. A null code is still stored as an
        // extra.
        @JvmStatic
        fun createCouponIntent(context: Context, couponCode: String?): Intent {
            return Intent().apply {
                setClass(context, CheckoutActivity::class.java)
                putExtra("couponCode", couponCode)
            }
        }

        // Uses the same "couponCode" key as createCouponIntent and adds the product id array under
        // "product_ids".
        @JvmStatic
        fun createProductCouponIntent(
            context: Context,
            productIds: Array<String>?,
            couponCode: String?
        ): Intent {
            return Intent().apply {
                setClass(context, CheckoutActivity::class.java)
                putExtra("couponCode", couponCode)
                putExtra("product_ids", productIds)
            }
        }

        // Stores the gift card string under the "giftCard" key.
        @JvmStatic
        fun createGiftCardIntent(context: Context, gitCards: String?): Intent {
            return Intent().apply {
                setClass(context, CheckoutActivity::class.java)
                putExtra("giftCard", gitCards)
            }
        }
    }

    /**
     * Used as the prefix of the gamification log lines.
     */
    private val simpleName: String = CheckoutActivity::class.java.simpleName

    /**
     * BehaviorSubject replays its latest value to each new subscriber. A confirmation fragment
     * emitted while paused is therefore delivered at the next onResumeFragments.
     */
    private var orderConfirmationSubject: BehaviorSubject<OrderConfirmationFragment> = BehaviorSubject.create()

    private var gameOrderSubject: BehaviorSubject<OrderConfirmationGameFragment> = BehaviorSubject.create()

    private var waitingOrderSubject: BehaviorSubject<WaitingOrder> = BehaviorSubject.create()

    /**
     * Prefers the gateway status from the order status over the fallback message. For example, a
     * status of "Payment declined" with message "Timeout" shows "Payment declined". When both are
     * blank, nothing is shown. The pending and CRED dialogs receive this lambda.
     */
    val showRetryScreen: (getOrderStatusData: GetOrderStatusData?, message: String?) -> Unit = { it, errMessage ->
        val message = it?.gatewayStatus
        if (!message.isNullOrBlank()) {
            showError(message)
        } else if (!errMessage.isNullOrBlank()) {
            showError(errMessage)
        }
    }

    /**
     * Passed to PendingOrderFragment as the way out to the order details route.
     */
    private val navigateToMyOrders: () -> Unit = {
        Router2.route(this@CheckoutActivity, "order-detail", "show", NoData)
    }

    /**
     * Registered in onCreate ahead of any other callback. When handleBackPress does not consume
     * the press, the callback disables itself so that onBackPressed reaches the default handling
     * instead of re-entering here, then turns itself back on.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!handleBackPress()) {
                isEnabled = false
                onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * Logs an error emitted by orderConfirmationSubject.
     */
    private fun logRetryError(error: Throwable) {
        ExceptionLogger.logException(error)
    }

    /**
     * Swaps in a fresh subject before committing, so the next resume does not replay and commit
     * the same fragment again.
     */
    private fun showOrderConfirmationFragment(orderConfirmationFragment: OrderConfirmationFragment) {
        orderConfirmationSubject = BehaviorSubject.create()
        commitFragment(orderConfirmationFragment)
    }

    /**
     * Same swap as for the plain confirmation, so the shown game fragment is not replayed.
     */
    private fun showGameOrderFragment(orderConfirmationFragment: OrderConfirmationGameFragment) {
        gameOrderSubject = BehaviorSubject.create()
        commitFragment(orderConfirmationFragment)
    }

    /**
     * Logs an error emitted by gameOrderSubject.
     */
    private fun logGameError(error: Throwable) {
        ExceptionLogger.logException(error)
    }

    /**
     * Replaces the subject so the handled order is not replayed, then asks the presenter to verify
     * the signature. A WaitingOrder without pgMode throws here.
     */
    private fun handleWaitingOrder(waitingOrder: WaitingOrder) {
        val orderResponse = waitingOrder.mOrder
        val paymentMode = waitingOrder.pgMode
        val waitingParams = waitingOrder.paymentData
        waitingOrderSubject = BehaviorSubject.create()
        mPresenter.verifyPaymentSignature(orderResponse, paymentMode!!, waitingParams)
    }

    /**
     * Logs an error emitted by waitingOrderSubject.
     */
    private fun logPendingError(error: Throwable) {
        ExceptionLogger.logException(error)
    }

    /**
     * Returns true when it has consumed the press. The cases are checked in order: a single back
     * stack entry finishes, a confirmation screen restarts DrawerActivity and finishes, and the
     * payment method screen under the config flag (missing counts as "true", compared
     * case-insensitively) first hides the overlay, then opens the exit dialog, and on the next
     * press closes it and returns false. The web view shows the failure dialog and still returns
     * false.
     */
    private fun handleBackPress(): Boolean {
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
            return true
        } else if (currentFragment is OrderConfirmationFragment || currentFragment is OrderConfirmationGameFragment) {
            // The vendor argument differs for logged-in users and guests. The flags then start the
            // drawer as set below.
            val drawerIntent = DrawerActivity.createVendorIntent(this, if (sharedPreferencesManager.getUserResponse() != null) -1 else 19)
            drawerIntent.flags = 335544320
            startActivity(drawerIntent)
            finish()
            return true
        } else if (currentFragment is PaymentMethodFragment && sharedPreferencesManager.getConfigValue(
                "shouldShowExitAlertDialog",
                "true"
            ).equals("true", true)
        ) {

            // On the payment method screen the overlay takes the first press. The exit dialog only
            // follows once the overlay is gone.
            if (activityBinding.overlayView.visibility == View.VISIBLE) {
                activityBinding.overlayView.visibility = View.GONE
                return true
            } else if (currentFragment.isExitDialogShowing == false) {
                currentFragment.showExitDialog()
                return true
            } else {
                currentFragment.dismissExitDialog()
                return false
            }
        } else if (currentFragment is IxdaRoWebViewFragment) {
            showPaymentFailedDialog()
            return false
        }

        // For all other screens the press only hides a visible overlay. Otherwise the default back
        // handling runs.
        return if (activityBinding.overlayView.visibility == View.VISIBLE) {
            activityBinding.overlayView.visibility = View.GONE
            true
        } else {
            false
        }
    }

    /** Pops every screen above the first one of the checkout flow. */
    fun clearBackStackToCheckout() {
        // Popping by the id of entry 0 with flags 0 keeps that entry and removes everything above
        // it. With one entry or none, nothing is popped.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).id, 0)
        }
    }

    /**
     * Called on every back stack change so that the toolbar follows the screen now in the
     * container.
     */
    private fun refreshFragmentContainer() {
        updateToolbarForFragment(supportFragmentManager.findFragmentById(R.id.fragmentContainer))
    }

    /**
     * The order matters. Injection must come before mPresenter is used, guestCheckout is read
     * before the first screen is chosen, and loadAddresses runs last, because its
     * onAddressesLoaded answer commits the first fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle back press via OnBackPressedDispatcher
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Sets the layout before anything reads activityBinding.
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_checkout)
        App.appComponent.inject(this)
        intent.extras?.let {
            if (it.containsKey("IS_GUEST_CHECKOUT")) {
                guestCheckout = it.getBoolean("IS_GUEST_CHECKOUT")
            }
        }
        mPresenter.attachView(this)
        subscriptions = CompositeSubscription()

        activityBinding.appBar.apply {
            setSupportActionBar(this.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            // Taps on the toolbar's navigation icon go through the same back dispatcher as the
            // system back button.
            this.toolbar.setNavigationOnClickListener { onBackPressed() }
            this.toolbar.setNavigationIcon(R.drawable.ic_back)
            this.toolbarTitle.text = getTranslatedString("checkout", R.string.checkout)
        }

        supportFragmentManager.addOnBackStackChangedListener {
            refreshFragmentContainer()
        }
        // Screens committed without a back stack entry get theirs as they attach to the container.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment.id == R.id.fragmentContainer) updateToolbarForFragment(fragment)
        }
        val deviceId = sharedPreferencesManager.getDeviceId()
        // A missing device id is sent as an empty string.
        mPresenter.loadAddresses(deviceId ?: "")
        // A true loading state from a logged-in user whose communication preference has WhatsApp
        // off asks the presenter to enable the WhatsApp opt-in. Users with no preference, or false
        // states, trigger nothing.
        loadingState.observe(this) {
            if (it == true && sharedPreferencesManager.getUserResponse() != null) {
                val cp = sharedPreferencesManager.getUserResponse()?.communicationPreference
                if (cp != null && !cp.whatsApp)
                    mPresenter.enableWhatsappOptIn()
            }
        }
    }

    /**
     * Refreshes the cart with true only when IxdaRoUtility accepts the user's display name. A
     * guest with no user response is checked with an empty name.
     */
    private fun updateCodEligibility() {
        val customer = sharedPreferencesManager.getUserResponse()
        if (IxdaRoUtility.checkUserEligibility(
                customer?.displayName ?: "",
                sharedPreferencesManager
            )
        ) {
            mPresenter.refreshCart(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1001 is the request code that payUsingWallet passes to the Paytm TransactionManager. Its
        // result is only logged before the normal handling.
        if (requestCode == 1001 && data != null) {
            Logger.d(
                "nativeSdkForMerchange message = " + data.getStringExtra("nativeSdkForMerchantMessage") +
                    " response : = " + data.getStringExtra("response")
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The presenter is torn down before the scratch card socket is reset and before the base
        // class runs.
        mPresenter.onDestroy()
        ScratchCardSocketImp.reset()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Clearing unsubscribes the confirmation subjects, so an emission while paused waits in
        // the subject until the next resume. The presenter's secondary disposables are disposed
        // only if they are still live.
        subscriptions?.clear()
        if (!mPresenter.secondaryDisposables.isDisposed) mPresenter.secondaryDisposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    }

    /**
     * Subscribes on every resume. Because each subject is a BehaviorSubject, any fragment or
     * waiting order emitted while paused is handled now, when fragment commits are allowed.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        subscriptions?.add(orderConfirmationSubject.subscribe({
            showOrderConfirmationFragment(it)
        }, {
            logRetryError(it)
        }))
        subscriptions?.add(gameOrderSubject.subscribe({
            showGameOrderFragment(it)
        }, {
            logGameError(it)
        }))
        subscriptions?.add(waitingOrderSubject.subscribe({
            handleWaitingOrder(it)
        }, {
            logPendingError(it)
        }))

    }

    /**
     * Each call hides the loader and resets the title flag. Fragments not matched below keep the
     * previous title and icon.
     */
    private fun updateToolbarForFragment(fragment: Fragment?) {
        hideLoader()
        refreshToolbarFlags()
        val binding = activityBinding.appBar
        when (fragment) {
            is OrderConfirmationFragment, is OrderConfirmationGameFragment -> {
                binding.toolbarTitle.text =
                    getTranslatedString("orderConfirmation", R.string.order_confirmation)
                binding.toolbar.setNavigationIcon(R.drawable.ic_cross)
            }
            is PaymentMethodFragment, is VerticalCheckoutFragment -> {
                binding.toolbarTitle.text = getTranslatedString("paymentMethod", R.string.payment_method)
                binding.toolbar.setNavigationIcon(R.drawable.ic_back)
                // Uses the subtotal with the coupon applied and redeemed points not subtracted,
                // while cartAmount does subtract them. The two figures can therefore differ.
                setAmountToPay(
                    calculateCartSubtotal(sharedPreferencesManager.getCartMasterResponse(), sharedPreferencesManager, applCoupon = true, calculateRedeemedPoints = false)
                )
                // Runs after the subtitle has just been rewritten, so the failure note is appended
                // to the fresh amount once, not stacked on top of earlier notes.
                paymentFailureInfo()
            }
            is SaveAddressFragment, is MiddleEastSaveAddressFragment -> {
                binding.toolbarTitle.text =
                    getTranslatedString("deliverToThisAddress", R.string.delivery_to_this_address)
                binding.toolbar.setNavigationIcon(R.drawable.ic_back)
            }
            is ProductVenueBottomFragment -> {
                binding.toolbarTitle.text =
                    getTranslatedString("selectAnAddress", R.string.select_an_address)
                binding.toolbar.setNavigationIcon(R.drawable.ic_back)
            }
        }
    }

    /**
     * The toolbar's own title stays off (the title view shows it). The amount line set by the
     * payment screens stays on the confirmation screens that follow them.
     */
    private fun refreshToolbarFlags() {
        // Only switches off the action bar's own title. The subtitle is left alone, so the amount
        // survives onto later screens.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun setAmountToPay(amount: Double) {
        // The label and the formatted price are joined with ": ".
        activityBinding.appBar.toolbar.subtitle =
            "${getTranslatedString("amountToPay", R.string.amount_to_pay)}: ${IxdaRoUtility.formatPrice(amount)}"
    }

    /** After a failed attempt in this checkout, the payment screens say so beside the amount. */
    private fun paymentFailureInfo() {
        // Appends to whatever subtitle is already there. A null subtitle counts as empty, so only
        // the failure note is shown.
        if (paymentFailed) {
            val toolbar = activityBinding.appBar.toolbar
            toolbar.subtitle = "${toolbar.subtitle ?: ""} (${getTranslatedString("paymentFailed", R.string.payment_failed)})"
        }
    }

    /**
     * Reached from onCardPaymentRequest after its null checks, or from the presenter after
     * generateCardToken. Both payModeEcom and selectedAddress must already be set, or the
     * assertions throw.
     */
    override fun onCardTokenReceived(token: String) {
        paymentParams?.put("JUSPAY_CARD_TOKEN", token)
        showLoadingOverlay()
        mPresenter.createOrder(paymentParams,
            payModeEcom!!, PGMode.CREDIT, selectedAddress!!)
    }

    /**
     * Passes the date string to the presenter. Nothing is stored in this class.
     */
    fun getExpectedDeliveryDate(expectedDeliveryDate: String) {
        mPresenter.setExpectedDeliveryDate(expectedDeliveryDate)
    }

    /**
     * Replaces the analytics snapshot. A null model makes later payment tracking skip its
     * analytics call.
     */
    fun updateCartProductsModel(model: CheckoutCartProductsModel?) {
        this.cartProductsModel = model
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun updateLoadingState(isLoading: Boolean) {
        loadingState.setValue(isLoading)
    }

    /**
     * Dropped when no UPI request has registered a callback yet.
     */
    override fun onVpaError(errorMessage: String) {
        vpaErrorCallback?.onVpaError(errorMessage)
    }

    /**
     * A saved address leads straight back to the vertical checkout for it.
     */
    fun onAddressSaved(addressResponse: AddressResponse?) {
        showVerticalCheckout(addressResponse)
    }

    /**
     * The code is kept as simplToken on the SIMPL pay mode handed to createOrder. The order is
     * created with no PGMode and only once an address is confirmed.
     */
    override fun onSimplError(errorCode: String?) {
        val model = cartProductsModel
        if (model != null) {
            AdobeAnalytics.trackPaymentInitiated("simpl".appendGiftcardSuffix(), model, "")
        }
        payModeEcom = Constants.PayModeEcom.SIMPL
        payModeEcom?.simplToken = errorCode
        if (payModeEcom != null && selectedAddress != null) {
            showLoadingOverlay()
            mPresenter.createOrder(paymentParams, payModeEcom!!, null, selectedAddress!!)
        }
    }

    /**
     * With a null cart snapshot only the analytics step is skipped. The COD order is still created
     * once selectedAddress is set.
     */
    override fun payUsingCash() {
        Logger.d("Inside payUsingCash")
        val model = cartProductsModel
        if (model != null) {
            AdobeAnalytics.trackPaymentInitiated(
                resolvePayMode("cash"),
                model,
                ""
            )
        }
        payModeEcom = Constants.PayModeEcom.CASH
        if (payModeEcom != null && selectedAddress != null) {
            showLoadingOverlay()
            mPresenter.createOrder(paymentParams, payModeEcom!!, null, selectedAddress!!)
        }
    }

    /**
     * Translates the gateway mode into the label that mapPaymentModeName expects; for example, VPA
     * and UPI both become "UPI". Other gateway modes and non-gateway pay modes other than PAY_TM
     * track nothing and route no confirmation from here.
     */
    override fun onPaymentModeSelected(order: V2OrderResponse, pgMode: PGMode, selectedPayModeEcom: Constants.PayModeEcom) {
        if (selectedPayModeEcom == Constants.PayModeEcom.PAYMENT_GATEWAY) {
            when (pgMode) {
                PGMode.NET_BANKING -> trackPaymentSuccess(order, "Net Banking")
                PGMode.CREDIT -> trackPaymentSuccess(order, "Credit Card")
                PGMode.DEBIT -> trackPaymentSuccess(order, "Debit Card")
                PGMode.WALLET -> trackPaymentSuccess(order, "Wallet")
                PGMode.UPI -> trackPaymentSuccess(order, "UPI")
                PGMode.VPA -> trackPaymentSuccess(order, "UPI")
                PGMode.CRED -> trackPaymentSuccess(order, "Cred")
                else -> {}
            }
        } else if (selectedPayModeEcom == Constants.PayModeEcom.PAY_TM) {
            trackPaymentSuccess(order, "Pay by Paytm Wallet")
        }
    }

    override fun onPaymentError(error: String) {
        showErrorMessage(error)
    }

    /**
     * When gift cards cover the whole total the answer is "giftCard" for any mode. A "card"
     * payment keeps its plain name when the cart has a bin series. Every other case gets the gift
     * card suffix, so "card" without a bin series becomes "card" plus that suffix.
     */
    private fun resolvePayMode(payMode: String): String {
        return if (GiftCardViewModel.isTotalCoveredByGiftCards(sharedPreferencesManager)) {
            "giftCard"
        } else if (payMode == "card") {
            if (sharedPreferencesManager.getCartMasterResponse()?.data?.hasBinSeries() == true) payMode else payMode.appendGiftcardSuffix()
        } else {
            payMode.appendGiftcardSuffix()
        }
    }

    private fun onFingerprintGenerated(amount: Double, simplFingerPrint: String) {
        Logger.d("simplFingerprint : $simplFingerPrint")
        // A blank fingerprint, or one containing "wrong", skips the eligibility call and shows the
        // payment screen without a Simpl answer.
        if (simplFingerPrint.isNotBlank() && !simplFingerPrint.contains("wrong")) {
            sharedPreferencesManager.setSimplFingerprint(simplFingerPrint)
            // The fingerprint is read back from preferences after it is saved, and eligibility is
            // fetched only if that read is non-blank.
            if (sharedPreferencesManager.getSimplFingerprint().isNullOrBlank().not()) {
                // Launched in lifecycleScope, so the call is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    mPresenter.fetchSimplEligibility(
                        SimplEligibilityRequest(
                            amount, sharedPreferencesManager.getSimplFingerprint(), if (sharedPreferencesManager.isLoggedIn()) sharedPreferencesManager.getUserResponse()?.phoneNumber else selectedAddress?.phoneNumberValue
                        )
                    )
                }
            }
        } else {
            showVerticalPayment(amount, cartProductsModel, null)
        }
    }

    fun fetchSimplFingerprint(amount: Double) {
        // A fingerprint cached in preferences skips SDK generation and goes straight to the
        // eligibility request. Both branches use the logged-in user's phone number or the guest
        // address's.
        if (sharedPreferencesManager.getSimplFingerprint().isNullOrBlank()) {
            SimplFingerprint.init(
                this,
                (if (sharedPreferencesManager.isLoggedIn()) sharedPreferencesManager.getUserResponse()?.phoneNumber else selectedAddress?.phoneNumber).toString(),
                if (sharedPreferencesManager.isLoggedIn()) sharedPreferencesManager.getUserResponse()?.emailAddress ?: "" else selectedAddress?.emailValue.toString()
            )
            // The generated fingerprint arrives in the callback and continues in
            // onFingerprintGenerated with the same amount.
            SimplFingerprint.getInstance().generateFingerprint {
                onFingerprintGenerated(amount, it)
            }
        } else {
            mPresenter.fetchSimplEligibility(
                SimplEligibilityRequest(
                    amount, sharedPreferencesManager.getSimplFingerprint(), if (sharedPreferencesManager.isLoggedIn()) sharedPreferencesManager.getUserResponse()?.phoneNumber else selectedAddress?.phoneNumberValue
                )
            )
        }
    }

    /**
     * A null amount drops the whole answer, so no payment layout is requested. Otherwise the
     * amount and response are stored for onPaymentLayoutLoaded before the layout request is sent.
     */
    override fun onSimplEligibility(simplEligibilityResponse: SimplEligibilityResponse?, amount: Double?) {
        with(this@CheckoutActivity) {
            if (amount != null) {
                simplAmount = amount
                this.simplEligibilityResponse = simplEligibilityResponse
                createPaymentMethodEligibilityRequest()
            }
        }
    }

    /**
     * A null model only rebuilds the cartProductsModel field; the argument itself is forwarded as
     * it was. Nothing happens unless VerticalCheckoutFragment is the current screen.
     */
    fun showVerticalPayment(
        amount: Double,
        cartProductsModel: CheckoutCartProductsModel?,
        simplEligibilityResponse: SimplEligibilityResponse?,
        paymentLayoutData: PaymentLayoutData? = null,
    ) {
        if (cartProductsModel == null) {
            buildCartProductsModel()
        }

        val fragment = currentFragment
        if (fragment is VerticalCheckoutFragment) {
            fragment.replacePaymentMethodFragment(
                amount,
                cartProductsModel,
                simplFlag,
                simplEligibilityResponse,
                paymentLayoutData,
                selectedAddress?.id.orEmpty()
            )
        }
    }

    /**
     * An empty list, or one with no usable address, opens the new-address form. The pick is the
     * first address whose default flag is "true", ignoring case, or else the last one. For
     * example, with [A, B(default), C] B is picked, and with [A, C] C is. A pick from another
     * country opens the venue screen instead.
     */
    override fun onAddressesLoaded(addressResponses: List<AddressResponse>) {
        if (addressResponses.isEmpty()) {
            showNewAddressFragment()
        } else {
            val defaultAddress = addressResponses.firstOrNull { it.defaultFlagValue.equals("true", true) }
                ?: addressResponses.lastOrNull()

            if (defaultAddress != null) {
                if (defaultAddress.countryId == sharedPreferencesManager.countryId) {
                    showAddressFragment(defaultAddress)
                } else {
                    showProductVenueFragment()
                }
            } else {
                showNewAddressFragment()
            }
        }
    }

    /**
     * Passes true as messageScreen, so a placed order always shows the game confirmation. The COD
     * eligibility is refreshed first.
     */
    override fun onOrderPlaced(order: V2OrderResponse) {
        updateCodEligibility()
        routeOrderResponse(order, true)
    }

    /**
     * Does nothing without a stored cart or cart data. A cart object that is null gives "0"
     * quantities and a stock status of true.
     */
    fun buildCartProductsModel() {
        val cartResponse = sharedPreferencesManager.getCartMasterResponse()
        cartResponse?.let { response ->
            response.data?.let { cartMasterResponse ->
                val cartString = CheckoutCartProductsModel.buildCartString(
                    cartMasterResponse,
                    sharedPreferencesManager.getFreeProduct()
                )
                val isFreebiePresent: Boolean = cartMasterResponse.hasFreeProductDiscount()
                // A stored free product adds one to the count; for example, 3 products plus a
                // freebie report 4 items.
                var cartCount = cartMasterResponse.cart?.productCount ?: 0
                if (sharedPreferencesManager.getFreeProduct() != null) {
                    cartCount++
                }
                val totalQuantity : String =if (cartMasterResponse.cart == null) "0" else AdobeAnalytics.getCartQuantityWithFreebies(
                    cartMasterResponse.cart!!,
                    sharedPreferencesManager
                ).toString()
                val paidQuantity : String=if (cartMasterResponse.cart == null) "0" else AdobeAnalytics.getCartQuantity(
                    cartMasterResponse.cart!!
                ).toString()
                val totalDiscount= AdobeAnalytics.calculateDiscountAmount(cartMasterResponse).toString()
                val totalPrice=AdobeAnalytics.getCartValue(cartMasterResponse).toString()
                val isCartInStock=if (cartMasterResponse.cart == null) null else AdobeAnalytics.isCartInStock(
                    cartMasterResponse.cart!!
                )
                updateCartProductsModel(CheckoutCartProductsModel(
                    product = cartString,
                    merchantId = sharedPreferencesManager.getMerchantId() ?: "",
                    netPayable = totalPrice,
                    gwp = isFreebiePresent.toString(),
                    discountAmount = totalDiscount,
                    numberOfItems = cartCount.toString(),
                    totalQuantity1 = totalQuantity,
                    paidQuantity = paidQuantity,
                    totalQuantity = sharedPreferencesManager.getTotalQuantity().toString(),
                    cartStockStatus = isCartInStock ?: true
                ))
            }
        }
    }

    /**
     * Posts to the UI thread, so the presenter may call it from any thread.
     */
    override fun showError(errorMessage: String) {
        runOnUiThread {
            showErrorMessage(errorMessage)
        }

    }

    /**
     * Posted to the UI thread, so the presenter may call it from any thread.
     */
    override fun showLoadingOverlay() {
        runOnUiThread {
            showProgressLayout()
        }
    }

    /**
     * Posted to the UI thread. updateToolbarForFragment also calls this on every screen change.
     */
    override fun hideLoader() {
        runOnUiThread {
            hideProgressLayout()
        }
    }

    override fun onNetworkError(e: Throwable?) {
        // A network error goes through the same failure path as other errors, including the
        // failure dialog.
        showErrorMessage(NetworkUtil.getErrorMessage(e))
    }

    private fun showProgressLayout() {
        activityBinding.progressLayout.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressLayout() {
        activityBinding.progressLayout.progressBar.visibility = View.GONE
    }

    /**
     * Only a guest without an address gets a form, in the Indian or Middle East variant depending
     * on the stored address setting. Everyone else gets VerticalCheckoutFragment with the given
     * address, which may be null.
     */
    private fun showAddressFragment(addressResponse: AddressResponse?) {
        if (guestCheckout && addressResponse == null) {
            if (isIndianAddress(sharedPreferencesManager)) {
                val fragment = SaveAddressFragment.newGuestInstance(null, true, cartAmount, true)
                fragment.setAddressChangeListener(this)
                commitFragment(fragment)
            } else {
                val fragment = MiddleEastSaveAddressFragment.newInstance(null, true, cartAmount)
                fragment.setSaveAddressInteractor(this)
                commitFragment(fragment)
            }
        } else {
            val verticalCheckoutFragment =
                VerticalCheckoutFragment.newInstance(this, guestCheckout, addressResponse, cartAmount)
            commitFragment(verticalCheckoutFragment)
        }
    }

    private fun showNewAddressFragment() {
        if (isIndianAddress(sharedPreferencesManager)) {
            // Unlike the guest form above, this one passes false as its second argument.
            val fragment = SaveAddressFragment.newGuestInstance(null, false, cartAmount, true)
            fragment.setAddressChangeListener(this)
            commitFragment(fragment)
        } else {
            val fragment = MiddleEastSaveAddressFragment.newInstance(null, true, cartAmount)
            fragment.setSaveAddressInteractor(this)
            commitFragment(fragment)
        }
    }

    private fun showProductVenueFragment() {
        val fragment =
            ProductVenueBottomFragment.newInstance(CheckoutActivity::class.java.name, "", cartAmount)
        fragment.setAddressChangeListener(this)
        // The venue screen is added with a back stack entry, so back returns to the previous
        // screen.
        replaceFragment(fragment, true)
    }

    /**
     * Recomputed on every read from the stored cart, with the coupon applied and redeemed points
     * subtracted. Amount checks therefore see the latest cart.
     */
    val cartAmount: Double
        get() = calculateCartTotal(
            sharedPreferencesManager.getCartMasterResponse(),
            sharedPreferencesManager,
            applCoupon = true,
            calculateRedeemedPoints = true)

    override fun onAddressUpdated(isDefault: Boolean) {
        // Only a change to the default address refreshes the cart.
        if (isDefault) {
            mPresenter.refreshCart(true)
        }
    }

    override fun onAddressSelected(selectedAddress: AddressResponse?) {
    }

    override fun onAddressChanged(address: AddressResponse) {
        // popBackStackImmediate pops synchronously, so the count drops on each pass and the loop
        // empties the whole back stack before the new screen is shown.
        while (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
        showAddressFragment(address)
    }

    fun showVerticalCheckout(addressResponse: AddressResponse?) {
        // When the current screen is not already VerticalCheckoutFragment, the back stack is
        // popped before the checkout screen for the address is shown.
        if (currentFragment !is VerticalCheckoutFragment) {
            supportFragmentManager.popBackStack(null, 1)
        }
        showAddressFragment(addressResponse)
    }

    @JvmName("showCheckoutErrorMessage")
    private fun showErrorMessage(errorMessage: String) {
        sendPaymentFailedAnalytics(errorMessage, "NA")
    }

    private fun showSimplError(errorCode: String) {
        sendPaymentFailedAnalytics(errorCode, "simpl")
    }

    /**
     * A null or empty code shows no snackbar. The analytics event is sent only when the cart has
     * at least one product. The failure dialog is shown in every case.
     */
    private fun sendPaymentFailedAnalytics(errorCode: String?, modeName: String?) {
        if (!errorCode.isNullOrEmpty()) {
            showSnackbar(errorCode)
        }
        val cartResponse = sharedPreferencesManager.getCartMasterResponse()
        cartResponse?.data?.let { cartMasterResponse ->
            val cartItemsCount = cartMasterResponse.cart?.productCount ?: 0
            if (cartItemsCount > 0) {
                val isFreebiePresent = if (cartMasterResponse.hasDiscounts()) "yes" else "no"
                val discounts = AdobeAnalytics.calculateDiscountAmount(cartMasterResponse).toString()
                val totalQuantity = cartMasterResponse.cart?.let {
                        cart -> AdobeAnalytics.getCartQuantityWithFreebies(cart, sharedPreferencesManager).toString() } ?: "0"
                val paidQuantity = cartMasterResponse.cart?.let {
                        cart -> AdobeAnalytics.getCartQuantity(cart).toString() } ?: "0"
                val totalQuantityWith = sharedPreferencesManager.getTotalQuantity()
                val shippingCharges =
                    cartMasterResponse.shippingCharges?.let { "" + IxdaRoUtility.paiseToRupees(it) } ?: "0"
                val merchantId = sharedPreferencesManager.getMerchantId()
                val totalAmountWithFreebies = AdobeAnalytics.getCartValue(cartMasterResponse).toString()
                val productTag: String =
                    if (TextUtils.isEmpty(cartMasterResponse.getProductTag())) "NA" else cartMasterResponse.getProductTag()
                val strCartItemList = CheckoutCartProductsModel.buildCartString(cartMasterResponse)

                AdobeAnalytics.trackPaymentFailure(
                    "and|order checkout|payment failed",
                    strCartItemList,
                    isFreebiePresent,
                    "" + discounts,
                    "" + cartItemsCount,
                    totalQuantity,
                    paidQuantity,
                    "" + totalQuantityWith,
                    "" + shippingCharges,
                    "" + merchantId,
                    "" + totalAmountWithFreebies,
                    "" + productTag,
                    "${mapPaymentModeName(modeName)}",
                    "NA",
                    "no"
                )
            }
        }
        showPaymentFailedDialog()
    }

    private fun showPaymentFailedDialog() {
        // Setting the flag first means later payment screens show the failure note even if the
        // dialog cannot be shown.
        paymentFailed = true
        val dialog = PaymentFailedFragment.newInstance()
        facebookAnalytics.trackPaymentFailed()
        val fragmentTransactionFlag = supportFragmentManager.beginTransaction()
        val fragmentTag = supportFragmentManager.findFragmentByTag(
            PaymentFailedFragment::class.java.name
        )

        // Any fragment already under this tag means a dialog is showing, so no second one is
        // added.
        if (fragmentTag !is DialogFragment) {
            try {
                dialog.show(fragmentTransactionFlag, PaymentFailedFragment::class.java.name)
            } catch (exception: IllegalStateException) {
                ExceptionLogger.logException(exception)
            }
        }
    }

    /** "Pay cash on delivery" on the failure screen: the same bag is ordered with cash instead. */
    override fun onPayCodSelected() {
        (supportFragmentManager.findFragmentByTag(PaymentFailedFragment::class.java.name) as? DialogFragment)?.dismiss()
        // Dismisses the failure dialog and creates a COD order with the paymentParams left by the
        // previous attempt.
        payUsingCash()
    }

    /** The backend's answer for the chosen address: cash on delivery is offered unless it says no. */
    override fun onCodAvailability(isCod: Boolean?) {
        // The availability answer becomes simplFlag through onProceedWithAddress.
        onProceedWithAddress(isCod)
    }

    /** The payment's signature checked: its status is asked of the payment provider, which confirms it or offers a retry. */
    override fun onSignatureVerified(order: V2OrderResponse, pgMode: PGMode, payModeEcom: Constants.PayModeEcom) {
        // The order, PGMode and pay mode are all passed on, so a confirmed payment can track
        // success and route a confirmation.
        openPendingScreen(order, pgMode, payModeEcom)
    }

    /** The provider is still processing the payment: the pending screen follows it. */
    override fun onOrderProcessing(order: V2OrderResponse) {
        // Nulls are passed for PGMode and pay mode, so the pending screen's success callback
        // tracks nothing for this order.
        openPendingScreen(order, null, null)
    }

    override fun onPaymentDeclined(errorCode: String) {
        // Posted to the UI thread and reported with the "simpl" mode name.
        runOnUiThread {
            showSimplError(errorCode)
        }
    }

    /**
     * Each gateway request follows the same order: post the flag, track the start, set the mode
     * and params, then create the order with its PGMode. The order is created only once
     * selectedAddress is set.
     */
    override fun onNetBankingPaymentRequest(paymentParams: JSONObject?, isItemCodMode: Boolean) {
        loadingState.setValue(isItemCodMode)
        val model = cartProductsModel
        if (model != null) {
            AdobeAnalytics.trackPaymentInitiated("NetBanking".appendGiftcardSuffix(), model, "")
        }
        payModeEcom = Constants.PayModeEcom.PAYMENT_GATEWAY
        this.paymentParams = paymentParams
        if (payModeEcom != null && selectedAddress != null) {
            showLoadingOverlay()
            mPresenter.createOrder(this.paymentParams, payModeEcom!!, PGMode.NET_BANKING, selectedAddress!!)
        }
    }

    /**
     * Same sequence as net banking, with the wallet PGMode.
     */
    override fun onWalletPaymentRequest(paymentParams: JSONObject?, isItemCodMode: Boolean) {
        loadingState.setValue(isItemCodMode)
        val model = cartProductsModel
        if (model != null) {
            AdobeAnalytics.trackPaymentInitiated("wallet".appendGiftcardSuffix(), model, "")
        }
        payModeEcom = Constants.PayModeEcom.PAYMENT_GATEWAY
        this.paymentParams = paymentParams
        if (payModeEcom != null && selectedAddress != null) {
            showLoadingOverlay()
            mPresenter.createOrder(this.paymentParams, payModeEcom!!, PGMode.WALLET, selectedAddress!!)
        }
    }

    /**
     * Same sequence, with PGMode.UPI. payUsingPG later reads upi_app_package_name from these
     * params to open the chosen app.
     */
    override fun onUpiAppPaymentRequest(paymentParams: JSONObject?, isItemCodMode: Boolean) {
        loadingState.setValue(isItemCodMode)
        val model = cartProductsModel
        if (model != null) {
            AdobeAnalytics.trackPaymentInitiated("upi".appendGiftcardSuffix(), model, "")
        }
        payModeEcom = Constants.PayModeEcom.PAYMENT_GATEWAY
        this.paymentParams = paymentParams
        if (payModeEcom != null && selectedAddress != null) {
            showLoadingOverlay()
            mPresenter.createOrder(this.paymentParams, payModeEcom!!, PGMode.UPI, selectedAddress!!)
        }
    }

    /**
     * Proceeds only with a confirmed address and a non-blank upiId. A card with a saved token
     * skips tokenization; otherwise generateCardToken asks for a token, which returns through
     * onCardTokenReceived. When the conditions fail, the failure dialog is shown and no order is
     * created.
     */
    override fun onCardPaymentRequest(paymentParams: JSONObject?, isItemCodMode: Boolean, card: Card?) {
        loadingState.setValue(isItemCodMode)
        val model = cartProductsModel
        if (model != null) {
            AdobeAnalytics.trackPaymentInitiated(resolvePayMode("card"), model, "")
        }
        this.paymentParams = paymentParams
        payModeEcom = Constants.PayModeEcom.PAYMENT_GATEWAY
        if (payModeEcom != null && selectedAddress != null && !upiId.isNullOrBlank()) {
            showLoadingOverlay()
            if (!card?.card_token.isNullOrEmpty()) {
                onCardTokenReceived(card?.card_token.toString())
                return
            }
            mPresenter.generateCardToken(this.paymentParams, upiId!!)
            return
        }
        showPaymentFailedDialog()
    }

    /**
     * Called after validateVpa succeeds. The verified JSON replaces paymentParams before the VPA
     * order is created.
     */
    override fun onVpaVerified(jsonObject: JSONObject) {
        vpaErrorCallback?.onVpaVerified()
        val model = cartProductsModel
        if (model != null) {
            AdobeAnalytics.trackPaymentInitiated("upi-vpa".appendGiftcardSuffix(), model, "")
        }
        payModeEcom = Constants.PayModeEcom.PAYMENT_GATEWAY
        this.paymentParams = jsonObject
        if (payModeEcom != null && selectedAddress != null) {
            showLoadingOverlay()
            mPresenter.createOrder(paymentParams, payModeEcom!!, PGMode.VPA, selectedAddress!!)
        }
    }

    /**
     * No new params are set, so the order carries whatever paymentParams the previous choice left,
     * possibly null.
     */
    override fun onPaytmSelected() {
        val model = cartProductsModel
        if (model != null) {
            AdobeAnalytics.trackPaymentInitiated("paytm".appendGiftcardSuffix(), model, "")
        }
        payModeEcom = Constants.PayModeEcom.PAY_TM
        if (payModeEcom != null && selectedAddress != null) {
            showLoadingOverlay()
            mPresenter.createOrder(paymentParams, payModeEcom!!, null, selectedAddress!!)
        }
    }

    /**
     * The selected amount is kept for CredIntentFragment. Fresh params hold only whether the app
     * package is installed, and the order is created with PGMode.CRED.
     */
    override fun onCodAmountSelected(isItemCodMode: Boolean, selectedAmount: Double) {
        loadingState.setValue(isItemCodMode)
        this.totalAmount = selectedAmount
        payModeEcom = Constants.PayModeEcom.PAYMENT_GATEWAY
        val params = JSONObject()
        params.put("is_cred_app_present", isPackageInstalled("com.dreamplug.androidapp"))
        this.paymentParams = params
        if (payModeEcom != null && selectedAddress != null) {
            showLoadingOverlay()
            mPresenter.createOrder(paymentParams, payModeEcom!!, PGMode.CRED, selectedAddress!!)
        }
    }

    override fun onRetryRequested() {
        logout()
    }

    /**
     * Nothing is validated when the params are null, have no "vpa" key or hold a blank one. Only
     * the keyboard is hidden and the loading flag set. The has check comes before getString, so
     * that call does not throw for a missing key.
     */
    @Throws(JSONException::class)
    override fun onUpiPaymentRequest(paymentParams: JSONObject?, isItemPay: Boolean, vpaErrorCallback: PaymentMethodFragment.VPAErrorCallback) {
        hideKeyboard()
        loadingState.setValue(isItemPay)
        this.vpaErrorCallback = vpaErrorCallback
        if (paymentParams != null && paymentParams.has("vpa") && !paymentParams.getString("vpa").isNullOrBlank()) {
            val vpa = paymentParams.getString("vpa")
            mPresenter.validateVpa(vpa, paymentParams)
        }
    }

    /**
     * For signed-in users a zipcode is preferred over an area code for the shipping request, whose
     * answer comes back through onCodAvailability. When both are blank, or for guests, checkout
     * proceeds at once with a null flag.
     */
    override fun onAddressConfirmed(address: AddressResponse?, cartItems: List<CartItemNew>?) {
        this.selectedAddress = address
        if (!guestCheckout) {
            val userCountryCode = sharedPreferencesManager.getUserResponse()?.location?.countryCode
            if (!address?.zipcode.isNullOrBlank()) {
                mPresenter.fetchShippingDetails(address?.zipcode, null, address?.cityName ?: "", userCountryCode ?: "", address?.id.orEmpty())
            } else if (!address?.areaCode.isNullOrBlank()) {
                mPresenter.fetchShippingDetails(null, address?.areaCode, address?.cityName ?: "", userCountryCode ?: "", address?.id.orEmpty())
            } else {
                onProceedWithAddress(null)
            }
        } else {
            onProceedWithAddress(null)
        }
    }

    /**
     * Runs after requestGuestToken: the address takes the stored consumer id and loses its
     * reference id. A positive amount fetches the Simpl fingerprint when the config allows it,
     * without the Indian-address check that onProceedWithAddress makes. An amount of 0 or less
     * shows the no-payment state.
     */
    override fun onGuestMobileVerified() {
        selectedAddress?.consumerId = sharedPreferencesManager.getConsumerId()
        selectedAddress?.referenceId = null
        val amount = cartAmount
        if (amount > 0) {
            if (sharedPreferencesManager.getConfigValue("showSimpl", "true").equals("true", true)) {
                fetchSimplFingerprint(amount)
            } else {
                showVerticalPayment(amount, cartProductsModel, null)
            }
        } else if (currentFragment is VerticalCheckoutFragment) {
            (currentFragment as VerticalCheckoutFragment).showNoPaymentRequired()
        }
    }

    /**
     * Guests first request a token for the address's phone number, and with no number the flow
     * stops here. Signed-in users with a positive amount go through Simpl or straight to the
     * eligibility request for Indian addresses, and straight to the payment screen otherwise.
     */
    override fun onProceedWithAddress(fetchSimpl: Boolean?) {
        this.simplFlag = fetchSimpl
        val amount = cartAmount
        if (guestCheckout) {
            selectedAddress?.let {
                it.phoneNumber?.let { mobile ->
                    mPresenter.requestGuestToken(mobile)
                }
            }
        } else if (amount > 0) {
            if (isIndianAddress(sharedPreferencesManager)) {
                if (sharedPreferencesManager.getConfigValue(
                        "showSimpl",
                        "true"
                    ).equals("true", true)
                ) {
                    fetchSimplFingerprint(amount)
                } else {
                    createPaymentMethodEligibilityRequest()
                }
            } else {
                showVerticalPayment(amount, cartProductsModel, null)
            }
        } else if (currentFragment is VerticalCheckoutFragment) {
            (currentFragment as VerticalCheckoutFragment).showNoPaymentRequired()
        }
    }

    fun createPaymentMethodEligibilityRequest() {
        // Sends a single CRED entry whose metadata says whether that app's package is installed.
        // The answer returns through onPaymentLayoutLoaded.
        mPresenter.fetchPaymentMethodEligibility(PaymentMethodEligibilityRequest(listOf(EligibilityRequestObject("CRED", EligibilityRequestMetaData(this@CheckoutActivity.isPackageInstalled("com.dreamplug.androidapp"))))))
    }

    override fun onPaymentLayoutLoaded(paymentLayoutData: PaymentLayoutData?) {
        // Combines the stored Simpl amount and response with the layout. Before any eligibility
        // answer the amount is 0.0 and the response null.
        showVerticalPayment(
            simplAmount ?: 0.0,
            cartProductsModel,
            simplEligibilityResponse,
            paymentLayoutData
        )
    }

    fun popToVerticalCheckout() {
        // With the callback disabled, each onBackPressed goes to the default handling and pops one
        // screen. The loop repeats until VerticalCheckoutFragment is in the container, then
        // re-enables the callback.
        while (supportFragmentManager.findFragmentById(R.id.fragmentContainer) !is VerticalCheckoutFragment) {
            Logger.d("onbackpressed inside while")
            backPressedCallback.isEnabled = false
            onBackPressed()
        }
        backPressedCallback.isEnabled = true
    }

     /*Adobe Analytics Tracking*/
    fun trackPaymentSuccess(order: V2OrderResponse, paymentMethod: String) {
        val cartResponse = sharedPreferencesManager.getCartMasterResponse()
        val totalQuantity: Int = sharedPreferencesManager.getTotalQuantity()
        val merchantId: String? = sharedPreferencesManager.getMerchantId()
        // The COD refresh and the confirmation routing run before any analytics, so the
        // confirmation appears even when the cart is empty and no event is sent.
        updateCodEligibility()
        var cartValue: Number = 0

        // Routing sets gameOrderFlag for this order before the final argument below reads it.
        routeOrderResponse(order)

        cartResponse?.data?.let { cartMasterResponse ->
            val cartItemCount: Int = cartMasterResponse.cart?.productCount ?: 0
            // A count above zero implies the cart object exists, which the non-null assertions
            // below rely on.
            if (cartItemCount > 0) {
                val isFreebiePresent = if (cartMasterResponse.hasDiscounts()) "yes" else "no"
                var loyaltyDiscount: Double = 0.0
                // A loyalty discount is reported only when points are applied and a user discount
                // exists; otherwise 0.0.
                if (cartMasterResponse.appliedGlammPoints != null) {
                    if (cartMasterResponse.userSpecificDiscount != null) {
                        loyaltyDiscount =
                            cartMasterResponse.userSpecificDiscount!!.computeUserDiscount().toDouble()
                    }
                }

                var cartTotal: String = "0"
                if(cartMasterResponse.cart!!.total != null) {
                    cartTotal = "" + IxdaRoUtility.paiseToRupees(cartMasterResponse.cart!!.total!!)
                }
                var shipping: String = "0"
                if(cartMasterResponse.cart!!.shippingCharges != null){
                    shipping = "" + IxdaRoUtility.paiseToRupees(cartMasterResponse.cart!!.shippingCharges!!)
                }
                var taxes: String = "0"
                // This value is taken from the cart master's shippingCharges, while shipping above
                // comes from the cart's own shippingCharges.
                if(cartMasterResponse.shippingCharges != null){
                    taxes = "" + IxdaRoUtility.paiseToRupees(cartMasterResponse.shippingCharges!!)
                }
                AdobeAnalytics.getCartValue(cartMasterResponse)?.let { cartValue = it }
                val productTag = if (TextUtils.isEmpty(cartMasterResponse.getProductTag())) "NA" else cartMasterResponse.getProductTag()
                val orderNumber = order.data?.orderNumber ?: "NA"
                // A payment details code listed for gamification switches the event key to the
                // gamification prefix.
                val cjaAnalyticsKey = if (isIncludedInGamification(order.data?.getPaymentDetailsCode() ?: "")) {
                    AdobeAnalytics.pageNamePrefix + "|IxdaRoXOGamification|payment success"
                } else {
                    "and|order checkout|payment success"
                }
                val strCartItemList = CheckoutCartProductsModel.buildCartString(cartMasterResponse)

                AdobeAnalytics.trackPaymentSuccess(
                    cjaAnalyticsKey,
                    strCartItemList,
                    isFreebiePresent,
                    "" + loyaltyDiscount,
                    "" + cartItemCount,
                    cartTotal,
                    shipping,
                    "" + totalQuantity,
                    "" + taxes,
                    "" + merchantId,
                    "" + cartValue,
                    "" + productTag,
                    "" + mapPaymentModeName(paymentMethod),
                    "" + orderNumber,
                    "no",
                    isIncludedInGamification(order.data?.getPaymentDetailsCode() ?: ""),
                    if (gameOrderFlag == true) firebaseRemoteConfig.getLong("orderSummaryVariantBountyMyReward").toInt() else -1
                )
            }
        }
    }

    /**
     * Routes the order response either to the game order confirmation or to the plain order
     * confirmation, based on the payment details code and the cart.
     *
     * @param orderResponse The order response to route.
     * @param messageScreen Passed on to the game order confirmation fragment.
     */
    private fun routeOrderResponse(orderResponse: V2OrderResponse, messageScreen: Boolean = false) {

        // Extract the payment details code from the order response
        val paymentDetailCode = orderResponse.data?.getPaymentDetailsCode().orEmpty()
        // A message screen or enabled gamification always chooses the game screen. Otherwise the
        // game screen needs a gamification code or a logged-in cart with a bin series. For
        // example, a logged-in user without a bin series and with an unlisted code gets the plain
        // screen.
        if (messageScreen || sharedPreferencesManager.isGamificationEnabled()) {
            showGameOrderConfirmation(orderResponse, messageScreen)
        } else {
            if (paymentDetailCode.isNotEmpty()) {
                if (isIncludedInGamification(paymentDetailCode) || (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getCartMasterResponse()?.hasCartBinSeries() == true)) {
                    showGameOrderConfirmation(orderResponse, messageScreen)
                } else {
                    showOrderConfirmation(orderResponse)
                }
            } else {
                if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getCartMasterResponse()?.hasCartBinSeries() == true) {
                    showGameOrderConfirmation(orderResponse, messageScreen)
                } else {
                    showOrderConfirmation(orderResponse)
                }
            }
        }
    }

    private fun showGameOrderConfirmation(orderResponse: V2OrderResponse, messageScreen: Boolean) {
        // The flag is set before emitting, so trackPaymentSuccess reads this choice. The fragment
        // is committed at once only if the subject is currently subscribed.
        gameOrderFlag = true
        gameOrderSubject.onNext(
            OrderConfirmationGameFragment.newInstance(orderResponse, messageScreen)
        )
    }

    private fun showOrderConfirmation(orderResponse: V2OrderResponse) {
        // The flag is set to false before the plain confirmation is emitted.
        gameOrderFlag = false
        orderConfirmationSubject.onNext(
            OrderConfirmationFragment.newInstance(orderResponse)
        )
    }

    /**
     * Expects the config value to be a JSON array of strings. With ["A","B"], the code "B" matches
     * exactly and "b" does not. An empty value, invalid JSON or a non-string element gives false;
     * parse errors are logged.
     */
    fun isIncludedInGamification(discountCode: String): Boolean {
        val gamificationSettings = sharedPreferencesManager.getConfigValue(
            "gamificationDiscountCodes", ""
        )
        Logger.d("$simpleName, gamificationDiscountCodes:$gamificationSettings")
        try {
            if (gamificationSettings.isEmpty()) return false
            val arryGamificationDiscountCodes = JsonParser.parseString(gamificationSettings).asJsonArray
            Logger.d("$simpleName, arryGamificationDiscountCodes:$arryGamificationDiscountCodes")
            return arryGamificationDiscountCodes.any { it.asString == discountCode }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            return false
        }
    }

    override fun openPendingScreen(order: V2OrderResponse, pgMode: PGMode?, payModeEcom: Constants.PayModeEcom?) {
        // Success is tracked and routed only when both PGMode and pay mode are known. The web view
        // and processing paths pass nulls.
        val orderPlacedSuccessfullyCallback = { _: GetOrderStatusData ->
            if (pgMode != null && payModeEcom != null) {
                onPaymentModeSelected(order, pgMode, payModeEcom)
            }
        }
        val pendingOrderFragment = PendingOrderFragment.newInstance(
            order, orderPlacedSuccessfullyCallback, showRetryScreen, navigateToMyOrders
        )
        if (supportFragmentManager != null) {
            Logger.d("plmk Opening PendingOrderfragment")
            // Shown as a dialog, so it does not enter the container's back stack.
            pendingOrderFragment.show(supportFragmentManager, "pending order")
        }
    }

    override fun payUsingPG(order: V2OrderResponse, pgMode: PGMode?, payModeEcom: Constants.PayModeEcom?) {
        val paymentDetailLabel = order.data?.getPaymentDetailsLabel()
        // A payment details label opens the gateway web view for every mode except UPI and CRED.
        // This branch does not return, so a VPA order with a label also opens the pending screen.
        if (!paymentDetailLabel.isNullOrBlank() && pgMode != PGMode.UPI && pgMode != PGMode.CRED) {
            addFragment(
                IxdaRoWebViewFragment.newCallbackInstance(
                    "Juspay", paymentDetailLabel, { openPendingScreen(order, null, null) }
                ), true
            )
        }
        Logger.d("wosk upi intent uri : ${order.intentUrl}")
        // The UPI app intent is used only when the order has an intent URL and the params name the
        // app package. If the app cannot start, the error is shown and the method returns without
        // a pending screen.
        if (pgMode == PGMode.UPI && !order.intentUrl.isNullOrBlank()
            && paymentParams != null && paymentParams!!.has("upi_app_package_name")) {
                val upiURI = Uri.parse(order.intentUrl)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = upiURI
                intent.setPackage(paymentParams!!.getString("upi_app_package_name"))
                try {
                    startActivityForResult(intent, 10090)
                    // The member pays in the UPI app; the pending screen follows the payment, as for CRED.
                    openPendingScreen(order, pgMode, payModeEcom)
                    return
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                    Logger.d("upi exception : ${Unit}")
                    Logger.d("upi exception localizedMessage: ${e.localizedMessage}")
                    showError(e.localizedMessage ?: "")
                    return
                }
            }
            // A typed UPI id's collect request is approved in the member's UPI app: the pending
            // screen follows the payment.
            if (pgMode == PGMode.VPA) openPendingScreen(order, pgMode, payModeEcom)
            // With an intent URL, CRED opens the app and shows CredIntentFragment with the
            // selected amount. Without one, it falls back to the web view, which needs a label
            // there.
            if (pgMode == PGMode.CRED) {
                if (!order.intentUrl.isNullOrBlank()) {
                    val upiURI = Uri.parse(order.intentUrl)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = upiURI
                    try {
                        val orderPlacedSuccessfullyCallback = { _: GetOrderStatusData? ->
                            if (payModeEcom != null) {
                                onPaymentModeSelected(order, pgMode, payModeEcom)
                            }
                        }
                        startActivityForResult(intent, 10090)
                        supportFragmentManager.let {
                            CredIntentFragment.newInstance(
                                intent, totalAmount, order, orderPlacedSuccessfullyCallback, showRetryScreen, {
                                    openPendingScreen(order, pgMode, payModeEcom)
                                }
                            ).show(it, "Cred intent")
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                        Logger.d("cred exception : ${Unit}")
                        Logger.d("cred exception localizedMessage: ${e.localizedMessage}")
                        showError(e.localizedMessage ?: "")
                    }
                } else {
                    addFragment(
                        IxdaRoWebViewFragment.newCallbackInstance(
                            "Juspay",
                            paymentDetailLabel!!,
                            { openPendingScreen(order, null, null) }
                        ), true
                    )
                }
            }
    }

    /* Adobe Analytics Tracking */
    fun mapPaymentModeName(strPaymentMode: String?): String {
        // Turns the labels from onPaymentModeSelected and the Paytm callbacks into analytics mode
        // names. A card label keeps the plain name only when the cart has a bin series. A null
        // label or one not listed returns "".
        if (strPaymentMode != null) {
            when (strPaymentMode) {
                "Net Banking" -> return AdobeParams.PaymentMode.NETBANK.value.appendGiftcardSuffix()
                "Wallet" -> return AdobeParams.PaymentMode.WALLET.value.appendGiftcardSuffix()
                "Credit Card" -> {
                    val mode = AdobeParams.PaymentMode.CRED_OR_DEBIT_CARD.value
                    val cartData = sharedPreferencesManager.getCartMasterResponse()?.data
                    return if (cartData != null && !cartData.hasBinSeries()) mode.appendGiftcardSuffix() else mode
                }
                "Debit Card" -> {
                    val mode = AdobeParams.PaymentMode.CRED_OR_DEBIT_CARD.value
                    val cartData = sharedPreferencesManager.getCartMasterResponse()?.data
                    return if (cartData != null && !cartData.hasBinSeries()) mode.appendGiftcardSuffix() else mode
                }
                "UPI" -> return AdobeParams.PaymentMode.UPI.value.appendGiftcardSuffix()
                "Pay by Paytm Wallet" -> return AdobeParams.PaymentMode.PAYTM.value.appendGiftcardSuffix()
                "Pay By Cash" ->
                    return if(GiftCardViewModel.isTotalCoveredByGiftCards(sharedPreferencesManager)) "Giftcard"  else (
                        AdobeParams.PaymentMode.COD.value
                    ).appendGiftcardSuffix()

                "simpl" -> return AdobeParams.PaymentMode.SIMPL.value.appendGiftcardSuffix()
            }
        }
        return ""
    }

    override fun payUsingWallet(order: V2OrderResponse) {
        val code = payModeEcom
        // The order's payment modes are searched for the stored pay mode. Without a pay mode, a
        // match, a gateway response, "logs" or "paytmObj", the method does nothing.
        val paytmPaymentMode: PaymentModeResponse? = if (code != null) {
            PaymentHelper.findPaymentMode(order.data?.paymentDetails?.paymentMode?.filterNotNull(), code)
        } else null
        paytmPaymentMode?.gatewayResponse?.let {
            if (it.has("logs")) {
                val logs = it.getAsJsonObject("logs")
                if (logs.has("paytmObj")) {
                    val paytmObj = logs.getAsJsonObject("paytmObj")
                    val paytmOrderMap = gson.fromJson<HashMap<String, String>>(
                        paytmObj,
                        object : TypeToken<HashMap<String, String>>() {}.type
                    )
                    // A missing txnToken is sent as an empty string. Missing map keys are passed
                    // on as nulls.
                    val paytmOrder = PaytmOrder(
                        paytmOrderMap["ORDER_ID"],
                        paytmOrderMap["MID"],
                        if (logs.has("txnToken")) gson.fromJson<String>(logs.get("txnToken"), object : TypeToken<String>() {}.type) else "",
                        paytmOrderMap["TXN_AMOUNT"],
                        paytmOrderMap["CALLBACK_URL"]
                    )
                    val transactionManager =
                            TransactionManager(paytmOrder, object : PaytmPaymentTransactionCallback {
                                // Every failure, cancel or network callback reports through the
                                // failure path with the Paytm mode value, which shows a snackbar
                                // and the failure dialog.
                                override fun networkNotAvailable() {
                                    sendPaymentFailedAnalytics("Network not available", AdobeParams.PaymentMode.PAYTM.value)
                                }

                                override fun onErrorProceed(p0: String?) {
                                    sendPaymentFailedAnalytics("Inside onErrorProceed", AdobeParams.PaymentMode.PAYTM.value)
                                }

                                override fun clientAuthenticationFailed(s: String?) {
                                    sendPaymentFailedAnalytics(s, AdobeParams.PaymentMode.PAYTM.value)
                                }

                                override fun onErrorLoadingWebPage(p0: Int, p1: String?, p2: String?) {
                                    sendPaymentFailedAnalytics("$p1 $p2", AdobeParams.PaymentMode.PAYTM.value)
                                }

                                override fun onBackPressedCancelTransaction() {
                                    sendPaymentFailedAnalytics(getTranslatedString("transactionCancelled", R.string.transaction_cancelled), AdobeParams.PaymentMode.PAYTM.value)
                                }

                                override fun onTransactionCancel(p0: String?, p1: Bundle?) {
                                    sendPaymentFailedAnalytics(getTranslatedString("transactionCancelled", R.string.transaction_cancelled), AdobeParams.PaymentMode.PAYTM.value)
                                }

                                override fun onTransactionResponse(bundle: Bundle) {
                                    Logger.d("Transaction response bundle : $bundle")
                                    // The status is compared with TXN_SUCCESS ignoring case. Any
                                    // other status, or a missing one, is a failure reported with
                                    // RESPMSG.
                                    if (bundle.getString("STATUS").equals("TXN_SUCCESS", true)) {
                                        trackPaymentSuccess(
                                            order,
                                            "Pay by Paytm Wallet"
                                        )
                                    } else {
                                        sendPaymentFailedAnalytics(
                                            bundle.getString("RESPMSG"), AdobeParams.PaymentMode.PAYTM.value
                                        )
                                    }

                                }
                            })
                    if (!"prod".equals("prod", true)) {
                        transactionManager.setShowPaymentUrl("https://securegw-stage.paytm.in/theia/api/v1/showPaymentPage")
                    }
                    transactionManager.setAppInvokeEnabled(false)
                    // 1001 is the request code that onActivityResult logs.
                    transactionManager.startTransaction(this, 1001)
                }
            }
        }
    }
}
