/*
 * Wraps the category grid layout binding as a RecyclerView row, keeping the binding public for
 * callers.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemWidgetGridCategoryHolderBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class CategoryGridViewHolder(val binding: ItemWidgetGridCategoryHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Calling bind leaves the row as inflated. None of its arguments are read, so null is accepted
     * for every nullable one.
     */
    fun bind(title: String?, subtitle: String?, imageLoader: ImageLoaderGlide?, host: BaseActivityCustomer, dataList: MutableList<WidgetV2.MultimediaDetail>?, view: HomeScreenContract.View?, query: String?, position: Int) {
    }
}
