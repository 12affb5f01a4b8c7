package com.ixdaro.ecommerce.common.utility

import androidx.recyclerview.widget.DiffUtil
import com.ixdaro.ecommerce.v2.product.models.Product

/** Products are the same item when their ids match, and unchanged when all their fields match. */
fun productDiffCallback() = object : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
}
