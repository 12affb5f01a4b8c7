/*
 * Shows paged Result items in PhotoslurpPDPItemViewHolder rows and, on tap, opens
 * PhotoslurpActivity. The activity receives the tapped position, the source and the currently
 * loaded list serialised to JSON with Gson. The caller sets imageLoader and source after
 * construction. Without imageLoader a row is not bound but still gets its click listener.
 * DIFF_CALLBACK matches rows by id and uses equality to decide whether a matched row needs
 * rebinding.
 */
package com.ixdaro.ecommerce.photoslurp

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.home.PhotoslurpPDPItemViewHolder
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.v2.product.models.Result

class PhotoslurpPDPAdapter : PagedListAdapter<Result, PhotoslurpPDPItemViewHolder>(DIFF_CALLBACK) {

    var imageLoader: ImageLoaderGlide? = null
    var source: String? = null
    private val gson: Gson = Gson()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoslurpPDPItemViewHolder {
        return PhotoslurpPDPItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PhotoslurpPDPItemViewHolder, position: Int) {
        // A null item, such as an unloaded placeholder, leaves the row without binding and without
        // a new click listener.
        getItem(position)?.let { photoslurpItem ->
            imageLoader?.let { holder.bindItem(it, photoslurpItem) }
            holder.binding.root.setOnClickListener { onItemClick(position, this, it) }
        }
    }

    /**
     * Only the pages loaded so far are in currentList; it is copied with toList and serialised
     * whole, so the activity gets the full list plus the index into it.
     */
    private fun onItemClick(position: Int, adapter: PhotoslurpPDPAdapter, view: View) {
        val context = view.context
        context.startActivity(
                PhotoslurpActivity.newIntent(
                        context,
                        position,
                        adapter.source,
                        adapter.gson.toJson(adapter.currentList?.toList())
                )
        )

    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Result>() {
            override fun areItemsTheSame(oldItem: Result, newItem: Result): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Result, newItem: Result): Boolean {
                return oldItem == newItem
            }
        }
    }
}
