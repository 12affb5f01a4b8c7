/*
 * Wraps the wrapped-makeup product layout binding as one row of a widget list.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.databinding.ItemProductHomeWrappedMakeupBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class MultipleProductsViewHolder(val binding: ItemProductHomeWrappedMakeupBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * products is typed with the product.model Product written in full, because the short name
     * refers to the imported v2 Product. bind reads none of its arguments.
     */
    fun bind(debugInfo: String?, host: BaseActivityCustomer, products: List<com.ixdaro.ecommerce.product.model.Product?>, imageLoader: ImageLoaderGlide?) {
    }
}
