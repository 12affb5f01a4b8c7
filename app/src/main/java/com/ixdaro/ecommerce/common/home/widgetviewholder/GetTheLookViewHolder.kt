/*
 * Shows a widget's title and a horizontal strip of looks, and opens a look's details screen when
 * one is tapped. bind stores the activity, sets the title, then builds a new adapter from the
 * widget's look entries with this holder as its click listener. The adapter reports a tapped
 * look's slug to onLookClick, which starts the details activity through the stored activity.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentLooksSliderBinding
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksRecyclerAdapterV2PDP
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse

class GetTheLookViewHolder(
    private val binding: FragmentLooksSliderBinding
) :
    RecyclerView.ViewHolder(binding.root),
    LooksRecyclerAdapterV2PDP.OnLookClickListener {

    /**
     * A new adapter replaces this one on every bind that has data, so a recycled holder shows only
     * the latest widget's looks.
     */
    private var adapter: LooksRecyclerAdapterV2PDP? = null
    private var activity: BaseActivityCustomer? = null

    /**
     * Uses the activity stored by the latest bind; before any bind this does nothing.
     */
    override fun onLookClick(lookSlug: String) {
        activity?.startActivity(LookBookDetailsActivity.createIntent(binding.root.context, lookSlug))
    }

    fun bind(
        baseActivity: BaseActivityCustomer,
        display: WidgetDisplay<*>?,
        mView: HomeScreenContract.View,
        currentPosition: Int,
        imageLoader: ImageLoaderGlide
    ) {
        activity = baseActivity
        // The activity is stored before this early return, so clicks still work even when display
        // is null.
        if (display == null) return
        display?.commonDetails?.title?.let {
            binding.titleText.text =
                IxdaRoUtility.formatText(it.orEmpty())
        } ?: run {
            binding.titleText.text =
                App.sharedPreferencesManager?.getStringResolved("getTheLook",R.string.dummy_pdp_look) ?: ""
        }

        // With a null or empty data list, the adapter and items from an earlier bind stay in
        // place.
        if(display?.dataList.isNullOrEmpty().not()) {
            binding.root.run {
                // Entries that are not LookDataResponse are dropped, and a missing label is passed
                // as an empty string.
                adapter = LooksRecyclerAdapterV2PDP(
                    display?.dataList?.mapNotNull { it as? LookDataResponse } ?: listOf(),
                    imageLoader,
                    this@GetTheLookViewHolder,
                    display?.label ?: ""
                )

                with(binding) {
                    looks.adapter = adapter
                    looks.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // Nested scrolling is turned off so the horizontal list does not take vertical
                    // scroll from the enclosing list.
                    looks.isNestedScrollingEnabled = false
                    looks.setHasFixedSize(true)
                }
            }
        }
    }
}
