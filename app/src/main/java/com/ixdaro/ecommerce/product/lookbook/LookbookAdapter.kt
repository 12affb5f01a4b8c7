/*
 * Shows a list of looks as image tiles in a RecyclerView. Each tile loads its look's 400x400 asset
 * through the Glide loader. A debounced tap opens LookBookDetailsActivity for that look's
 * short-URL slug, started from the host activity. A null list simply produces no items.
 */
package com.ixdaro.ecommerce.product.lookbook

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemLookbookBinding
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize

class LookbookAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val lookDataResponses: List<LookDataResponse>?,
    private val host: Activity
) :
    RecyclerView.Adapter<LookbookAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // A missing list entry or a missing asset leaves the URL null, and an empty string is
            // then passed to the loader.
            val url = lookDataResponses?.get(position)?.assets?.findImageUrl(ImageSize.Img400x400)
            imageLoader.loadImageWithOption(
                url = url ?: "",
                imageView = lookbookImage
            )
            // Debounce filters repeated taps, and the click handler uses the position captured
            // when this tile was bound.
            lookbookImage.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(view: View) {
                    onItemClicked(position)
                }
            })
        }
    }

    private fun onItemClicked(position: Int) {
        // Guards against RecyclerView.NO_POSITION before indexing the list.
        if (position == RecyclerView.NO_POSITION) return
        // A look without a short-URL slug still opens the details activity, but with an empty
        // slug.
        val lookBookId = lookDataResponses?.get(position)?.genericUrlShortner?.slug ?: ""
        host.startActivity(LookBookDetailsActivity.createIntent(host, lookBookId))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ItemLookbookBinding.inflate(
                        LayoutInflater.from(
                                parent.context
                        ), parent, false
                )
        )
    }

    override fun getItemCount(): Int {
        return lookDataResponses?.size ?: 0
    }

    inner class ViewHolder(val binding: ItemLookbookBinding) : RecyclerView.ViewHolder(binding.root)
}
