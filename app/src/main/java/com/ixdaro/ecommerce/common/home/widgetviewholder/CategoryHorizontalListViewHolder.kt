/*
 * Shows a horizontal list of categories inside one row of a widget list. bind gives the inner list
 * a horizontal LinearLayoutManager. When it has both an image loader and a home view, it attaches
 * a CategoriesHorizontalAdapter over the row's details.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.home.CategoriesHorizontalAdapter
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.response.home.WidgetDetail
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemWidgetHorizontalCategoriesHolderBinding

/**
 * A horizontal row of category tiles; a tile opens its link through the home view.
 */
class CategoryHorizontalListViewHolder(val binding: ItemWidgetHorizontalCategoriesHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        imageLoader: ImageLoaderGlide?, host: BaseActivityCustomer,
        dataList: MutableList<WidgetDetail>?, view: HomeScreenContract.View?
    ) {
        // A new layout manager is set on every bind, even when no adapter follows, replacing the
        // one on a recycled holder.
        binding.rvCategories.layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
        // If the loader or view is null, the adapter is not replaced, so a recycled holder keeps
        // its previous items. A null dataList becomes an empty list.
        if (imageLoader != null && view != null) {
            binding.rvCategories.adapter = CategoriesHorizontalAdapter(imageLoader, dataList ?: listOf(), 0, view)
        }
    }
}
