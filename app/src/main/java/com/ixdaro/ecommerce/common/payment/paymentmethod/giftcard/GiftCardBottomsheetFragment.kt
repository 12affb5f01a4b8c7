/*
 * Runs the checkout gift card bottom sheet, where the user enters a card number and PIN, sees the
 * applied cards, removes cards, and then applies more, places the order or pays the rest another
 * way. The redeem click calls giftCardViewModel.applyGiftCard, and the view model is shared with
 * CheckoutActivity. Its result LiveData, observed from onCreate, feeds handleGiftCardResult, which
 * on success clears the form and rebuilds the applied-card view in updateGiftCardUi. That view
 * reads static GiftCardViewModel state (used cards, the max-cards check) together with the
 * instance's remainingAmount. The outcome goes back to the host through the interactor supplied to
 * newInstance.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.hideKeyboard
import com.ixdaro.ecommerce.databinding.FragmentGiftCardBottomsheetBinding
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.orhanobut.logger.Logger
import java.util.Locale

class GiftCardBottomsheetFragment : BaseBottomSheetDialogFragment(), AppliedGiftCardListener {

    /**
     * Assigned only in newInstance; every call through it uses ?. so nothing is sent to the host
     * when it is null.
     */
    private var interactor: GiftCardBottomsheetInteractor? = null

    /**
     * Set in onCreateView and nulled in onDestroyView; every use is null-safe, so a result or
     * click that arrives without a view does nothing.
     */
    private var binding: FragmentGiftCardBottomsheetBinding? = null
    /**
     * Emptied by clearViews, which onDestroyView calls after the binding is released.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Inflated once with no parent and reused each time the remove dialog opens, so its texts and
     * button listeners are overwritten on every showing.
     */
    private val removeGiftCardDialogAlertView by lazy {
        layoutInflater.inflate(R.layout.dialog_custom_alert, null)
    }
    /**
     * Built lazily from the shared alert view and is null when first read without a context, so
     * every caller goes through ?.; setCancelable(false) leaves the No and Yes buttons as the only
     * ways to close it.
     */
    private val removeGiftCardDialog by lazy {
        context?.let {
            val builder = AlertDialog.Builder(it).setView(removeGiftCardDialogAlertView).setCancelable(false)
            builder.create()
        }
    }

    /**
     * Scoped to CheckoutActivity so this sheet and the activity share one instance; the cast
     * requires that host, and the first read happens in onCreate through observeGiftCardData.
     */
    private val giftCardViewModel: GiftCardViewModel by lazy {
        ViewModelProvider(activity as CheckoutActivity, viewModelFactory).get(GiftCardViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(bottomsheetInteractor: GiftCardBottomsheetInteractor): GiftCardBottomsheetFragment {
            // Builds the sheet and stores the interactor that later receives onPlaceOrderRequested
            // and onGiftCardFlowFinished.
            return GiftCardBottomsheetFragment().apply {
                this.interactor = bottomsheetInteractor
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before onCreateDialog builds the dialog, so the theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.authBottomsheetDialogTheme)
        // Observed with the fragment itself as lifecycle owner, so results are delivered while the
        // fragment is started, even on the first show.
        observeGiftCardData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGiftCardBottomsheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Forces the sheet to fully expanded each time it appears, rather than opening at the
        // behavior's collapsed height.
        bottomSheetDialog.setOnShowListener {
            expandBottomSheet(it)
        }
        // A tap outside does not close the sheet; only the close icon, the action buttons or a
        // result-driven dismiss() do.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26 (O), so the navigation bar
        // styling is applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val window: Window? = dialog?.window
            if (window != null) {
                window.findViewById<View>(R.id.container)?.fitsSystemWindows = false
                val decorView = window.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First time show the apply gift card view, later we will either show the added gift card view
        // or the apply another gift card view in the updateGiftCardUi.
        setupApplyGiftCardView()
        // The entry form is shown together with the title view on first display; later showings
        // are driven from updateGiftCardUi.
        setupAddGiftCardForm()
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // The binding is dropped before super so nothing reaches the destroyed view tree.
        binding = null
        super.onDestroyView()
        clearViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logger.d("Giftcardbottomsheet inside onDismiss")
        // Runs on every dismissal path, including the place-order and pay-another-way buttons,
        // after each of their own interactor calls.
        giftCardViewModel.resetResult()
        interactor?.onGiftCardFlowFinished()
        super.onDismiss(dialog)
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // design_bottom_sheet is the Material library's frame that carries the
        // BottomSheetBehavior.
        val layout = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        layout?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupAppliedGiftCards() {
        binding?.giftCardApplied?.let { appliedGiftCardsView ->
            if (GiftCardViewModel.hasUsedGiftCards()) {
                // The existing adapter is reused when one is attached, so later calls only submit
                // the new list; this fragment is the listener that receives row remove requests.
                val adapter = (appliedGiftCardsView.appliedGiftCardsList.adapter as? AppliedGiftCardsAdapter) ?: AppliedGiftCardsAdapter(
                    GiftCardViewType.WITH_TITLE,
                    sharedPreferencesManager,
                    this
                )
                appliedGiftCardsView.appliedGiftCardsList.adapter = adapter
                adapter.submitList(GiftCardViewModel.usedGiftCards())
                appliedGiftCardsView.appliedGiftCardsList.visibility = View.VISIBLE
            } else {
                // If no gift cards are applied then close the bottom sheet
                dismiss()
                appliedGiftCardsView.appliedGiftCardsList.visibility = View.GONE
            }

        }
    }

    /**
     * Called from an adapter row and opens the confirmation before anything is removed.
     */
    override fun onGiftCardRemoveRequested(data: GiftCardData) {
        showRemoveGiftCardDialog(data)
    }

    /**
     * Called after a successful apply: it empties both fields and hides the form; field errors are
     * reset only when setupAddGiftCardForm shows the form again.
     */
    private fun clearAddGiftCardForm() {
        binding?.addGiftCardDetails?.let {
            it.etxtGiftCardNumber.setText("")
            it.etxtGiftCardPin.setText("")
            it.root.visibility = View.GONE
        }
    }

    /**
     * Shows the form with errors cleared. The number is sent with digits only, so "1234 5678-90"
     * becomes "1234567890"; the PIN is only trimmed. The keyboard is hidden before the request.
     */
    private fun setupAddGiftCardForm() {
        binding?.addGiftCardDetails?.let { addGiftCard ->
            addGiftCard.root.visibility = View.VISIBLE
            addGiftCard.giftCardNumberLayout.error = null
            addGiftCard.giftCardPinLayout.error = null
            addGiftCard.giftCardNumberLayout.hint = getLocalizedString("giftCardNumberHint", R.string.gift_card_number_hint)
            addGiftCard.giftCardPinLayout.hint = getLocalizedString("giftCardPinHint", R.string.gift_card_pin)
            addGiftCard.redeemText.text = getLocalizedString("claimedTitle", R.string.redeem)

            addGiftCard.etxtGiftCardNumber.addTextChangedListener(GiftCardBottomsheetFragmentClosure(addGiftCard))
            addGiftCard.etxtGiftCardPin.addTextChangedListener(GiftCardBottomsheetFragmentClosure2(addGiftCard))
            addGiftCard.redeemText.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    context?.let { ctx -> hideKeyboard(ctx, v) }
                    giftCardViewModel.applyGiftCard(addGiftCard.etxtGiftCardNumber.text.filter { it.isDigit() }.toString(), addGiftCard.etxtGiftCardPin.text.toString().trim())
                }
            })
        }
    }

    private fun setupApplyGiftCardView() {
        binding?.let {
            it.giftCardTitle.text = getLocalizedString("applyGiftCard", R.string.apply_gift_card)
            // The close icon goes through dismiss(), so onDismiss still resets the result and
            // informs the interactor.
            it.giftCardDescription.text = getLocalizedString("applyGiftCardSubtitle", R.string.max_5_gift_cards)

            it.closeImage.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    dismiss()
                }
            })
        }
    }

    /**
     * Rebuilds the applied-card view after each successful result, or dismisses the sheet when
     * hasUsedGiftCards() is false; the redeemed value and number shown come from the first entry
     * in usedGiftCards().
     */
    private fun updateGiftCardUi() {
        if (!GiftCardViewModel.hasUsedGiftCards()) {
            // If no gift cards have been found then dismiss this bottom sheet.
            dismiss()
            return
        }
        setupAppliedGiftCards()

        binding?.giftCardApplied?.let { giftCardApplied ->
            giftCardApplied.giftCardAppliedSuccessText.text = getLocalizedString("giftCardAppliedSuccessfully", R.string.gift_card_applied_successfully)

            val giftCard = GiftCardViewModel.usedGiftCards().first()
            // A null amount is formatted as 0.
            giftCardApplied.giftCardBalanceMsgText.text = sharedPreferencesManager.getLocalizedStringWithArgs(
                "redeemedValue",
                R.string.redeemed_value,
                Pair("amount", IxdaRoUtility.formatPricePaise(giftCard.amount ?: 0))
            )

            giftCardApplied.giftCardNumberValueText.text = sharedPreferencesManager.getLocalizedStringWithArgs(
                "giftCardNumberValue",
                R.string.gift_card_number_value,
                Pair("number", giftCard.getFormattedGiftCardNumber() ?: "")
            )

            // The maximum-cards warning appears only while money is still owed; when the total is
            // covered the limit no longer matters.
            if (GiftCardViewModel.isMaxCardsUsed() && giftCardViewModel.remainingAmount > 0) {
                giftCardApplied.giftCardMaximumLimitMsgText.text = getLocalizedString("maxGiftCardWarning", R.string.max_5_gift_cards_bottomsheet)
                giftCardApplied.giftCardMaximumLimitMsgText.visibility = View.VISIBLE
            } else {
                giftCardApplied.giftCardMaximumLimitMsgText.visibility = View.GONE
            }

            giftCardApplied.primaryButtonText.text = if (giftCardViewModel.remainingAmount > 0) {
                getLocalizedString("applyMoreGiftCard", R.string.apply_more_gift_card)
            } else {
                getLocalizedString("placeOrder", R.string.place_order)
            }

            giftCardApplied.primaryButtonText.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    // Three outcomes. If remainingAmount is above 0 and under the card limit, the
                    // form is shown again. If it is exactly 0, the order is requested and the
                    // sheet closed. If it is above 0 with the limit reached, the click does
                    // nothing even though the label reads apply more.
                    if (giftCardViewModel.remainingAmount > 0 && !GiftCardViewModel.isMaxCardsUsed()) {
                        binding?.giftCardApplied?.root?.visibility = View.GONE
                        setupAddGiftCardForm()
                    } else if (giftCardViewModel.remainingAmount == 0) {
                        interactor?.onPlaceOrderRequested()
                        dismiss()
                    }
                }
            })

            // When money is still owed, the other-payment option is offered; the balance line is
            // hidden unless the last card was only partly applied, and in that case it keeps
            // whatever text it already has.
            if (giftCardViewModel.remainingAmount > 0) {
                setupPayWithOtherMode()
                if (!giftCardViewModel.isLastCardPartiallyApplied()) {
                    giftCardApplied.giftCardBalanceText.visibility = View.GONE
                }
            } else {
                // Nothing is left to pay: show the gift card balance, if any, and hide the other payment mode
                if (giftCardViewModel.isLastCardPartiallyApplied()) {
                    giftCardApplied.giftCardBalanceText.text = sharedPreferencesManager.getLocalizedStringWithArgs(
                        "giftCardBalance",
                        R.string.gift_card_balance,
                        Pair("amount", IxdaRoUtility.formatPricePaise(giftCardViewModel.lastCardRemaining()))
                    )
                    giftCardApplied.giftCardBalanceText.visibility = View.VISIBLE
                } else {
                    giftCardApplied.giftCardBalanceText.visibility = View.GONE
                }
                giftCardApplied.secondaryButtonGroup.visibility = View.GONE
            }
        }
        // The applied view is made visible only after all of its fields are filled.
        binding?.giftCardApplied?.root?.visibility = View.VISIBLE
    }

    private fun observeGiftCardData() {
        giftCardViewModel.result.observe(this) { result ->
            handleGiftCardResult(result)
        }
    }

    /**
     * SUCCESS with null data only hides the progress bar. For ERROR, a non-blank message in the
     * data is shown on the field(s) named by errorType and then returns, so no snackbar appears;
     * with an unrecognised errorType nothing is shown. Only when that message is blank is
     * result.message sent to the snackbar.
     */
    private fun handleGiftCardResult(result: Result<GiftCardData?>) {
        when(result.status) {
            Result.Status.LOADING -> showProgressBar()
            Result.Status.SUCCESS -> {
                hideProgressBar()
                result.data?.let {
                    clearAddGiftCardForm()
                    updateGiftCardUi()
                }
            }
            Result.Status.ERROR -> {
                hideProgressBar()
                if (result.data?.message.isNullOrBlank().not()) {
                    binding?.addGiftCardDetails?.let { addGiftCardView ->
                        when (result.data?.errorType) {
                            GiftCardErrorType.CARD_NUMBER -> addGiftCardView.giftCardNumberLayout.error = result.data?.message
                            GiftCardErrorType.PIN -> addGiftCardView.giftCardPinLayout.error = result.data?.message
                            GiftCardErrorType.BOTH -> {
                                addGiftCardView.giftCardNumberLayout.error = result.data?.message
                                addGiftCardView.giftCardPinLayout.error = result.data?.message
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    return
                }

                if (result.message.isNullOrBlank().not()) {
                    result.message?.let { message ->
                        showDialogSnackbar(message)
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun setupPayWithOtherMode() {
        binding?.giftCardApplied?.let { appliedView ->
            appliedView.orText.text = getLocalizedString("or", R.string.or_first_capital)
                .lowercase(Locale.getDefault())
                .replaceFirstChar {
                    if (it.isLowerCase()) {
                        it.titlecase(Locale.getDefault())
                    } else {
                        it.toString()
                    }
                }
            appliedView.secondaryButtonText.text =
                sharedPreferencesManager.getLocalizedStringWithArgs(
                    "payAmountUsingOtherPaymentMode",
                    R.string.pay_amount_using_other_payment_mode,
                    Pair("amount", IxdaRoUtility.formatPricePaise(giftCardViewModel.remainingAmount))
                )
            // whiteTransparentView is shown whenever the maximum number of cards is in use.
            appliedView.whiteTransparentView.visibility = if (GiftCardViewModel.isMaxCardsUsed()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            appliedView.secondaryButtonText.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    // Tells the host that the flow is finished; onDismiss then sends the same call
                    // a second time.
                    interactor?.onGiftCardFlowFinished()
                    dismiss()
                }
            })

            appliedView.secondaryButtonGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Yes calls removeGiftCard, and any result the view model posts arrives through
     * handleGiftCardResult; after a success, updateGiftCardUi dismisses the sheet once no cards
     * remain.
     */
    private fun showRemoveGiftCardDialog(data: GiftCardData) {
        context?.let {
            // The window background is made transparent so only the inflated alert layout is
            // drawn.
            removeGiftCardDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            removeGiftCardDialogAlertView.apply {
                findViewById<TextView>(R.id.tvAlertTitle).text = getLocalizedString("removeGiftCardAlertTitle", R.string.remove_gift_card_alert_title)
                findViewById<TextView>(R.id.tvAlertMessage).text = getLocalizedString("removeGiftCardAlertMessage", R.string.remove_gift_card_alert_message)
                findViewById<TextView>(R.id.btnNo).text = getLocalizedString("no", R.string.no)
                findViewById<TextView>(R.id.btnYes).text = getLocalizedString("yes", R.string.yes)
                findViewById<TextView>(R.id.btnNo).setOnClickListener(object : Debounce() {
                    override fun onDebouncedClick(v: View) {
                        removeGiftCardDialog?.let { dialog -> if (dialog.isShowing) dialog.dismiss() }
                    }
                })
                findViewById<TextView>(R.id.btnYes).setOnClickListener(object : Debounce() {
                    override fun onDebouncedClick(v: View) {
                        giftCardViewModel.removeGiftCard(data)
                        removeGiftCardDialog?.let { dialog -> if (dialog.isShowing) dialog.dismiss() }
                    }
                })
            }
            removeGiftCardDialog?.show()
        }
    }

}
