/*
 * Wraps an inflated home widget layout as a RecyclerView row and makes binding.root the holder's
 * item view.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.product.response.ProductCategoryResponse
import com.ixdaro.ecommerce.databinding.ItemProductHomeWrappedMakeupBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class MultipleSubcategoriesViewHolder(val binding: ItemProductHomeWrappedMakeupBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads none of its arguments, so every bind, first or recycled, leaves the row exactly as it
     * was inflated.
     */
    fun bind(debugInfo: String?, host: BaseActivityCustomer, dataList: MutableList<ProductCategoryResponse>?, imageLoader: ImageLoaderGlide?) {
    }
}
