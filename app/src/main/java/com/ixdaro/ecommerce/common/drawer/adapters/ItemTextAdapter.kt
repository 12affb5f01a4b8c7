/*
 * Binds a fixed list of child menu entries into the icon-and-label cells of a nested drawer grid.
 * The list is taken once at construction and no change is ever signalled here, so the parent
 * drawer adapter builds a new instance each time it binds a section. Tapping a cell's icon passes
 * that entry to the listener.
 */
package com.ixdaro.ecommerce.common.drawer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.drawer.RootItemSelectedListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.HamburgerMenuItemTextChildBinding
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail

class ItemTextAdapter(
    private val menuList: List<BottomNavMenuDetail>,
    private val imageLoader: ImageLoaderGlide,
    private val itemSelectedListener: RootItemSelectedListener?
) :
    RecyclerView.Adapter<ItemTextAdapter.ItemTextChildViewHolder>() {

    override fun onBindViewHolder(holder: ItemTextChildViewHolder, position: Int) {
        holder.bind(menuList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTextChildViewHolder {
        val binding = HamburgerMenuItemTextChildBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemTextChildViewHolder(binding)
    }

    override fun getItemCount() = menuList.size

    inner class ItemTextChildViewHolder(private val binding: HamburgerMenuItemTextChildBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BottomNavMenuDetail){
            // The icon and label are both overwritten on each bind, so a recycled cell keeps
            // nothing from the entry it showed before.
            imageLoader.loadImage(item.image,binding.categoryIcon)
            binding.categoryText.text = item.label
            // Only the icon is clickable, so taps on the label do nothing, and a null listener
            // ignores taps.
            binding.categoryIcon.setOnClickListener {
                itemSelectedListener?.onRootItemSelected(item)
            }
        }
    }
}
