/*
 * Shows a bottom sheet that lists bank offers. The offers are handed in through newInstance before
 * the sheet is shown and are read in onViewCreated. There, a non-empty list is submitted to an
 * AvailableBankOffersAdapter on rvAvailableOffers, and the close icon dismisses the sheet through
 * a debounced click listener.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentAllBankOffersBottomSheetBinding
import com.ixdaro.ecommerce.v2.cart.models.BankOfferItem

class AllBankOffersBottomSheet : BaseBottomSheetDialogFragment(){

    private var binding: FragmentAllBankOffersBottomSheetBinding? = null
    private var bankOffers : MutableList<BankOfferItem>? = null

    // Cache of looked-up views, cleared when the view is destroyed
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here in onCreate, before the dialog is built, for the custom
        // bottom-sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate<FragmentAllBankOffersBottomSheetBinding>(inflater,R.layout.fragment_all_bank_offers_bottom_sheet,container,false)
        return binding?.root
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            txtAvailableOffersTitle.text = IxdaRoUtility.formatText(getLocalizedString("availableOffers",R.string.available_offers))
            imgClose.setOnClickListener(object : Debounce(){
                override fun onDebouncedClick(v: View) {
                    dismiss()
                }

            })
            // The qualified this reaches the fragment's list from inside the binding's apply
            // block; a null or empty list leaves the recycler view with no adapter.
            this@AllBankOffersBottomSheet.bankOffers?.also { if (it.isNotEmpty()) populateOffers(it) }
        }
    }

    /**
     * Builds a new adapter on each call and hands it the list through submitList before attaching
     * it to the recycler view.
     */
    private fun populateOffers(it: MutableList<BankOfferItem>) {
        val adapter = AvailableBankOffersAdapter()
        adapter.submitList(it)
        binding?.rvAvailableOffers?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties viewCache so cached views are not held after the view hierarchy is gone.
        clearViews()
    }
    companion object {
        @JvmStatic
        fun newInstance(bankOffers: MutableList<BankOfferItem>?): AllBankOffersBottomSheet {
            val bottomSheet = AllBankOffersBottomSheet()
            bottomSheet.bankOffers = bankOffers
            return bottomSheet
        }
    }


}
