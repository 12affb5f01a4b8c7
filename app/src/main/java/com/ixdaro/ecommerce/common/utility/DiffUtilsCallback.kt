package com.ixdaro.ecommerce.common.utility

import androidx.recyclerview.widget.DiffUtil

/** Rows of a data class list: the same item, and unchanged, when they are equal. */
fun <T : Any> diffUtilsCallback() = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
