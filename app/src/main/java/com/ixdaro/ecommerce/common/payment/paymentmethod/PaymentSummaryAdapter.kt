/*
 * Shows a price breakdown as a RecyclerView list of PaymentItem rows, where each row uses one of
 * three layouts chosen from the item's Type. The caller fills in the shared adapter state (items,
 * row background colour, coupon code) through setters, and then has to refresh the list itself,
 * because the setters only assign fields. When a row is bound, its holder reads that shared state,
 * gets the label text from mPrefs using the type's key and fallback resource, and formats the
 * amount with a sign and colour that depend on the type. Shipping rows in the summary layout also
 * read cart data from mPrefs to pick cashback and free-shipping messages, and all summary rows
 * share one tooltip window that is created the first time it is needed.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.payment.PaymentItem
import com.ixdaro.ecommerce.common.payment.Type
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.tooltip.TooltipWindow
import com.ixdaro.ecommerce.databinding.ItemPaymentSummaryBinding
import com.ixdaro.ecommerce.databinding.ItemPaymentTotalBinding
import com.ixdaro.ecommerce.databinding.ItemYouSavedBinding
import com.ixdaro.ecommerce.v2.cart.models.calculateNetPayable
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

/**
 * mPrefs is used for three things: label lookup by key with a resource fallback, cart data for the
 * shipping messages, and the flag that hides the shipping info icon.
 */
class PaymentSummaryAdapter @Inject constructor(
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list gives a count of 0, so RecyclerView never asks for a position while it is null.
     * That is why getItemViewType can use !! here.
     */
    private var items: List<PaymentItem>? = null
    // Background colour applied to every row; -1 falls back to white
    private var selectedIndex = -1
    /**
     * Type 0 is the general summary layout. onCreateViewHolder sends every value other than 0 and
     * 2 to the total layout.
     */
    private var summaryViewType = 0
    private val totalViewType = 1
    private val youSavedViewType = 2
    /**
     * This fills the "coupon" placeholder in DISCOUNT_COUPON labels. It stays empty until
     * setCouponCode is called.
     */
    private var couponCode: String = ""

    /**
     * Only stores the value and does not notify the adapter. Rows already on screen keep their old
     * background until they are bound again.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    /**
     * Takes effect on the next bind of a DISCOUNT_COUPON row. No refresh is triggered here.
     */
    fun setCouponCode(couponCode: String) {
        this.couponCode = couponCode
    }

    /**
     * Keeps the given list reference as it is. The caller has to call a notify method afterwards
     * so that counts and view types are read again.
     */
    fun setItems(items: List<PaymentItem>?) {
        this.items = items
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * Maps each item's type to a layout. For example, TOTAL_AMOUNT gives 1 (total row), YOU_SAVED
     * and GLAMM_POINTS_EARNED give 2 (you-saved row), and SHIPPING_CHARGES or any other type gives
     * 0 (summary row).
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items!![position].type == Type.TOTAL_AMOUNT -> {
                totalViewType
            }
            items!![position].type == Type.YOU_SAVED || items!![position].type == Type.GLAMM_POINTS_EARNED -> {
                youSavedViewType
            }
            else -> {
                summaryViewType
            }
        }
    }

    /**
     * The holder's class decides which bind runs. Each holder reads its row through
     * bindingAdapterPosition, not through the position argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentSummaryViewHolder) {
            holder.bind(holder.bindingAdapterPosition)
        } else if (holder is YouSavedViewHolder) {
            holder.bind(holder.bindingAdapterPosition)
        } else if (holder is PaymentTotalHolder) {
            holder.bind(holder.bindingAdapterPosition)
        }
    }

    /**
     * The layout has to match getItemViewType. The else branch covers totalViewType and any other
     * value, so it always builds a PaymentTotalHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            summaryViewType -> {
                val binding =
                    ItemPaymentSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PaymentSummaryViewHolder(binding)
            }
            youSavedViewType -> {
                val binding =
                    ItemYouSavedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                YouSavedViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemPaymentTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PaymentTotalHolder(binding)
            }
        }
    }

    /**
     * One tooltip window per adapter, shared by every summary holder. It is created on the first
     * tap of a shipping info icon, and the isInitialized check guards against using it before
     * then.
     */
    private lateinit var mTooltipWindow: TooltipWindow

    inner class PaymentSummaryViewHolder(private val binding: ItemPaymentSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Creates the window from the first anchor's context and then reuses it for later taps.
         * The message comes from the crossBorderTooltipMsg key, with the shipping tooltip resource
         * as the fallback.
         */
        private fun showCrossBorderTooltip(anchor: View) {
            if (!::mTooltipWindow.isInitialized) {
                mTooltipWindow = TooltipWindow(anchor.context)
            }
            mTooltipWindow.showToolTip(
                anchor,
                mPrefs.getStringResolved("crossBorderTooltipMsg", R.string.shipping_charges_tooltip_msg)
            )
        }

        /**
         * If the list is null, or the item can't be fetched, the row is left as it is. Otherwise
         * the background, label and amount are set in that order, and shipping rows also set the
         * icon, description and charge views.
         */
        fun bind(position: Int) {
            val item = items?.get(position)
            item?.let { paymentItem ->
                val backgroundCode = if (selectedIndex != -1) {
                    selectedIndex
                } else
                    Color.WHITE
                binding.root.setBackgroundColor(backgroundCode)
                if (paymentItem.type == Type.TOTAL_AMOUNT) {
                    binding.lineAboveService.visibility = VISIBLE
                }
                // Nothing in this method ever sets this divider back to GONE, so a recycled
                // summary row always shows it.
                binding.lineBelowService.visibility = VISIBLE

                // There are three ways to build the label. A coupon row fills in couponCode. A
                // next-order subscription discount fills in its formatted amount. Every other type
                // resolves its stringResource pair, where the first value is the key and the
                // second, converted to Int, is the fallback resource id.
                if (paymentItem.type == Type.DISCOUNT_COUPON) {
                    binding.shippingDescriptionText.text =
                        mPrefs.getStringWithPlaceholders("promoCodeAppliedWithCode", R.string.promo_code_applied_with_placeholder, "coupon" to couponCode)
                } else if(paymentItem.type == Type.SUBSCRIPTION_NEXT_ORDER_DISCOUNT) {
                    binding.shippingDescriptionText.text =
                        mPrefs.getStringWithPlaceholders(paymentItem.type.stringResource.first, paymentItem.type.stringResource.second.toInt(), "amount" to IxdaRoUtility.formatPrice(paymentItem.amount))
                } else {
                    binding.shippingDescriptionText.text =
                        mPrefs.getStringResolved(
                            paymentItem.type.stringResource.first,
                            paymentItem.type.stringResource.second.toInt()
                        )
                }


                // A next-order discount is shown as a future credit, so it gets a "+ " prefix in
                // black_two. Every other type goes through the when below.
                if (paymentItem.type == Type.SUBSCRIPTION_NEXT_ORDER_DISCOUNT) {
                    binding.amountText.text =
                        "+ ${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                    binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.black_two))
                } else {
                    // All four discount types are shown as deductions: "- " plus the formatted
                    // price, in the observatory colour.
                    when (paymentItem.type) {
                        Type.DISCOUNT_COUPON,
                        Type.DISCOUNT,
                        Type.ADDITIONAL_DISCOUNT,
                        Type.SUBSCRIPTION_DISCOUNT -> {
                            binding.amountText.text =
                                "- ${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                            binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.observatory))
                        }
                        // A positive points amount is shown as a deduction with "-" and no space.
                        // Zero or a negative amount is printed as a bare whole number, so 0.0
                        // becomes "0".
                        Type.GLAMM_POINTS -> {
                            if (paymentItem.amount > 0) {
                                binding.amountText.text =
                                    "-${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                                binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.observatory))
                                binding.lineBelowService.visibility = VISIBLE
                            } else {
                                binding.amountText.text =
                                    String.format(Locale.ENGLISH, "%.0f", paymentItem.amount)
                            }
                        }
                        // Earned points are printed with no decimals and no currency. Java's %.0f
                        // rounds half up, so 149.6 becomes "150".
                        Type.GLAMM_POINTS_EARNED -> {
                            binding.amountText.text =
                                String.format(Locale.ENGLISH, "%.0f", paymentItem.amount)
                        }
                        Type.YOU_SAVED -> {
                            binding.amountText.text = IxdaRoUtility.formatPrice(paymentItem.amount)
                        }
                        // The info icon depends only on the mPrefs hide flag, not on the amount.
                        // When it is shown, tapping it opens the shared tooltip anchored to the
                        // icon.
                        Type.SHIPPING_CHARGES -> {
                            val shippingInfo = binding.shippingInfoIcon
                            if (!mPrefs.shouldHideShippingInfo()) {
                                shippingInfo.visibility = VISIBLE
                                shippingInfo.setOnClickListener {
                                    showCrossBorderTooltip(shippingInfo)
                                }
                            } else {
                                shippingInfo.visibility = GONE
                            }

                            // A positive amount means shipping is charged. The cashback message
                            // and the regular-charge text are then decided below, and zero or less
                            // goes to the free branch.
                            if (paymentItem.amount > 0) {
                                binding.amountText.text = IxdaRoUtility.formatPrice(paymentItem.amount)
                                binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.apply_promo_disabled))
                                
                                // Show the shipping cashback message in the description
                                val descriptionView = binding.descriptionText
                                // shippingCashback is a pair of an enabled flag and an amount. If
                                // the pair is null or the flag is not true, cashback is treated as
                                // disabled and the description is hidden.
                                val isCashbackEnabled = paymentItem.shippingCashback?.first == true
                                if (isCashbackEnabled) {
                                    val cashbackAmount = paymentItem.shippingCashback?.second ?: 0.0
                                    if (cashbackAmount > 0) {
                                        // Check threshold
                                        val cartNetPayableAmount = mPrefs.shoppingCartMaster?.cartData?.let {
                                            it.calculateNetPayable(mPrefs).toInt()
                                        } ?: 0
                                        // The comparison is strictly greater than, and a null
                                        // threshold counts as 0. With a threshold of 499, a net
                                        // payable of 499.9 becomes 499 and fails, while 500
                                        // passes.
                                        val isThresholdMet = cartNetPayableAmount > (paymentItem.freeShippingThresholdAmount ?: 0)

                                        if (isThresholdMet) {
                                            // Fills the cashback amount and the points-currency
                                            // name into the message, which is shown in the
                                            // observatory colour.
                                            descriptionView.text = mPrefs.getStringWithPlaceholders(
                                                "cashbackMsgPlaceholder",
                                                R.string.shipping_charges_cashback_msg,
                                                "amount" to IxdaRoUtility.formatPrice(paymentItem.shippingCashback?.second ?: 0.0),
                                                "glammCurrency" to mPrefs.getStringResolved("ixdaroPoints", R.string.glamm_points)
                                            )
                                            descriptionView.setTextColor(ContextCompat.getColor(descriptionView.context, R.color.observatory))
                                            binding.descriptionText.visibility = VISIBLE
                                        } else {
                                            binding.descriptionText.visibility = GONE
                                        }
                                    } else {
                                        binding.descriptionText.visibility = GONE
                                    }
                                } else {
                                    binding.descriptionText.visibility = GONE
                                }
                                
                                // When shipping is charged, the separate shipping charge text is
                                // hidden. Only the free branch below can show it.
                                binding.txtShippingCharge.visibility = GONE
                                binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.black_two))
                            } else {
                                // If App.sharedPreferencesManager is null the amount text is set to null, which
                                // leaves the label empty.
                                binding.amountText.text =
                                    App.sharedPreferencesManager
                                        ?.getStringResolved("free", R.string.free)
                                        ?.uppercase(Locale.ROOT)
                                // "Free" is shown upper-cased with Locale.ROOT, which keeps the
                                // casing the same whatever the device locale is.
                                binding.amountText.setTextColor(
                                    ContextCompat.getColor(binding.amountText.context,
                                        R.color.observatory)
                                )
                                
                                // The extra text is built only when the item carries a threshold.
                                // Without one, txtShippingCharge and descriptionText keep whatever
                                // visibility they had from an earlier bind.
                                paymentItem.freeShippingThresholdAmount?.let { threshold ->
                                    // Try to get shipping charges from pdp_override_offer
                                    try {
                                        // The configured string is parsed as JSON. Its
                                        // shippingDetails value is read as a string and parsed a
                                        // second time. A parse error or a missing key on either
                                        // level hides the charge text instead of failing the bind.
                                        val offerStr = mPrefs.getStringResolved("shipping", R.string.pdp_override_offer)
                                        val jsonOffer = JSONObject(offerStr)
                                        if (jsonOffer.has("shippingDetails")) {
                                            val shippingDetailsStr = jsonOffer.getString("shippingDetails")
                                            val shippingDetails = JSONObject(shippingDetailsStr)
                                            if (shippingDetails.has("shippingCharges")) {
                                                // shippingCharges is read as an Int and formatted
                                                // with formatPriceRaw. It is shown next to the
                                                // "FREE" label.
                                                binding.txtShippingCharge.text =
                                                    IxdaRoUtility.formatPriceRaw(shippingDetails.getInt("shippingCharges").toDouble())
                                                binding.txtShippingCharge.visibility = VISIBLE
                                            } else {
                                                binding.txtShippingCharge.visibility = GONE
                                            }
                                        } else {
                                            binding.txtShippingCharge.visibility = GONE
                                        }
                                    } catch (e: Exception) {
                                        binding.txtShippingCharge.visibility = GONE
                                    }

                                val cartNetPayableAmount = mPrefs.shoppingCartMaster?.cartData?.let {it.calculateNetPayable(mPrefs).toInt()} ?: 0
                                // The threshold message appears only when the truncated net
                                // payable is above a positive threshold, and it quotes the
                                // threshold minus one. For example, a threshold of 500 and a net
                                // payable of 620 show formatPriceRaw(499.0), while a net payable
                                // of 500 hides the message.
                                if (cartNetPayableAmount > threshold && threshold > 0) {
                                        binding.descriptionText.text =
                                           App.sharedPreferencesManager?.getStringWithPlaceholders(
                                                "shippingChargesSummaryMessage",
                                               R.string.shipping_charges_summary_message,
                                                "amount" to IxdaRoUtility.formatPriceRaw((if (threshold > 0) threshold - 1 else threshold).toDouble()))
                                        binding.descriptionText.visibility = VISIBLE
                                } else {
                                        binding.descriptionText.visibility = GONE
                                    }
                                }

                            }
                        }
                         // The shipping discount is shown as a deduction in the observatory
                         // colour, like the other discounts.
                         Type.SHIPPING_CHARGES_DISCOUNT -> {
                             binding.amountText.text =
                                 "- ${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                             binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.observatory))
                             
                                // Show "Availed Free Shipping" message when the cart count is zero
                                val descriptionView = binding.descriptionText
                                // A missing cart or cart data makes isCartEmpty false, so the
                                // availed message appears only when productCount is exactly 0.
                                val cart = mPrefs.shoppingCartMaster?.cartData?.cart
                                val isCartEmpty = cart?.productCount == 0
                                
                                if (isCartEmpty) {
                                     descriptionView.visibility = VISIBLE
                                     descriptionView.text = mPrefs.getStringResolved("availedFreeShipping", R.string.availed_free_shipping)
                                } else {
                                     descriptionView.visibility = GONE
                                }
                        }
                        // MRP sets black_two explicitly before the text, so the row does not keep
                        // a colour left over from an earlier bind.
                        Type.MRP -> {
                            binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context,
                            R.color.black_two))
                            binding.amountText.text =
                                IxdaRoUtility.formatPrice(paymentItem.amount)
                        }
                        else -> {
                            // All remaining types show the plain formatted price with no sign. The
                            // text colour is not changed here.
                            binding.amountText.text = IxdaRoUtility.formatPrice(paymentItem.amount)
                        }
                    }
                }

            }
        }

    }

    /**
     * Row for YOU_SAVED and GLAMM_POINTS_EARNED items. It follows the same label and amount rules
     * as the summary row, but writes to tvDescription and tvAmount. It has no info icon, cashback
     * message or threshold text.
     */
    inner class YouSavedViewHolder(val binding: ItemYouSavedBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the background the same way as the other holders, then sets the label, then sets
         * the amount with a sign and colour that depend on the type. A missing item leaves the row
         * unchanged.
         */
        fun bind(position: Int) {
            val item = items?.get(position)
            item?.let { paymentItem ->
                val backgroundCode = if (selectedIndex != -1) {
                    selectedIndex
                } else
                    Color.WHITE
                binding.root.setBackgroundColor(backgroundCode)

                // Label selection is the same as in the summary row: coupon placeholder,
                // next-order amount placeholder, or the type's key with its fallback resource.
                if (paymentItem.type == Type.DISCOUNT_COUPON) {
                    binding.tvDescription.text = mPrefs.getStringWithPlaceholders("promoCodeAppliedWithCode", R.string.promo_code_applied_with_placeholder, "coupon" to couponCode)
                } else if(paymentItem.type == Type.SUBSCRIPTION_NEXT_ORDER_DISCOUNT){
                    binding.tvDescription.text =  mPrefs.getStringWithPlaceholders(paymentItem.type.stringResource.first, paymentItem.type.stringResource.second.toInt(), "amount" to IxdaRoUtility.formatPrice(paymentItem.amount))
                } else {
                    binding.tvDescription.text = mPrefs.getStringResolved(paymentItem.type.stringResource.first,
                        paymentItem.type.stringResource.second.toInt())
                }

                // A next-order discount gets a "+ " prefix in black_two. All other types fall
                // through to the when below.
                if (paymentItem.type == Type.SUBSCRIPTION_NEXT_ORDER_DISCOUNT) {
                    binding.tvAmount.text =
                        "+ ${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                    binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.black_two))
                } else {
                    when (paymentItem.type) {
                        Type.DISCOUNT_COUPON,
                        Type.DISCOUNT,
                        Type.ADDITIONAL_DISCOUNT,
                        Type.SUBSCRIPTION_DISCOUNT -> {
                            binding.tvAmount.text =
                                "- ${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.observatory))
                        }
                        // Same rule as the summary row: a positive amount is a "-" deduction in
                        // the observatory colour, and zero or less is a bare whole number.
                        Type.GLAMM_POINTS -> {
                            if (paymentItem.amount > 0) {
                                binding.tvAmount.text =
                                    "-${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.observatory))
                            } else {
                                binding.tvAmount.text =
                                    String.format(Locale.ENGLISH, "%.0f", paymentItem.amount)
                            }
                        }
                        // Earned points show as a whole number with no currency, for example 20.0
                        // gives "20".
                        Type.GLAMM_POINTS_EARNED -> {
                            binding.tvAmount.text =
                                String.format(Locale.ENGLISH, "%.0f", paymentItem.amount)
                        }
                        Type.YOU_SAVED -> {
                            binding.tvAmount.text = IxdaRoUtility.formatPrice(paymentItem.amount)
                        }

                        // A positive amount is shown as a price in black_two, since that is the
                        // later of the two colour calls. Zero or less is shown as the upper-cased
                        // "free" label in the observatory colour, or as no text if
                        // App.sharedPreferencesManager is null.
                        Type.SHIPPING_CHARGES -> {
                            if(paymentItem.amount > 0){
                                binding.tvAmount.text = IxdaRoUtility.formatPrice(paymentItem.amount)
                                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.apply_promo_disabled))
                                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context,
                                    R.color.black_two))
                            }
                            else {
                                binding.tvAmount.text =
                                    App.sharedPreferencesManager
                                        ?.getStringResolved("free", R.string.free)
                                        ?.uppercase(Locale.ROOT)
                                binding.tvAmount.setTextColor(
                                    ContextCompat.getColor(binding.tvAmount.context,
                                        R.color.observatory))
                            }
                        }
                        // Shown as a deduction only. Unlike the summary row, there is no cart
                        // check and no availed message.
                        Type.SHIPPING_CHARGES_DISCOUNT -> {
                            binding.tvAmount.text =
                                "- ${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.observatory))
                        }
                        Type.MRP -> {
                            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context,
                                R.color.black_two))
                            binding.tvAmount.text =
                                IxdaRoUtility.formatPrice(paymentItem.amount)
                        }
                        else -> {
                            binding.tvAmount.text = IxdaRoUtility.formatPrice(paymentItem.amount)
                        }
                    }
                }

            }
        }

    }

    /**
     * Row used for TOTAL_AMOUNT items. It applies the same amount rules and, for TOTAL_AMOUNT,
     * also adds the inclusive-of-taxes note and the divider above.
     */
    inner class PaymentTotalHolder(val binding: ItemPaymentTotalBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the background first, then the total-only extras, then the label and amount. If the
         * item can't be fetched, the row keeps its previous contents.
         */
        fun bind(position: Int) {
            val item = items?.get(position)
            item?.let { paymentItem ->
                val backgroundCode = if (selectedIndex != -1) {
                    selectedIndex
                } else
                    Color.WHITE
                binding.root.setBackgroundColor(backgroundCode)
                if (paymentItem.type == Type.TOTAL_AMOUNT) {
                    // The note is read through the static App.sharedPreferencesManager, not the
                    // injected mPrefs. If that reference is null, the note's text is set to null.
                    binding.inclusiveTaxesText.text = App.sharedPreferencesManager?.getStringResolved("noteInclusiveTaxes", R.string.note_inclusive_of_all_taxes)
                    binding.lineAboveService.visibility = VISIBLE
                }
                // The label follows the same three-way choice as the other holders, keyed by type
                // with a resource fallback.
                if (paymentItem.type == Type.DISCOUNT_COUPON) {
                    binding.descriptionText.text = mPrefs.getStringWithPlaceholders("promoCodeAppliedWithCode", R.string.promo_code_applied_with_placeholder, "coupon" to couponCode)
                } else if(paymentItem.type == Type.SUBSCRIPTION_NEXT_ORDER_DISCOUNT){
                    binding.descriptionText.text = mPrefs.getStringWithPlaceholders(paymentItem.type.stringResource.first, paymentItem.type.stringResource.second.toInt(), "amount" to IxdaRoUtility.formatPrice(paymentItem.amount))
                } else {
                    binding.descriptionText.text = mPrefs.getStringResolved(paymentItem.type.stringResource.first,
                        paymentItem.type.stringResource.second.toInt())
                }

                // A next-order discount reads as "+ amount" in black_two. Any other type is
                // formatted by the when below.
                if (paymentItem.type == Type.SUBSCRIPTION_NEXT_ORDER_DISCOUNT) {
                    binding.amountText.text =
                        "+ ${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                    binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.black_two))
                } else {
                    when (paymentItem.type) {
                        Type.DISCOUNT_COUPON,
                        Type.DISCOUNT,
                        Type.ADDITIONAL_DISCOUNT,
                        Type.SUBSCRIPTION_DISCOUNT -> {
                            binding.amountText.text =
                                "- ${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                            binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.observatory))
                        }
                        // Positive points are a "-" deduction in the observatory colour. Zero or a
                        // negative value prints as a bare whole number.
                        Type.GLAMM_POINTS -> {
                            if (paymentItem.amount > 0) {
                                binding.amountText.text =
                                    "-${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                                binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.observatory))
                            } else {
                                binding.amountText.text =
                                    String.format(Locale.ENGLISH, "%.0f", paymentItem.amount)
                            }
                        }
                        Type.GLAMM_POINTS_EARNED -> {
                            binding.amountText.text =
                                String.format(Locale.ENGLISH, "%.0f", paymentItem.amount)
                        }
                        Type.YOU_SAVED -> {
                            binding.amountText.text = IxdaRoUtility.formatPrice(paymentItem.amount)
                        }
                        // Paid shipping shows the price and ends in black_two. Free shipping shows
                        // the upper-cased "free" label in the observatory colour.
                        Type.SHIPPING_CHARGES -> {
                            if(paymentItem.amount > 0){
                                binding.amountText.text = IxdaRoUtility.formatPrice(paymentItem.amount)
                                binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.apply_promo_disabled))
                                binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context,
                                    R.color.black_two))
                            }
                            else {
                                binding.amountText.text =
                                    App.sharedPreferencesManager
                                        ?.getStringResolved("free", R.string.free)
                                        ?.uppercase(Locale.ROOT)
                                binding.amountText.setTextColor(
                                    ContextCompat.getColor(binding.amountText.context,
                                        R.color.observatory))
                            }
                        }
                        Type.SHIPPING_CHARGES_DISCOUNT -> {
                            binding.amountText.text =
                                "- ${IxdaRoUtility.formatPrice(paymentItem.amount)}"
                            binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.observatory))
                        }
                        // MRP resets the colour to black_two so that a recycled view does not keep
                        // a discount colour.
                        Type.MRP -> {
                            binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context,
                                R.color.black_two))
                            binding.amountText.text =
                                IxdaRoUtility.formatPrice(paymentItem.amount)
                        }
                        else -> {
                            binding.amountText.text = IxdaRoUtility.formatPrice(paymentItem.amount)
                        }
                    }
                }

            }

        }

    }

}
