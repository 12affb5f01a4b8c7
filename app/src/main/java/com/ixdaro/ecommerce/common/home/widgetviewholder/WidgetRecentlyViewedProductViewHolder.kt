/*
 * Shows recently viewed products under a header. A null title gives an empty header. The adapter
 * is built from the product list, image loader, view contract, widget and Gson, and it is attached
 * only when the list has entries.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentPeopleAlsoBoughtSliderBinding
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductAdapter
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

class WidgetRecentlyViewedProductViewHolder(
    private val binding: FragmentPeopleAlsoBoughtSliderBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        imageLoaderGlide: ImageLoaderGlide,
        title: String?,
        mView: HomeScreenContract.View,
        peopleAlsoBoughtList: List<ProductResponse>?,
        item: WidgetDisplay<*>,
        gson: Gson
    ) {
        binding.root
        binding.headerText.text = IxdaRoUtility.formatText(title?:"")
        // When the list is null or empty, no adapter is set, so a recycled holder keeps whatever
        // adapter an earlier bind attached.
        if (peopleAlsoBoughtList.isNullOrEmpty().not()) {
            val adapter =
                RecentlyViewedProductAdapter(
                    peopleAlsoBoughtList,
                    imageLoaderGlide,
                    mView,
                    item,
                    gson
                )
            binding.peopleAlsoBoughtList.adapter = adapter
        }
    }
}
