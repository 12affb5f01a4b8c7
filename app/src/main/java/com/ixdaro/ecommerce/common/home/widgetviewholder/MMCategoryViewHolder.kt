/*
 * Shows a category banner image and, when tapped, opens that category through the home view,
 * provided the widget id is numeric.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.response.home.WidgetDetail
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMmCategoryBinding

class MMCategoryViewHolder(
    private val binding: ItemMmCategoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun handleClick(widgetDetail: WidgetDetail, mView: HomeScreenContract.View, view: View) {
        // matches needs the whole id to be digits: "123" opens the category, while "12a", " 12" or
        // an empty id do nothing.
        if (widgetDetail.id?.isNotBlank() == true && Regex("[0-9]+").matches(widgetDetail.id.orEmpty())) {
            mView.openProductCategory(widgetDetail.id.orEmpty())
        }
    }

    fun bind(imageLoader: ImageLoaderGlide, widgetDetail: WidgetDetail?, mView: HomeScreenContract.View) {
        with(binding.root) {
            // A null widgetDetail leaves the image and click listener from the previous bind in
            // place.
            widgetDetail?.let { detail ->
                imageLoader.loadImageWithRadius(detail.imageUrl,
                    binding.ivCategoryBanner)
                binding.ivCategoryBanner.setOnClickListener {
                    handleClick(detail, mView, it)
                }
            }
        }
    }
}
