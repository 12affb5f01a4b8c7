/*
 * Builds the sort sheet in code: a title, then a radio group of the options from sortOptions. The
 * option whose order name matches the one stored in the arguments is checked. Tapping an option
 * reports it to the SortInterface given to show and dismisses the sheet. That listener is held in
 * a field, not in the arguments.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdaro.ecommerce.R

/**
 * Lists the sort orders, the current one checked; picking one tells the SortInterface and closes
 * the sheet. Relevance is offered only on search listings (productSearch).
 */
class SortBottomSheetFragment : BottomSheetDialogFragment() {

    interface SortInterface {
        fun onSortSelected(sortModel: SortModel)
    }

    private var sortInterface: SortInterface? = null

    internal fun sortOptions(): List<SortModel> {
        val options = mutableListOf<SortModel>()
        // The order is fixed: Relevance first when productSearch is true, then price low to high,
        // then high to low. Every option is built with isApplied true, so the model reported on a
        // pick always carries true.
        if (requireArguments().getBoolean(KEY_PRODUCT_SEARCH)) {
            options.add(SortModel(getString(R.string.relevance), SortOrder.RELEVANCE, true))
        }
        options.add(SortModel(getString(R.string.price_low_high), SortOrder.ASCENDING, true))
        options.add(SortModel(getString(R.string.price_high_low), SortOrder.DESCENDING, true))
        return options
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Holds the enum name of the current order, or null when none was given, in which case no
        // button is checked. A current DESCENDING is stored as "DESCENDING" and checks the
        // high-to-low button.
        val current = requireArguments().getString(KEY_CURRENT_SORT)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { text = getString(R.string.sort) })
        val group = RadioGroup(context)
        sortOptions().forEach { option ->
            group.addView(RadioButton(context).apply {
                // Each button needs its own id for the RadioGroup to keep a single button checked.
                id = View.generateViewId()
                text = option.name
                isChecked = current == option.sortOrder.name
                // A click listener rather than a check listener, so tapping the option that is
                // already checked still reports it and closes the sheet. With no sortInterface,
                // the sheet only closes.
                setOnClickListener {
                    sortInterface?.onSortSelected(option)
                    dismissAllowingStateLoss()
                }
            })
        }
        root.addView(group)
        return root
    }

    companion object {
        private const val TAG = "SortBottomSheetFragment"
        private const val KEY_ONLY_PLP = "sort.onlyPlp"
        private const val KEY_CURRENT_SORT = "sort.currentSortModel"
        private const val KEY_PRODUCT_SEARCH = "sort.productSearch"

        fun show(
            fragmentManager: FragmentManager,
            sortInterface: SortInterface,
            onlyPlp: Boolean = false,
            currentSortModel: SortModel? = null,
            productSearch: Boolean = false
        ) {
            SortBottomSheetFragment().apply {
                this.sortInterface = sortInterface
                arguments = Bundle().apply {
                    putBoolean(KEY_ONLY_PLP, onlyPlp)
                    // Only the order's name is stored, not the whole SortModel.
                    putString(KEY_CURRENT_SORT, currentSortModel?.sortOrder?.name)
                    putBoolean(KEY_PRODUCT_SEARCH, productSearch)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
