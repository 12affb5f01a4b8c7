/*
 * Holds an empty-search layout whose bind ignores all its arguments, so the item always shows the
 * layout as inflated.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemEmptySearchBinding
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * The binding is not kept as a property; only its root is handed to the ViewHolder.
 */
class EmptySearchProductViewHolder(
    binding: ItemEmptySearchBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        title: String?,
        subtitle: String?,
        caption: String?,
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer,
        products: List<Product>?,
        position: Int
    ) {
    }

}
