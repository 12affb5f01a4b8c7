/*
 * Turns the price ranges JSON in its arguments into check boxes, checks those whose bounds match
 * price filters already stored in the shared filter view model, and writes all checked ranges back
 * on every change. Gson and the view model factory are both injected in onCreate, before
 * onCreateView reads either.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.product.category.sort_filter.filter.hostFilterViewModel
import com.ixdaro.ecommerce.product.response.filter.FilterPriceResponse
import javax.inject.Inject

/**
 * Lists the price ranges it is given (as JSON) with a check box each, the ranges already applied
 * checked; each change replaces the price filters of the shared filter view model with the
 * checked ranges.
 */
class FilterPriceFragment : BaseFragmentCustomer() {

    @Inject
    lateinit var gson: Gson

    private val filterViewModel by lazy { hostFilterViewModel(viewModelFactory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // A missing argument, or JSON that parses to null, leaves an empty list and no rows.
        val ranges: List<FilterPriceResponse> = arguments?.getString(KEY_PRICE_RANGES)?.let {
            gson.fromJson<List<FilterPriceResponse>>(it, object : TypeToken<List<FilterPriceResponse>>() {}.type)
        }.orEmpty()
        // Ranges are matched on the (minAmount, maxAmount) pair only. With ranges 0-500 and
        // 500-1000 and a stored filter of 500-1000, only the second box is checked, whatever its
        // other fields hold.
        val applied = filterViewModel.getPriceFilters().map { it.minAmount to it.maxAmount }
        val checked = ranges.filter { (it.minAmount to it.maxAmount) in applied }.toMutableSet()
        ranges.forEach { range ->
            content.addView(CheckBox(requireContext()).apply {
                text = "${range.minAmountInRupees} - ${range.maxAmountInRupees}"
                // Set before the listener is attached, so the first checks are not written back.
                isChecked = range in checked
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) checked.add(range) else checked.remove(range)
                    // The price filter list is replaced by the checked ranges in the order given,
                    // each copied with isSelected true; unchecking every box stores an empty list.
                    filterViewModel.setPriceFilters(ranges.filter { it in checked }.map { it.copy(isSelected = true) })
                }
            })
        }
        return ScrollView(requireContext()).apply { addView(content) }
    }

    companion object {
        private const val KEY_PRICE_RANGES = "filter.price.ranges"

        /**
         * A null JSON string is stored as null and yields no ranges.
         */
        fun newInstance(priceRangesJson: String?) = FilterPriceFragment().apply {
            arguments = Bundle().apply { putString(KEY_PRICE_RANGES, priceRangesJson) }
        }
    }
}
