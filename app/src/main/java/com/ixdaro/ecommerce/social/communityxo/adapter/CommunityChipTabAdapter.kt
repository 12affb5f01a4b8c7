/*
 * Shows chip tabs built from a list of menu entries, where one entry is marked selected. Each row
 * reads its entry's isSelected flag to choose a black or light grey rounded background and the
 * matching icon. A tap rewrites isSelected across the whole shared list, then tells the listener
 * which position was tapped.
 */
package com.ixdaro.ecommerce.social.communityxo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.LayoutCommunityChipTabBinding
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail

class CommunityChipTabAdapter(
    private val tabItems: List<BottomNavMenuDetail>,
    private val tabClickListener: TabClickListener,
    private val imageLoaderGlide: ImageLoaderGlide
) : RecyclerView.Adapter<CommunityChipTabAdapter.CommunityChipTabViewHolder>() {

    override fun onBindViewHolder(holder: CommunityChipTabViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityChipTabViewHolder {
        val binding = LayoutCommunityChipTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommunityChipTabViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tabItems.size
    }

    inner class CommunityChipTabViewHolder(private val binding: LayoutCommunityChipTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val menuDetail = tabItems[position]
            binding.root.background = ContextCompat.getDrawable(
                itemView.context,
                if (menuDetail.isSelected) R.drawable.bg_rounded_black_45dp else R.drawable.bg_light_grey_round_corners
            )
            // A selected tab uses selectedImage, falling back to an empty string, while an
            // unselected tab uses image as is. An empty, blank or null value hides the icon below.
            val imageUrl = if (menuDetail.isSelected) menuDetail.selectedImage ?: "" else
                menuDetail.image
            if (!imageUrl.isNullOrBlank()) {
                imageLoaderGlide.loadImageWithCornerRadius(imageUrl, binding.icon, 50)
                binding.icon.visibility = View.VISIBLE
            } else {
                binding.icon.visibility = View.GONE
            }
            binding.title.text = menuDetail.label ?: ""
            // The flags are stored on the entries passed in, so the caller sees the change. With
            // three tabs, tapping position 1 leaves them false, true, false. The new look appears
            // only once the rows are bound again.
            binding.root.setOnClickListener {
                // Only the tapped tab stays selected
                tabItems.forEachIndexed { index, menu ->
                    menu.isSelected = index == position
                }
                tabClickListener.onTabClicked(position)
            }
        }
    }

}
