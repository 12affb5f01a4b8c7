/*
 * Shows a bottom sheet where the user types a partnership coupon code and applies it through
 * PartnershipCouponBottomSheetViewModel. Callers open it with showDialog, which passes an id
 * string as an argument and keeps a callback in memory. Each edit stores the typed value in the
 * view model and sets the add button to trigger validation. Two view model flows drive the result:
 * messageFlow shows or hides a warning, and couponFlow saves the code, hands the list to the
 * callback and closes the sheet. Analytics record the page view, success, failure and closing, and
 * the initialLoad flag stops a close from being tracked twice.
 */
package com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseBottomSheetViewModelDialogFragment
import com.ixdaro.ecommerce.common.analytics.adobe.PartnershipCouponAdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.hideKeyboard
import com.ixdaro.ecommerce.databinding.FragmentPartnershipCouponBottomSheetBinding
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PartnershipCouponBottomSheetFragment :
    BaseBottomSheetViewModelDialogFragment() {
    /**
     * Built lazily from the injected viewModelFactory on first access, which is
     * readProductIdsArgument in onCreate.
     */
    private val partnershipCouponBottomSheetViewModel: PartnershipCouponBottomSheetViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PartnershipCouponBottomSheetViewModel::class.java)
    }
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through binding?.
     */
    var binding: FragmentPartnershipCouponBottomSheetBinding? = null
        private set
    /**
     * Set only by showDialog and not kept in the arguments, so it is null after the framework
     * recreates the fragment; it is called with ?.
     */
    private var listener: PartnershipCouponInterface? = null

    companion object {
        @JvmStatic
        fun showDialog(
            supportFragmentManager: FragmentManager,
            productIds: String,
            partnershipCouponInterface: PartnershipCouponInterface
        ) {
            // The id string travels in the arguments bundle under the key productIds, while the
            // callback is assigned straight to the instance before show adds it with the class
            // name as tag.
            val fragment = PartnershipCouponBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString("productIds", productIds)
            fragment.arguments = bundle
            fragment.listener = partnershipCouponInterface
            fragment.show(supportFragmentManager, PartnershipCouponBottomSheetFragment::class.java.name)
        }
    }

    private fun hideKeyboardAndDismiss() {
        // view!! cannot throw here because view was checked just above; the keyboard is hidden
        // before the dialog is dismissed.
        if (context != null && view != null) {
            context?.let { hideKeyboard(it, view!!) }
        }
        dialog?.dismiss()
    }
    private fun trackCouponResult(couponResult: PartnershipCouponAdobeAnalytics.CouponResult) {
        // Maps the host fragment to a screen label: ProductDetailsFragment gives product, and any
        // other host gives an empty string.
        val screenOpened = when (parentFragment) {
            is CollectionDetailsFragment -> "collection"
            is ProductDetailsFragment -> "product"
            else -> ""
        }
        PartnershipCouponAdobeAnalytics.trackCouponResult(screenOpened, couponResult)
    }

    private fun trackPageView() {
        // Same mapping as trackCouponResult, except that a product host is labelled product
        // description page here.
        val screenOpened = when (parentFragment) {
            is CollectionDetailsFragment -> "collection"
            is ProductDetailsFragment -> "product description page"
            else -> ""
        }
        PartnershipCouponAdobeAnalytics.trackAddCouponPage(screenOpened)
    }

    private fun readProductIdsArgument() {
        val arguments = arguments
        if (arguments != null) {
            // The productIds argument goes into the view model's couponCode; the typed text later
            // goes into productId.
            partnershipCouponBottomSheetViewModel.couponCode = arguments.getString("productIds")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because readProductIdsArgument below creates the lazy view
        // model with viewModelFactory.
        App.appComponent.inject(this)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PartnerShipBottomSheetDialogTheme)
        readProductIdsArgument()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_partnership_coupon_bottom_sheet, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone; the flow collectors stop with the view
        // lifecycle as well.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logger.d("Partnership Dismissed ${partnershipCouponBottomSheetViewModel.initialLoad}")
       // initialLoad is still true only when the sheet closes by some other path than the close
       // icon or a successful coupon, so only those dismissals are tracked here.
       if(partnershipCouponBottomSheetViewModel.initialLoad){
           trackCouponResult(PartnershipCouponAdobeAnalytics.CouponResult.POPUP_CLOSED)
       }
        super.onDismiss(dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up and both observers started before the page view is tracked; all of
        // these steps rely on binding, which exists from onCreateView.
        setupMLString()
        setupErrorFlowObserver()
        setupCouponCodeListener()
        setupProductFlowObserver()
        trackPageView()
    }


    private fun setupMLString() {
        binding?.run {
            // Hands progressView to the base class's progressBar.
            this@PartnershipCouponBottomSheetFragment.progressBar = progressView
            title.text = getLocalizedString("enterCouponCode", R.string.enter_coupon_code)
            // Half opacity marks the button as inactive to match the empty field; onTextChanged
            // raises it to 1.0 once text is present.
            btnAddCoupon.alpha = 0.5f
            btnAddCoupon.text = getLocalizedString("addCoupon", R.string.add_coupon)
            ivClose.setDebouncedClickListener {
                // Clearing initialLoad first keeps onDismiss from tracking a second POPUP_CLOSED
                // for this same close.
                partnershipCouponBottomSheetViewModel.initialLoad = false
                hideKeyboardAndDismiss()
                trackCouponResult(PartnershipCouponAdobeAnalytics.CouponResult.POPUP_CLOSED)
            }
        }
    }

    private fun setupCouponCodeListener() {
        binding?.run {
            etxtPromoCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    // Any edit hides the previous error before the new value is stored.
                    ivInvalidIcon.visibility = View.INVISIBLE
                    tvWarning.visibility = View.INVISIBLE
                    // Each change overwrites productId with the whole field text, so typing AB
                    // stores A and then AB.
                    partnershipCouponBottomSheetViewModel.productId = text.toString()
                    when {
                        partnershipCouponBottomSheetViewModel.productId.isNullOrEmpty() -> {
                            btnAddCoupon.alpha = 0.5f
                            // Nothing to apply while the field is empty
                            btnAddCoupon.setDebouncedClickListener {
                            }
                        }
                        else -> {
                            btnAddCoupon.alpha = 1.0f
                            // This handler is set again on every edit and reads productId when
                            // clicked, so validation uses the latest text.
                            btnAddCoupon.setDebouncedClickListener {
                                ivInvalidIcon.visibility = View.INVISIBLE
                                tvWarning.visibility = View.INVISIBLE
                                partnershipCouponBottomSheetViewModel.validatePartnershipCoupon()
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

        }
    }

    private fun setupErrorFlowObserver() {
        // Null values are ignored; a non-empty message shows the icon and warning, and an empty
        // one hides both and clears the text.
        partnershipCouponBottomSheetViewModel.messageFlow.onEach {
            if (it != null) {
                binding?.run {
                    when {
                        it.isNotEmpty() -> {
                            ivInvalidIcon.visibility = View.VISIBLE
                            tvWarning.run {
                                text = it
                                visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            ivInvalidIcon.visibility = View.INVISIBLE
                            tvWarning.run {
                                text = context.resources.getString(R.string.empty)
                                visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                // Any non-null message, empty or not, is tracked as FAILURE.
                trackCouponResult(PartnershipCouponAdobeAnalytics.CouponResult.FAILURE)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupProductFlowObserver() {
        partnershipCouponBottomSheetViewModel.couponFlow.onEach {
            // A non-null coupon list means the code was accepted, so the typed value is saved to
            // shared preferences before the callback receives the list.
            if (it != null) {
                sharedPreferencesManager.setPartnershipCouponCode(partnershipCouponBottomSheetViewModel.productId)
                listener?.onCouponListLoaded(it)
                trackCouponResult(PartnershipCouponAdobeAnalytics.CouponResult.SUCCESS)
                // Cleared before dismissing so that onDismiss does not also report POPUP_CLOSED
                // after a success.
                partnershipCouponBottomSheetViewModel.initialLoad = false
                hideKeyboardAndDismiss()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }


    /**
     * Exposes the coupon view model to the base class under the BaseViewModel type.
     */
    override val viewModel: BaseViewModel
        get() = partnershipCouponBottomSheetViewModel
}
