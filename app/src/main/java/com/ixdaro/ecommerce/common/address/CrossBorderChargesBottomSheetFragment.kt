/*
 * Shows a bottom sheet that compares a shopping bag total before and after a change in
 * cross-border charges, and lets the user proceed. newInstance packs four amounts into the
 * fragment arguments. onViewCreated turns them into view model state, computing the charge
 * difference and the new total, and only then asks the view model to load labels and format
 * amounts. When the dialog shows, the sheet opens fully expanded and is usually locked against
 * dragging or hiding. The proceed button dismisses the sheet and then notifies the interactor, if
 * one was attached.
 */
package com.ixdaro.ecommerce.common.address

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseBottomSheetFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentCrossBorderChargesBottomSheetBinding

class CrossBorderChargesBottomSheetFragment : BaseBottomSheetFragmentViewModel() {

    companion object {
        /**
         * The argument keys written here must match the ones readArguments reads back.
         */
        fun newInstance(
            oldShoppingBagAmount: Double,
            shoppingBagAmount: Double,
            oldCharges: Double,
            charges: Double
        ) = CrossBorderChargesBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putDouble(
                    "old_shopping_bag_amount",
                    oldShoppingBagAmount
                )
                putDouble("shopping_bag_amount", shoppingBagAmount)
                putDouble(
                    "old_cross_border_charge",
                    oldCharges
                )
                putDouble("cross_border_charge", charges)
            }
        }
    }

    /**
     * Cleared by clearViews when the view is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CrossBorderChargesViewModel::class.java]
    }

    lateinit var binding: FragmentCrossBorderChargesBottomSheetBinding

    lateinit var interactor: CrossBorderChargesBottomSheetInteractor

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * setStyle runs here because the theme must be set before onCreateDialog builds the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * The cast holds only while the theme yields a BottomSheetDialog. Sheet setup waits for the
     * show listener, because the design_bottom_sheet view is looked up on the shown dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                setupSheet(it)
            }
        } as BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCrossBorderChargesBottomSheetBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@CrossBorderChargesBottomSheetFragment.viewModel)
        }
        return binding.root
    }

    /**
     * readArguments must run before refreshLabels, so that formatAmounts sees the computed
     * difference and total.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDismissEvent()
        bindClickListeners()
        readArguments()
        refreshLabels()
    }

    private fun observeDismissEvent() {
        viewModel.getDismissEvent().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                dismissSheet()
            }
        })
    }

    /**
     * With old bag 100, bag 120, old charge 10 and charge 15, the bag becomes 130, the charge
     * becomes 5 and the total is 135, not revised. With old charge 10 and charge 4, the bag
     * becomes old bag plus 10, so 110, and the charge becomes -6, giving a total of 104, revised.
     * With equal charges, the charge becomes 0, the total equals the bag amount, and setRevised is
     * not called.
     */
    private fun readArguments() {
        requireArguments().apply {
            viewModel.apply {
                oldShoppingBagAmount = getDouble("old_shopping_bag_amount")
                shoppingBagAmount = getDouble("shopping_bag_amount")
                oldCrossBorderCharge = getDouble("old_cross_border_charge")
                crossBorderCharge = getDouble("cross_border_charge")
                if (crossBorderCharge < oldCrossBorderCharge) {
                    shoppingBagAmount = oldShoppingBagAmount + oldCrossBorderCharge
                    setRevised(true)
                } else if (crossBorderCharge > oldCrossBorderCharge) {
                    shoppingBagAmount = shoppingBagAmount + oldCrossBorderCharge
                    setRevised(false)
                }
                crossBorderCharge = crossBorderCharge - oldCrossBorderCharge
                setTotal(shoppingBagAmount + crossBorderCharge)
            }
        }
    }

    private fun refreshLabels() {
        viewModel.apply {
            loadLabels()
            formatAmounts()
        }
    }

    private fun setupSheet(dialog: DialogInterface) {
        val d = dialog as BottomSheetDialog
        val bottomSheet =
            d.findViewById<FrameLayout>(com.ixdaro.ecommerce.R.id.design_bottom_sheet)
        // The !! throws if the dialog has no design_bottom_sheet view.
        val behaviour = BottomSheetBehavior.from(bottomSheet!!).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        // With no arguments, or with hide_add_to_bag set, the sheet stays expanded but keeps its
        // default hide and drag behaviour. newInstance never sets that key, so getBoolean returns
        // false for sheets built through it.
        val args = arguments ?: return
        if (args.getBoolean("hide_add_to_bag")) return
        behaviour.isHideable = false
        behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            @SuppressLint("ClickableViewAccessibility")
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // From the first slide on, the sheet consumes every touch event on itself.
                bottomSheet.setOnTouchListener { _: View?, _: MotionEvent? -> true }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Any drag is snapped straight back to expanded, so the user can only close
                    // the sheet with the button.
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    private fun bindClickListeners() {
        with(binding) {
            // The sheet is dismissed before the callback runs. The isInitialized check avoids an
            // UninitializedPropertyAccessException when no interactor was attached.
            actionButton.setOnClickListener {
                dismissAllowingStateLoss()
                if (::interactor.isInitialized) {
                    interactor.onProceedClicked()
                }
            }
        }
    }

    private fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    /**
     * Call this before the user taps proceed; otherwise the tap only dismisses the sheet.
     */
    fun attachInteractor(sheetInteractor: CrossBorderChargesBottomSheetInteractor) {
        interactor = sheetInteractor
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
