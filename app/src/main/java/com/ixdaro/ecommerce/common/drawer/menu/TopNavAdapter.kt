/*
 * Lists BottomNavMenuDetail entries as image tiles. Each row loads its image through the
 * Glide-based loader and shows a divider unless it is the last row. Taps are passed to navListener
 * together with the tapped model, and no selection state is kept.
 */
package com.ixdaro.ecommerce.common.drawer.menu

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTopNavBinding
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail

class TopNavAdapter(
    private var items: List<BottomNavMenuDetail>,
    private var imageLoader: ImageLoaderGlide,
    private var navListener: NavItemListener
                   ) : RecyclerView.Adapter<TopNavAdapter.TopNavViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopNavViewHolder {
        return TopNavViewHolder(
            ItemTopNavBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: TopNavViewHolder, position: Int) {
        holder.binding.root.run {
            imageLoader.loadImage(items[position].image, holder.binding.ivNavItem)
            // With 3 items, rows 0 and 1 show the divider and row 2 hides it. Both branches set
            // visibility, so recycled holders are reset.
            if (position == itemCount -1) holder.binding.viewDivider.visibility = GONE else holder.binding.viewDivider.visibility = VISIBLE
            setOnClickListener {
                // position is captured when the row is bound, and this adapter has no method that
                // replaces items.
                onItemClick(position,it)
            }
        }
    }


    override fun getItemCount(): Int = items.size

    class TopNavViewHolder(val binding: ItemTopNavBinding) : RecyclerView.ViewHolder(binding.root)

    private fun onItemClick(position: Int, view: View) {
        navListener.onNavItemClick(items[position])
    }
}
