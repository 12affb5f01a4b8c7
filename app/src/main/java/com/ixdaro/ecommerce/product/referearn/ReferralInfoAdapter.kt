/*
 * Binds a fixed list of pairs to referral info rows, where each row shows the second value as its
 * title and loads an image from the first value through the shared Glide loader.
 */
package com.ixdaro.ecommerce.product.referearn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemReferralInfoBinding

class ReferralInfoAdapter(
    private val items: List<Pair<String, String>>,
    private val imageLoaderGlide: ImageLoaderGlide
) : RecyclerView.Adapter<ReferralInfoAdapter.ItemsViewHolder>() {

    override fun onBindViewHolder(holder: ItemsViewHolder, position: Int) {
        holder.bind(items[position], position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemsViewHolder {
        return ItemsViewHolder(
            ItemReferralInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    inner class ItemsViewHolder(private val binding: ItemReferralInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Pair<String, String>, position: Int) {
            binding.title.text = data.second
            // The image goes through the injected loader with its own options, not through Glide
            // directly.
            imageLoaderGlide.loadImageWithOption(data.first, binding.image)
        }

    }

}
