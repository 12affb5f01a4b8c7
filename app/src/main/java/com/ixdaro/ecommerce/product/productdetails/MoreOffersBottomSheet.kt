/*
 * Shows a bottom sheet that lists a product's coupon offers. newInstance puts the coupon list and
 * product into the arguments bundle, and onCreate reads them back. Once the view exists,
 * setupViews hands the coupons and product to a RecyclerView adapter. When the dialog is shown,
 * its sheet is forced fully open. The close image dismisses the sheet, and the binding is released
 * when the view is destroyed.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.databinding.FragmentMoreOffersBinding
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.product.models.Product

class MoreOffersBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Must be assigned by readArguments before setupViews reads it; it is set only when arguments
     * exist, which newInstance always provides.
     */
    private lateinit var couponList: ArrayList<Coupon>
    private var product: Product? = null
    private var binding: FragmentMoreOffersBinding? = null
    /**
     * Emptied by clearViews each time the view is destroyed.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog builds the dialog that uses
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        readArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container can only be found once the dialog is showing, so expansion waits for
        // the show event.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMoreOffersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding views after they are destroyed.
        binding = null
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun readArguments() {
        arguments?.let {
            // Unchecked cast: the bundle holds whatever list newInstance stored under OFFER_KEY.
            couponList = it.getSerializable(OFFER_KEY) as ArrayList<Coupon>
            product = it.getParcelable(PRODUCT_KEY)
        }
    }

    private fun setupViews() {
        // Runs only while the binding is set; with 3 coupons the adapter receives indices 1 and 2,
        // and with 1 coupon it receives an empty list.
        binding?.let {
            it.moreOffersTitle.text = getLocalizedString("moreOffers",R.string.more_offers)
            it.closeImage.setOnClickListener { onCloseClicked(this) }
            it.offersList.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
            // The first coupon is left out of this list
            it.offersList.adapter = DynamicOfferCouponsAdapter(couponList.subList(1, couponList.size),product,sharedPreferencesManager)
        }
    }

    private fun onCloseClicked(fragment: MoreOffersBottomSheet) {
        // Dismisses even if the host state has already been saved, rather than throwing.
        fragment.dismissAllowingStateLoss()
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        (dialogInterface as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    companion object {
        private const val OFFER_KEY = "coupon_list"
        private const val PRODUCT_KEY = "product"
        /**
         * Builds the fragment with its inputs in arguments so they survive the fragment being
         * recreated.
         */
        fun newInstance(couponList : ArrayList<Coupon>, product : Product) =
            MoreOffersBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(OFFER_KEY,couponList)
                    putParcelable(PRODUCT_KEY,product)
                }
            }
    }
}
