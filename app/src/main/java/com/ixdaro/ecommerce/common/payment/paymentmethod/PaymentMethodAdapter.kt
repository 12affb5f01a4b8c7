/*
 * Drives the checkout payment list as one RecyclerView adapter with nine view types, each drawn by
 * its own holder. setItems swaps the whole list, and changing either offer property redraws every
 * row. Holders read what the member typed, build a JSONObject of gateway parameters and hand it to
 * paymentSelectedListener, or report plain choices to itemClickListener. Listeners and prefs are
 * read at bind or click time, so they need to be set before rows appear; the UPI row, for one,
 * builds nothing while paymentSelectedListener is null.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode
import com.ixdaro.ecommerce.common.payment.PaymentMethod
import com.ixdaro.ecommerce.common.payment.PaymentMethodExtras
import com.ixdaro.ecommerce.common.payment.PaymentMethodInterface
import com.ixdaro.ecommerce.common.payment.paymentmethod.netbanking.NetBankingAdapter
import com.ixdaro.ecommerce.common.payment.paymentmethod.netbanking.NetBankingSpinnerAdapter
import com.ixdaro.ecommerce.common.payment.paymentmethod.upi.UpiAdapter
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemNetbankingPaymentOptionBinding
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionBinding
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionCardBinding
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionCredBinding
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionGiftCardBinding
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionSimplBinding
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionUpiBinding
import com.ixdaro.ecommerce.databinding.ItemSavedCardsBinding
import com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding
import com.ixdaro.ecommerce.v2.cart.models.BestOffer
import com.ixdaro.ecommerce.v2.cart.models.BestOfferCombination
import com.ixdaro.ecommerce.v2.cart.models.Card
import com.ixdaro.ecommerce.v2.cart.models.getBinSeriesValues
import org.json.JSONObject

/**
 * The payment list (PaymentMethodViewModel.getPaymentMethodList): headers, saved cards and one row
 * per payment method. Payments that need the gateway go to paymentSelectedListener; plain choices
 * (cash, wallets, Simpl, CRED) go to itemClickListener; the gift card row to giftCardInteractor;
 * the typed card number and the offers row to cardOfferInteractor.
 */
class PaymentMethodAdapter(
    internal val prefs: SharedPreferencesManager,
    private val imageLoader: ImageLoaderGlide
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions index straight into this list, so getItemViewType, onBindViewHolder and
     * getPaymentMethodAt must all see the same list between setItems calls.
     */
    private var items: List<PaymentMethodInterface> = emptyList()
    var paymentSelectedListener: PaymentMethodFragment.PaymentMethodSelectedListener? = null
    var itemClickListener: OnItemClickListener? = null
    var giftCardInteractor: GiftCardInteractor? = null
    var cardOfferInteractor: CardOfferInteractor? = null
    var isCashEnabled = true

    /** The bag's best bank offer (PaymentMethodViewModel.getBankOffers), shown on the UPI and card rows. */
    var bestOffer: BestOffer? = null
        set(value) {
            field = value
            // The payload reaches onBindViewHolder(holder, position, payloads), whose default
            // calls the two-argument bind, so each visible row is fully rebound and the card and
            // UPI rows redraw their offer text.
            notifyItemRangeChanged(0, itemCount, OFFERS_CHANGED)
        }

    /** The offer on the typed card (PaymentMethodViewModel.getJusPayCardOffersList), paid with. */
    var cardOffer: BestOfferCombination? = null
        set(value) {
            // The fragment clears this when a new card prefix is typed, so the card row falls back
            // to bestOffer until that card's offer arrives.
            field = value
            notifyItemRangeChanged(0, itemCount, OFFERS_CHANGED)
        }

    fun setItems(list: List<PaymentMethodInterface>) {
        // The list is held, not copied, so changing the same list later shows nothing until
        // setItems is called again.
        items = list
        notifyDataSetChanged()
    }

    /**
     * The cast is unchecked: a header or saved card at that position throws ClassCastException, so
     * callers must pass only method rows.
     */
    fun getPaymentMethodAt(position: Int): PaymentMethod = items[position] as PaymentMethod

    /** The member's choice in a WhatsApp updates block: a checked box inside it. */
    fun isWhatsappUpdateChecked(layout: View): Boolean =
        (layout as? ViewGroup)?.children?.any { it is CompoundButton && it.isChecked } == true

    /**
     * Only direct children of the block's root are searched, so a checkbox nested one group deeper
     * reads as unchecked.
     */
    fun isWhatsappUpdateChecked(layout: LayoutWhatsappUpdatesBinding): Boolean = isWhatsappUpdateChecked(layout.root)

    override fun getItemCount(): Int = items.size

    /**
     * Headers and saved cards match by class and methods by constant. A PaymentMethod with no
     * layout of its own (CASH, WALLET, PAYTM) gets TYPE_COMMON, and any other kind of entry is
     * drawn as a header.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is PaymentMethodExtras.HeaderText -> TYPE_HEADER
        is PaymentMethodExtras.SavedCard -> TYPE_SAVED_CARD
        // All three card constants share one form; bind stores the constant in
        // selectedPaymentMethod so the shared form still knows which one it shows.
        PaymentMethod.CREDIT_CARD, PaymentMethod.DEBIT_CARD, PaymentMethod.CREDIT_DEBIT_CARD_FOR_BIN -> TYPE_CARD
        PaymentMethod.NETBANKING -> TYPE_NETBANKING
        PaymentMethod.UPI -> TYPE_UPI
        PaymentMethod.SIMPL -> TYPE_SIMPL
        PaymentMethod.CRED -> TYPE_CRED
        PaymentMethod.GIFT_CARD -> TYPE_GIFT_CARD
        else -> if (item is PaymentMethod) TYPE_COMMON else TYPE_HEADER
    }

    /**
     * Bindings inflate unattached because RecyclerView adds the view itself; TYPE_HEADER, like any
     * unknown type, gets a bare TextView built in code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SAVED_CARD -> SavedCardViewHolder(ItemSavedCardsBinding.inflate(inflater, parent, false))
            TYPE_CARD -> CardPaymentMethodViewHolder(ItemPaymentOptionCardBinding.inflate(inflater, parent, false))
            TYPE_NETBANKING -> NetBankingPaymentMethodViewHolder(ItemNetbankingPaymentOptionBinding.inflate(inflater, parent, false))
            TYPE_UPI -> UPIPaymentMethodViewHolder(ItemPaymentOptionUpiBinding.inflate(inflater, parent, false))
            TYPE_SIMPL -> SimplPaymentMethodViewHolder(ItemPaymentOptionSimplBinding.inflate(inflater, parent, false))
            TYPE_CRED -> CredViewHolder(ItemPaymentOptionCredBinding.inflate(inflater, parent, false))
            TYPE_GIFT_CARD -> GiftCardViewHolder(ItemPaymentOptionGiftCardBinding.inflate(inflater, parent, false))
            TYPE_COMMON -> CommonPaymentMethodViewHolder(ItemPaymentOptionBinding.inflate(inflater, parent, false))
            else -> HeaderViewHolder(TextView(parent.context))
        }
    }

    /**
     * Dispatch goes by holder class, which mirrors the view type. Every cast except the header's
     * is unchecked, so an entry whose type disagrees with its holder throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> holder.text.text = (item as? PaymentMethodExtras.HeaderText)?.mTitle
            is SavedCardViewHolder -> holder.bind((item as PaymentMethodExtras.SavedCard).mSavedCard, position)
            is CardPaymentMethodViewHolder -> holder.bind(item as PaymentMethod)
            is NetBankingPaymentMethodViewHolder -> holder.bind(item as PaymentMethod)
            is UPIPaymentMethodViewHolder -> holder.bind(item as PaymentMethod)
            is CredViewHolder -> holder.binding.paymentMethodText.text = (item as PaymentMethod).name
            is SimplPaymentMethodViewHolder -> holder.binding.paymentMethodText.text = (item as PaymentMethod).name
            is GiftCardViewHolder -> holder.binding.applyGiftCardText.setOnClickListener(GiftCardPaymentClickListener(position, this))
            is CommonPaymentMethodViewHolder -> holder.bind(item as PaymentMethod, position)
        }
    }

    /**
     * The TextView is both the item view and the label that onBindViewHolder fills, so a header
     * row is just its text.
     */
    class HeaderViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    inner class SavedCardViewHolder(private val binding: ItemSavedCardsBinding) : RecyclerView.ViewHolder(binding.root) {
        var card: Card? = null
        /**
         * Set by bind, so the pay listener installed once in init reads the card of the row's
         * current position after recycling; it stays -1 until the first bind.
         */
        var cardPosition = -1

        init {
            // Installed once per holder rather than per bind, which is why the card and position
            // live in fields.
            binding.btnPayNow.setOnClickListener(SavedCardClickListener(binding, this))
        }

        fun bind(card: Card?, position: Int) {
            this.card = card
            cardPosition = position
            binding.tvCardName.text = card?.long_label
            binding.tvCardNumber.text = card?.card_number
        }

        /** A saved card pays with its token and the CVV typed for it; the card goes along for the gateway. */
        fun processSavedCard(card: Card, position: Int) {
            // Keys such as card[cvv] are literal strings in the gateway's bracketed field style;
            // JSONObject does not nest them.
            val paymentJson = JSONObject()
            paymentJson.put("method", "card")
            paymentJson.put("card_token", card.card_token)
            paymentJson.put("card[cvv]", binding.etCvv.text.toString())
            // In submitCardPayment the second argument carries the WhatsApp box; a saved card has
            // no such block here and sends false, plus the card itself so the host can see which
            // card was used.
            paymentSelectedListener?.onCardPaymentRequest(paymentJson, false, card)
        }
    }

    inner class CardPaymentMethodViewHolder(private val binding: ItemPaymentOptionCardBinding) : RecyclerView.ViewHolder(binding.root) {
        var selectedPaymentMethod: PaymentMethod? = null

        init {
            // The button label does not depend on the bound method, so it is set once at creation.
            binding.setSecondaryText(prefs.getLocalizedString("proceedToPay", R.string.proceed_to_pay))
            binding.submitButton.setOnClickListener(CardPaymentPayNowClickListener(binding, this))
            // A card outside the bag's bank offer (the cart's BIN series) is flagged in noteText.
            binding.cardNumberEditText.addTextChangedListener(CardPaymentMethodTextWatcher(
                binding, BIN_LENGTH, prefs.getShoppingCartMaster()?.cartData?.getBinSeriesValues().orEmpty(), this@PaymentMethodAdapter, BIN_LENGTH
            ))
            // This runs on every edit, deletions included. The fragment acts only when its
            // nine-digit prefix changes, while the watcher above checks six digits.
            binding.cardNumberEditText.doAfterTextChanged { cardOfferInteractor?.onCardNumberTyped(binding.cardNumberEditText.cardNumber) }
            // The offer strip opens the bag's full list of bank offers.
            binding.bestOffer.root.setOnClickListener { cardOfferInteractor?.openBankOffers() }
        }

        /** The typed card's offer, else the bag's best bank offer. */
        fun bind(paymentMethod: PaymentMethod) {
            selectedPaymentMethod = paymentMethod
            // A missing or non-numeric discount gives null and the row shows the bag's offer text.
            // For example, "150" becomes 150.0, formatted by formatPriceRaw into the saveAmount
            // string.
            val saving = cardOffer?.order_breakup?.discount_amount?.toDoubleOrNull()
            binding.bestOffer.setBestOffer(
                if (saving != null) prefs.getStringWithPlaceholders("saveAmount", R.string.save_amount, Pair("amount", IxdaRoUtility.formatPriceRaw(saving)))
                else bestOffer?.bestOffer
            )
        }

        /**
         * Builds the card payment from the form at tap time; card_type is the constant's name,
         * such as DEBIT_CARD.
         */
        fun submitCardPayment(paymentMethod: PaymentMethod) {
            val paymentJson = JSONObject()
            paymentJson.put("method", "card")
            paymentJson.put("card_type", paymentMethod.name)
            paymentJson.put("card[name]", binding.nameEditText.text.toString())
            paymentJson.put("card[number]", binding.cardNumberEditText.cardNumber)
            // An unreadable expiry sends an empty string instead of the key being left out.
            paymentJson.put("card[expiry_month]", binding.expiryDate.getMonth()?.toString().orEmpty())
            paymentJson.put("card[expiry_year]", binding.expiryDate.getYear()?.toString().orEmpty())
            paymentJson.put("card[cvv]", binding.cvvEditText.text.toString())
            // OFFER_ID is added only when the typed card has an offer, and only the first offer of
            // that combination is sent.
            cardOffer?.offers?.firstOrNull()?.offer_id?.let { paymentJson.put("OFFER_ID", it) }
            // No saved card is passed because the card details travel in the JSON.
            paymentSelectedListener?.onCardPaymentRequest(
                paymentJson, isWhatsappUpdateChecked(binding.whatsappUpdates), null
            )
        }
    }

    inner class NetBankingPaymentMethodViewHolder(private val binding: ItemNetbankingPaymentOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        var selectedChildPaymentMethod: PaymentMode.ChildPaymentMethod? = null
        /**
         * Kept from the last bind so the spinner listener, created once in init, indexes the
         * current method's banks.
         */
        private var banks: List<PaymentMode.ChildPaymentMethod> = emptyList()

        init {
            binding.netBankingRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.payButton.setOnClickListener(NetBankingPaymentClickListener(this@PaymentMethodAdapter, this, binding))
            binding.otherBanksSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Spinner positions line up with banks because both come from the same
                // childPaymentMethods list. Spinner also reports its first selection after an
                // adapter is set, and the title check stops that from choosing a bank. A position
                // past the end gives null and does nothing.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The "other banks" title at the top picks no bank.
                    banks.getOrNull(position)?.takeIf { it.isDummyTitle != true }?.let { NetBankingChildSyncLambda(binding, this@NetBankingPaymentMethodViewHolder).invoke(it) }
                }

                // With nothing selected, the bank chosen before stays in
                // selectedChildPaymentMethod.
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        /** The method's name, its banks to tap and the same banks under "other banks" in the spinner. */
        fun bind(paymentMethod: PaymentMethod) {
            banks = paymentMethod.childPaymentMethods ?: arrayListOf()
            binding.paymentMethodText.text = paymentMethod.name
            // The tappable list drops titles, so its click positions index tapped, not banks.
            val tapped = banks.filter { it.isDummyTitle != true }
            // A new adapter on each bind keeps a recycled holder from listing the previous
            // method's banks.
            binding.netBankingRecyclerView.adapter = NetBankingAdapter(object : NetBankingAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    tapped.getOrNull(position)?.let { NetBankingChildSyncLambda(binding, this@NetBankingPaymentMethodViewHolder).invoke(it) }
                }
            }, tapped, imageLoader)
            // The spinner gets the unfiltered list, titles included, so it matches banks index for
            // index.
            binding.otherBanksSpinner.adapter = NetBankingSpinnerAdapter(paymentMethod.childPaymentMethods, imageLoader)
        }

        /**
         * bind never clears this, so a chosen bank stays set across rebinds until another one is
         * chosen.
         */
        fun updateSelectedChild(child: PaymentMode.ChildPaymentMethod) {
            selectedChildPaymentMethod = child
        }
    }

    inner class UPIPaymentMethodViewHolder(private val binding: ItemPaymentOptionUpiBinding) : RecyclerView.ViewHolder(binding.root),
        PaymentMethodFragment.VPAErrorCallback {
        /**
         * Built once per holder and reused, so the chosen app, the typed VPA and the error text
         * survive rebinds. A later bind with different child methods keeps the first list.
         */
        var upiAdapter: UpiAdapter? = null

        init {
            binding.upiRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.payNowButton.setOnClickListener(UpiPayNowClickListener(binding, this, this@PaymentMethodAdapter))
        }

        /** The UPI apps the method lists, and last the row for a typed UPI id; the member's choice stays over a redraw. */
        fun bind(paymentMethod: PaymentMethod) {
            binding.paymentMethodText.text = paymentMethod.name
            // Stays null while paymentSelectedListener is null, and is tried again on the next
            // bind.
            upiAdapter = upiAdapter ?: paymentSelectedListener?.let {
                UpiAdapter(
                    paymentMethod.childPaymentMethods ?: arrayListOf(), imageLoader, it, false, prefs,
                    paymentMethod.downTime, UpiDisableVisibilityLambda(binding),
                    UpiPayableAmountLambda(binding, this@PaymentMethodAdapter)
                )
            }
            // Only the offer is pushed into a reused adapter; everything else keeps its state.
            upiAdapter?.bestOffer = bestOffer
            // The adapter is attached only once, and later binds just notify, so a redraw of the
            // row does not reset scroll or selection.
            if (binding.upiRecyclerView.adapter !== upiAdapter) binding.upiRecyclerView.adapter = upiAdapter else upiAdapter?.notifyDataSetChanged()
        }

        /** The last entry: the UPI id the member typed, verified before the collect request is paid. */
        fun selectLastUpiApp() {
            // The collect flow sends a payment request to the typed UPI id.
            val paymentJson = JSONObject()
            paymentJson.put("method", "upi")
            paymentJson.put("_[flow]", "collect")
            // The VPA is trimmed, and it is empty when no adapter exists yet; consent is false
            // unless the box was checked.
            paymentJson.put("vpa", upiAdapter?.vpaInput?.trim().orEmpty())
            paymentJson.put("consent", upiAdapter?.vpaChecked ?: false)
            // The holder passes itself as the callback, so the host's verdict on the VPA comes
            // back to onVpaError or onVpaVerified.
            paymentSelectedListener?.onUpiPaymentRequest(paymentJson, false, this)
        }

        override fun onVpaError(errorMessage: String) {
            // Does nothing until upiAdapter exists; the message shows once the adapter draws the
            // VPA row.
            upiAdapter?.vpaErrorMessage = errorMessage
        }

        override fun onVpaVerified() {
            // Clearing the message to null removes a shown error after a successful check.
            upiAdapter?.vpaErrorMessage = null
        }
    }

    inner class SimplPaymentMethodViewHolder(val binding: ItemPaymentOptionSimplBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder; the row's label is set in onBindViewHolder.
            binding.payButton.setOnClickListener(SimplPaymentClickListener(this@PaymentMethodAdapter, this, binding))
        }
    }

    inner class CredViewHolder(val binding: ItemPaymentOptionCredBinding) : RecyclerView.ViewHolder(binding.root) {
        var codAmount = 0.0

        init {
            // Tapping anywhere on the WhatsApp block is handled by its own listener, separate from
            // the checkbox state that the pay button reads.
            binding.whatsappUpdatesLayout.root.setOnClickListener(WhatsappUpdatesClickListener(this@PaymentMethodAdapter, this))
            binding.setButtonText(prefs.getLocalizedString("proceedToPay", R.string.proceed_to_pay))
            binding.payButton.setOnClickListener {
                // The fragment routes CRED to onCodAmountSelected with the full amount and passes
                // the box state along.
                itemClickListener?.onPlaceOrderClicked(PaymentMethod.CRED, isWhatsappUpdateChecked(binding.whatsappUpdatesLayout))
            }
        }
    }

    /**
     * Has no bind of its own; onBindViewHolder gives its apply text a listener built with the
     * bound position.
     */
    inner class GiftCardViewHolder(val binding: ItemPaymentOptionGiftCardBinding) : RecyclerView.ViewHolder(binding.root)

    inner class CommonPaymentMethodViewHolder(private val binding: ItemPaymentOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(paymentMethod: PaymentMethod, position: Int) {
            binding.paymentMethodTitle.text = paymentMethod.name
            // A new listener on each bind carries the current method and position, so a recycled
            // row never pays with the method it showed before.
            binding.root.setOnClickListener(CommonPlaceOrderClickListener(paymentMethod, this@PaymentMethodAdapter, position, binding))
        }
    }

    /** The screen told of a plain choice: its label, and the order to place with it. */
    interface OnItemClickListener {
        /**
         * The fragment answers by showing its confirm button; the label itself goes unused there.
         */
        fun onPaymentSelected(paymentLabel: String)

        /**
         * Cash and Paytm get their own host calls, CRED goes to the CRED amount call, and any
         * other method becomes a wallet request whose method is its lowercased name.
         */
        fun onPlaceOrderClicked(paymentMethod: PaymentMethod, isWhatsappUpdateChecked: Boolean)
    }

    /** Opens the gift card sheet. */
    interface GiftCardInteractor {
        /**
         * The fragment shows the gift card bottom sheet in its child fragment manager.
         */
        fun openGiftCard()
    }

    /** Told of the card number as it is typed (its offers are asked for), and opens the bag's bank offers. */
    interface CardOfferInteractor {
        /**
         * Receives the digits on every edit; the fragment takes the first nine and looks them up
         * only when they change.
         */
        fun onCardNumberTyped(cardNumber: String)

        /**
         * Shows the eligible offers kept from the last successful bank offers call, or an empty
         * sheet before that call.
         */
        fun openBankOffers()
    }

    companion object {
        /**
         * These values are only compared inside this adapter. TYPE_HEADER is also the fallback in
         * getItemViewType, and onCreateViewHolder gives unknown types a header holder too.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_SAVED_CARD = 1
        private const val TYPE_CARD = 2
        private const val TYPE_NETBANKING = 3
        private const val TYPE_UPI = 4
        private const val TYPE_SIMPL = 5
        private const val TYPE_CRED = 6
        private const val TYPE_GIFT_CARD = 7
        private const val TYPE_COMMON = 8
        /**
         * Marks the bestOffer and cardOffer refresh as a partial change; no bind here reads it, so
         * it only tells RecyclerView the change is partial.
         */
        private const val OFFERS_CHANGED = "offers"
        /** The digits of a card's BIN, checked against the bag's BIN series. */
        private const val BIN_LENGTH = 6
    }
}
