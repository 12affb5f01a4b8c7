package com.ixdaro.ecommerce.common.utility

import androidx.recyclerview.widget.DiffUtil

/** Text rows are the same item, and unchanged, when their texts are equal. */
fun stringDiffCallback() = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
