package com.g3.community_ui.util.pagination

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapter<T, VH : RecyclerView.ViewHolder>
constructor(diffUtil: DiffUtil.ItemCallback<T>) :
    androidx.recyclerview.widget.ListAdapter<T, VH>(diffUtil) {

    /**
     * Submits a copy of the given list, or an empty list when it is null.
     */
    override fun submitList(list: List<T>?) {
        // A fresh copy makes DiffUtil always see a new list, even when the caller keeps editing
        // the same one.
        val copiedList = list.orEmpty().toList()
        super.submitList(copiedList)
    }
}
