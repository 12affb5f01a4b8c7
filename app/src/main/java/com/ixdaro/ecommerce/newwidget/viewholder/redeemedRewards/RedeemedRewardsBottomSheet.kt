/*
 * Shows a redeemed coupon in a bottom sheet dialog. newInstance packs the coupon, brand logo and
 * same-brand flag into the fragment arguments, and onViewCreated reads them back before binding
 * the logo, message, code and confirm button. Tapping the code copies it, and for the same brand
 * also records it as the applied coupon. The dialog's show and dismiss listeners drive the sheet's
 * behaviour state, and onBottomSheetHeight pins the sheet to a fixed, non-draggable height.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.showOrHide
import com.ixdaro.ecommerce.databinding.FragmentRedeemedRewardsBottomsheetBinding
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.BottomSheetHeightListener
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import javax.inject.Inject

class RedeemedRewardsBottomSheet: BaseBottomSheetDialogFragment(), BottomSheetHeightListener {

    /**
     * Exists only between onCreateView and onDestroyView, so every later use goes through a null
     * check.
     */
    private var binding: FragmentRedeemedRewardsBottomsheetBinding? = null
    private var brandLogo: String? = null
    private var isSameBrand = false
    private var coupon: Coupon? = null
    /**
     * Set only by onBottomSheetHeight, as height plus padding.
     */
    private var sheetHeight: Int? = null
    /**
     * Held as a plain field rather than in the arguments Bundle, so only the instance built by
     * newInstance has it; it is invoked after the sheet is dismissed.
     */
    private var onClick: (() -> Unit)? = null

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    companion object {
        fun newInstance(
            coupon: Coupon,
            brandLogo: String,
            isSameBrand: Boolean,
            onClick: () -> Unit
        ) = RedeemedRewardsBottomSheet().apply {
            // These keys must match the ones readArguments reads back.
            arguments = Bundle().also {
                it.putString("brandLogo", brandLogo)
                it.putBoolean("isSameBrand", isSameBrand)
                it.putSerializable("coupon", coupon)
            }
            this@apply.onClick = onClick
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before setUpView uses imageLoader in onViewCreated.
        App.appComponent.inject(this)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // On show the sheet is set to collapsed with an automatic peek height, and on dismiss it
        // is set to hidden.
        dialog.setOnShowListener {
            expandSheet(it)
        }

        dialog.setOnDismissListener {
            hideSheet(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRedeemedRewardsBottomsheetBinding.inflate(inflater, container,  false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setUpView, which binds nothing while coupon is null.
        readArguments()

        setUpView()
    }

    private fun readArguments() {
        arguments?.let {
            // A missing or non-Coupon value makes the cast throw; it is caught, coupon stays null,
            // and the sheet is left unbound.
            coupon = try {
                it.getSerializable("coupon") as Coupon
            } catch (e: Exception){
                null
            }
            brandLogo = it.getString("brandLogo")
            isSameBrand = it.getBoolean("isSameBrand", false)
        }
    }

    private fun setUpView() {
        coupon?.let { couponData ->
            binding?.let { binding ->
                imageLoader.loadImageCenterCrop(
                    brandLogo ?: "",
                    binding.ivCouponImage
                )

                // A blank message such as "  " hides the view; otherwise its text is set when it
                // becomes visible.
                binding.tvCouponMessage.showOrHide(!couponData.message.isNullOrBlank(),
                    doOnVisible = {
                        binding.tvCouponMessage.text = couponData.message
                    }
                )
                // The code label follows the code view: it is shown with the code and gone when
                // the code is null or blank.
                binding.tvCouponCode.showOrHide(!couponData.couponCode.isNullOrBlank(),
                    doOnVisible = {
                        binding.tvCouponCode.text = couponData.couponCode
                        binding.tvCouponCode.setOnClickListener { view ->
                            val code = couponData.couponCode ?: ""
                            // Only for the same brand is the code also stored as applied; for
                            // other brands the tap just copies it.
                            if (isSameBrand) {
                                App.setAppliedCoupon(code)
                                sharedPreferencesManager.setAppPreference(code)
                            }
                            ShareUtil.copyText(view.context, code)
                        }
                        binding.tvCouponCodeLabel.text =
                            getLocalizedString(
                                "couponCodeLabel",
                                R.string.coupon_code_label
                            )
                        binding.tvCouponCodeLabel.visibility = View.VISIBLE
                    },
                    doOnGone = {
                        binding.tvCouponCodeLabel.visibility = View.GONE
                    }
                )

                binding.btnConfirm.apply {
                    text = getLocalizedString(
                        "orderNow",
                        R.string.redeemed_reward_order_now
                    )
                    // The sheet is dismissed first, then the caller's callback runs.
                    setOnClickListener {
                        dismiss()
                        onClick?.invoke()
                    }
                }
            }
        }
    }

    private fun expandSheet(dialog: DialogInterface?) {
        val sheetDialog = dialog as? BottomSheetDialog
        val sheetInternal =
            sheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behaviour = BottomSheetBehavior.from(sheetInternal)
        // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the behaviour works out the peek height
        // itself.
        behaviour.peekHeight = -1
        behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Runs from the dismiss listener and moves the sheet's behaviour to STATE_HIDDEN.
     */
    private fun hideSheet(dialog: DialogInterface?) {
        val sheetDialog = dialog as? BottomSheetDialog
        val sheetInternal =
            sheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behaviour = BottomSheetBehavior.from(sheetInternal)
        behaviour.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * With height 600 and padding 40, the peek height, the view's minimum height and the root
     * layout's minimum height all become 640. The sheet is then expanded and can no longer be
     * dragged.
     */
    override fun onBottomSheetHeight(height: Int, padding: Int) {
        // Looks up the same design_bottom_sheet container used by expandSheet and hideSheet.
        val sheetInternal = dialog?.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup
        val behaviour = BottomSheetBehavior.from(sheetInternal)
        sheetHeight = height + padding
        behaviour.peekHeight = sheetHeight!!
        view?.minimumHeight = sheetHeight!!
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.isDraggable = false
        binding?.rootLayout?.minHeight = sheetHeight!!
    }

}
