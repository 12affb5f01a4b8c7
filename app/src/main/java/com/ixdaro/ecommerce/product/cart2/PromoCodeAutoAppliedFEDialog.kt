/*
 * Shows a dialog after a coupon is applied, telling the user how much they saved or what cashback
 * they got, and closes itself once a five-second progress bar fills. newInstance puts the previous
 * cart amount into the arguments. onViewCreated reads that amount back and fills the text views
 * from sharedPreferences. onStart makes the window background transparent and starts the animator.
 * onPause and onResume pause and resume it, and onDestroyView cancels it and releases the binding.
 */
package com.ixdaro.ecommerce.product.cart2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.DialogPromoCodeAutoAppliedFeBinding
import com.ixdaro.ecommerce.v2.cart.models.calculateNetPayable

class PromoCodeAutoAppliedFEDialog : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding?.let blocks do nothing
     * once the view is gone.
     */
    private var binding: DialogPromoCodeAutoAppliedFeBinding? = null
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Set in onViewCreated from the arguments; a negative value means the caller passed null.
     */
    private var previousCartAmount: Double?= null

    companion object {

        /**
         * The amount goes into the arguments Bundle, so it is still there when the framework
         * recreates the fragment.
         */
        fun newInstance(previousCartAmount: Double?): PromoCodeAutoAppliedFEDialog {
            val promoCodeAutoAppliedFEDialog = PromoCodeAutoAppliedFEDialog()
            val bundle = Bundle()
            // -1.0 marks a missing previous amount
            bundle.putDouble("previousCartAmount", previousCartAmount ?: -1.0)
            promoCodeAutoAppliedFEDialog.arguments = bundle
            return promoCodeAutoAppliedFEDialog
        }
    }

    private fun updateSavingsViews() {
        binding?.let {
            val util = IxdaRoUtility
            val cartInfo = sharedPreferences.getCartMasterResponse()
            val netPayable = cartInfo?.cartData?.calculateNetPayable(sharedPreferences) ?: 0.0
            // When no usable previous amount was passed, the previous total is rebuilt as
            // netPayable plus the user discount converted by paiseToRupees.
            val previousTotal = previousCartAmount.takeIf {
                it != null && it >= 0
            } ?: run {
                val cashBackAppliedSummary = sharedPreferences.getUserSpecificDiscount()
                netPayable + util.paiseToRupees(cashBackAppliedSummary?.userDiscount?:0)
            }
            // Example: a previous amount of 500.0 with netPayable 450.0 gives 50.0 saved, which
            // selects the first branch below.
            val amountSaved = previousTotal - netPayable
            val cashBackAppliedSummary = sharedPreferences.getUserSpecificDiscount()
            val cashback = util.paiseToRupees(cashBackAppliedSummary?.userCashback?:0)

            it.couponAppliedText.text = sharedPreferences.getLocalizedStringWithArgs(
                "couponAppliedHighlighted",
                R.string.coupon_applied_highlighted,
                "coupon" to "${sharedPreferences.getCouponCode()}"
            )

            it.tvAdditionalText.text = sharedPreferences.getLocalizedString("promoDialogAdditionalText", R.string.promo_dialog_additional_text)
            it.thanksText.text = sharedPreferences.getLocalizedString("woohooThanks", R.string.woohoo_thanks)


            // Savings take priority over cashback; if nothing was saved and cashback is not
            // positive, all three savings views are hidden.
            when {
                amountSaved > 0 -> {
                    it.tvYouSaved.isVisible = true
                    it.tvAdditionalText.isVisible = true
                    it.tvPayInsteadOf.isVisible = true
                    it.tvYouSaved.text = sharedPreferences.getLocalizedStringWithArgs("youSavedAmount", R.string.you_saved_amount, "amount" to util.formatPrice(amountSaved))
                    it.tvPayInsteadOf.text = sharedPreferences.getLocalizedStringWithArgs("payInsteadOf", R.string.pay_instead_of,
                    "payableAmount" to util.formatPrice(netPayable),
                    "amount" to util.formatPrice(previousTotal)
                    )
                }
                cashback > 0 -> {
                    it.tvYouSaved.isVisible = true
                    it.tvAdditionalText.isVisible = true
                    it.tvPayInsteadOf.isVisible = false
                    it.tvYouSaved.text = sharedPreferences.getLocalizedStringWithArgs("gotACashbackMsg", R.string.got_a_cashback_msg, "amount" to util.formatPrice(cashback))
                }
                else -> {
                    it.tvYouSaved.isVisible = false
                    it.tvAdditionalText.isVisible = false
                    it.tvPayInsteadOf.isVisible = false
                }
            }
        }
    }

    private fun startProgressAnimation() {
        // onStart runs again whenever the dialog returns to the foreground; this stops a second
        // animator from replacing one that is still running or paused.
        if (progressAnimator?.isStarted == true) {
            return;
        }

        binding?.let {
            it.progressBar?.let {
                // With a single value, the animation runs from the bar's current progress up to
                // 100 over 5000 ms.
                progressAnimator = ObjectAnimator.ofInt(it, "progress", 100).apply {
                    duration = 5000
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}
                        // Uses the state-loss variant, so dismissing still works if the animation
                        // ends after the state has been saved.
                        override fun onAnimationEnd(animator: Animator) = dismissAllowingStateLoss()
                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}

                    })
                    start()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPromoCodeAutoAppliedFeBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Commits the add itself and logs any exception instead of letting it crash the caller; in
        // that case the dialog is simply not shown.
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animator so it does not keep driving a progress bar whose view has been
        // destroyed.
        progressAnimator?.cancel()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the remaining time, so the five-second countdown does not advance while
        // the dialog is in the background.
        progressAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        progressAnimator?.resume()
    }

    /**
     * Transparent Background For Dialog
     */
    override fun onStart() {
        super.onStart()
        // The window is null when no dialog has been created, and the safe calls then skip the
        // background change.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        startProgressAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The amount has to be read before updateSavingsViews, which decides between the stored
        // amount and the fallback calculation.
        arguments?.let { previousCartAmount = it.getDouble("previousCartAmount") }
        updateSavingsViews()
    }
}
