/*
 * Supplies exactly one header row, which the list fragment places ahead of the paged items in its
 * ConcatAdapter.
 */
package com.ixdaro.ecommerce.photoslurp

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PhotoslurpListHeaderAdapter(private val title: String, private val description: String, private val gravity: String) : RecyclerView.Adapter<PhotoslurpListHeaderViewHolder>() {


    override fun getItemCount(): Int {
        return 1 // For header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoslurpListHeaderViewHolder {
        return PhotoslurpListHeaderViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PhotoslurpListHeaderViewHolder, position: Int) {
        // In a staggered grid the header is made full span so it stretches across both columns;
        // with a linear layout the params are another type and are left alone.
        if (holder.binding.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val lp = holder.binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            lp.isFullSpan = true
        }
        // Alignment is applied before the text is set, and bind reuses the same gravity string for
        // the title spannable.
        holder.applyGravity(gravity)
        holder.bind(title, description, gravity)
    }
}
