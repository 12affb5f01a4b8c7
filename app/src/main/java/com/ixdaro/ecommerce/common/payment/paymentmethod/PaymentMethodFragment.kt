package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.payment.PaymentMethod
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardBottomsheetFragment
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardBottomsheetInteractor
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentPaymentMethodBinding
import com.ixdaro.ecommerce.product.cart2.CartViewModel
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.v2.cart.models.Card
import com.ixdaro.ecommerce.v2.product.models.PaymentLayoutData
import com.ixdaro.ecommerce.v2.product.models.SimplEligibilityResponse
import org.json.JSONObject
import javax.inject.Inject

/**
 * The payment step of checkout: loads the payment methods the server offers for the amount and
 * hands the member's choice to the host activity (PaymentMethodSelectedListener). The screen that
 * holds it (PaymentMethodInteractor) shows or hides its place-order button.
 */
class PaymentMethodFragment : BaseFragmentCustomer(), GiftCardBottomsheetInteractor,
    PaymentMethodAdapter.OnItemClickListener, PaymentMethodAdapter.GiftCardInteractor, PaymentMethodAdapter.CardOfferInteractor {

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var cartViewModel: CartViewModel

    private var binding: FragmentPaymentMethodBinding? = null
    private var listener: PaymentMethodSelectedListener? = null
    private var interactor: PaymentMethodInteractor? = null
    private var adobeOnLoadEvent: (() -> Boolean)? = null

    private var amount: Double = 0.0
    private var cartProducts: CheckoutCartProductsModel? = null
    private var isCashEligible: Boolean? = null
    private var simplEligibilityResponse: SimplEligibilityResponse? = null
    private var paymentLayout: PaymentLayoutData? = null
    private var addressId: String = ""
    private var exitDialog: AlertDialog? = null
    private var merchantKey: String = ""
    private var typedCardNumber: String = ""

    /** The host's back press shows the exit dialog first; a second press while it shows dismisses it. */
    val isExitDialogShowing: Boolean
        get() = exitDialog?.isShowing == true

    private val paymentMethodAdapter by lazy {
        PaymentMethodAdapter(sharedPreferencesManager, imageLoaderGlide).also {
            it.paymentSelectedListener = listener
            it.itemClickListener = this
            it.giftCardInteractor = this
            it.cardOfferInteractor = this
            it.isCashEnabled = isCashEligible != false
        }
    }

    private val paymentMethodViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PaymentMethodViewModel::class.java)
    }

    companion object {
        private const val CARD_BIN_DIGITS = 9

        @JvmStatic
        fun newInstance(
            amount: Double,
            cartProducts: CheckoutCartProductsModel?,
            isCashEligible: Boolean?,
            simplEligibilityResponse: SimplEligibilityResponse?,
            interactor: PaymentMethodInteractor,
            paymentLayout: PaymentLayoutData?,
            addressId: String,
            adobeOnLoadEvent: () -> Boolean
        ) = PaymentMethodFragment().apply {
            this.amount = amount
            this.cartProducts = cartProducts
            this.isCashEligible = isCashEligible
            this.simplEligibilityResponse = simplEligibilityResponse
            this.interactor = interactor
            this.paymentLayout = paymentLayout
            this.addressId = addressId
            this.adobeOnLoadEvent = adobeOnLoadEvent
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? PaymentMethodSelectedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentMethodBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Simpl is offered only when the eligibility check said so.
        val simplEnabled = simplEligibilityResponse?.success == true
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = paymentMethodAdapter
        paymentMethodViewModel.getPaymentMethodList().observe(viewLifecycleOwner) { list ->
            paymentMethodAdapter.setItems(list)
        }
        paymentMethodViewModel.getPaymentMethods().observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) {
                // The gateway's merchant key: card payments are tokenised, and card offers asked, under it.
                (activity as? CheckoutActivity)?.upiId = result.data?.data?.juspayMerchantKey
                merchantKey = result.data?.data?.juspayMerchantKey.orEmpty()
                val methods = result.data?.data?.paymentMethods
                paymentMethodViewModel.updatePaymentMethodList(
                    paymentMethodViewModel.getSortedList(methods), simplEnabled, paymentLayout
                )
                // The member's saved cards go on top of the methods once these are listed.
                paymentMethodViewModel.getJusPaySavedCards()
                // The gateway's token for the member's card lookups, and the bag's bank offers.
                paymentMethodViewModel.getUserTokenForJusPay()
                paymentMethodViewModel.getBankOffers(customerId = null).observe(viewLifecycleOwner) { offers ->
                    if (offers.status == Result.Status.SUCCESS) {
                        paymentMethodViewModel.bankOffers = offers.data?.bankOffers?.eligibleOffers
                        paymentMethodAdapter.bestOffer = offers.data?.bankOffers?.bestOffer
                    }
                }
            }
        }
        // A typed card's BIN, then its fingerprint, then the offers on that card.
        paymentMethodViewModel.getCardBinResult().observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) paymentMethodViewModel.getJuspayFingerprint(typedCardNumber)
        }
        paymentMethodViewModel.getFingerprintResult().observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) paymentMethodViewModel.getJusPayCardOffersList(merchantKey)
        }
        paymentMethodViewModel.getCardOffersResult().observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) paymentMethodAdapter.cardOffer = result.data?.best_offer_combinations?.firstOrNull()
        }
        paymentMethodViewModel.getSavedCardsResult().observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) paymentMethodViewModel.addSavedCards(result.data?.cards)
        }
    }

    override fun onDestroyView() {
        dismissExitDialog()
        binding = null
        super.onDestroyView()
    }

    /** "Leave payment?": stay keeps the member here, leave finishes the checkout. */
    fun showExitDialog() {
        exitDialog = AlertDialog.Builder(requireContext())
            .setMessage(sharedPreferencesManager.getStringResolved("leavePaymentMessage", R.string.bag_leave_payment_message))
            .setNegativeButton(sharedPreferencesManager.getStringResolved("stay", R.string.bag_leave_payment_stay)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(sharedPreferencesManager.getStringResolved("leave", R.string.bag_leave_payment_leave)) { _, _ -> activity?.finish() }
            .show()
    }

    fun dismissExitDialog() {
        exitDialog?.dismiss()
        exitDialog = null
    }

    override fun onPaymentSelected(paymentLabel: String) {
        interactor?.showConfirmButton()
    }

    /** Cash places the order at once; Paytm goes to its own flow; the rest wait for the gateway. */
    override fun onPlaceOrderClicked(paymentMethod: PaymentMethod, isWhatsappUpdateChecked: Boolean) {
        when (paymentMethod) {
            PaymentMethod.CASH -> listener?.payUsingCash()
            PaymentMethod.PAYTM -> listener?.onPaytmSelected()
            // CRED pays the amount through the CRED flow (PGMode.CRED), as the CRED row's own listener does.
            PaymentMethod.CRED -> listener?.onCodAmountSelected(isWhatsappUpdateChecked, amount)
            else -> listener?.onWalletPaymentRequest(JSONObject().put("method", paymentMethod.name.lowercase()), isWhatsappUpdateChecked)
        }
    }

    /** The gift card row: its sheet, where cards are checked and applied to this payment. */
    override fun openGiftCard() {
        GiftCardBottomsheetFragment.newInstance(this).show(childFragmentManager, GiftCardBottomsheetFragment::class.java.name)
    }

    /** A card's first nine digits are looked up once typed; a new card drops the last card's offer. */
    override fun onCardNumberTyped(cardNumber: String) {
        typedCardNumber = cardNumber
        val bin = cardNumber.take(CARD_BIN_DIGITS)
        if (bin.length == CARD_BIN_DIGITS && bin != paymentMethodViewModel.cardBin) {
            paymentMethodAdapter.cardOffer = null
            paymentMethodViewModel.getCardBinInfo(merchantKey, bin)
        }
    }

    override fun openBankOffers() {
        AllBankOffersBottomSheet.newInstance(paymentMethodViewModel.bankOffers?.toMutableList())
            .show(childFragmentManager, AllBankOffersBottomSheet::class.java.name)
    }

    override fun onGiftCardFlowFinished() {
        interactor?.hideConfirmButton()
    }

    /** The gift cards cover the whole amount: nothing is left to pay through a gateway. */
    override fun onPlaceOrderRequested() {
        listener?.payUsingCash()
    }

    /**
     * The host activity: told which payment the member chose and what the payment providers
     * answered.
     */
    interface PaymentMethodSelectedListener {
        fun onNetBankingPaymentRequest(paymentParams: JSONObject?, isItemCodMode: Boolean)

        fun onWalletPaymentRequest(paymentParams: JSONObject?, isItemCodMode: Boolean)

        fun onUpiAppPaymentRequest(paymentParams: JSONObject?, isItemCodMode: Boolean)

        fun onUpiPaymentRequest(paymentParams: JSONObject?, isItemPay: Boolean, vpaErrorCallback: VPAErrorCallback)

        fun onCardPaymentRequest(paymentParams: JSONObject?, isItemCodMode: Boolean, card: Card?)

        fun onCodAmountSelected(isItemCodMode: Boolean, selectedAmount: Double)

        fun onPaytmSelected()

        fun payUsingCash()

        fun onPaymentError(error: String)

        /** Simpl's answer: the token to place the order with. */
        fun onSimplError(errorCode: String?)

        fun onPaymentDeclined(errorCode: String)

        fun onPaymentTokenReceived(token: String) {
            onSimplError(token)
        }

        fun onPaymentFailed(errorCode: String) {
            onPaymentDeclined(errorCode)
        }
    }

    /** The UPI form behind a typed VPA: told whether the VPA was verified. */
    interface VPAErrorCallback {
        fun onVpaError(errorMessage: String)

        fun onVpaVerified()
    }
}
