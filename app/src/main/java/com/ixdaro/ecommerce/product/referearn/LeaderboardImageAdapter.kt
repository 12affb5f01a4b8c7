/*
 * Adapter that shows images from URL strings. It inflates a single-image cell for each row and
 * passes the string to the Glide-based loader on bind. getItemCount fixes the row count at one, so
 * only the first entry of the list is ever bound, whatever its size.
 */
package com.ixdaro.ecommerce.product.referearn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemSingleImageBinding

class LeaderboardImageAdapter(private val items: List<String>, private val imageLoaderGlide: ImageLoaderGlide) : RecyclerView.Adapter<LeaderboardImageAdapter.ItemsViewHolder>() {

    override fun onBindViewHolder(holder: ItemsViewHolder, position: Int) {
        // With one row, position is always 0, so the list must hold at least one entry.
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemsViewHolder {
        val binding = ItemSingleImageBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ItemsViewHolder(binding)
    }

    override fun getItemCount(): Int = 1


    inner class ItemsViewHolder(private val binding : ItemSingleImageBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(data: String, position: Int){
            binding.apply {
                imageLoaderGlide.loadImageWithOption(data, imageView, true)
            }
        }
    }
}
