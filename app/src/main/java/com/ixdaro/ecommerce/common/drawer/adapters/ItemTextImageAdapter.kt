/*
 * Binds a fixed list of child menu entries into the icon-and-title cells of the grid under a
 * text-with-image drawer section. The parent adapter builds a new instance on each section bind,
 * since the list is fixed at construction and never updated. Tapping a cell's icon reports that
 * child entry, not its parent section, to the listener.
 */
package com.ixdaro.ecommerce.common.drawer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.drawer.RootItemSelectedListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.HamburgerMenuItemTextImageChildBinding
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail

class ItemTextImageAdapter(
    private val menuList: List<BottomNavMenuDetail>,
    private val imageLoader: ImageLoaderGlide,
    private val itemSelectedListener: RootItemSelectedListener?
) :
    RecyclerView.Adapter<ItemTextImageAdapter.ItemTextImageChildViewHolder>() {

    override fun onBindViewHolder(holder: ItemTextImageChildViewHolder, position: Int) {
        holder.bind(menuList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTextImageChildViewHolder {
        val binding = HamburgerMenuItemTextImageChildBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemTextImageChildViewHolder(binding)
    }

    override fun getItemCount() = menuList.size

    inner class ItemTextImageChildViewHolder(private val binding: HamburgerMenuItemTextImageChildBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BottomNavMenuDetail){
            // The icon comes from image, while the parent section's header uses selectedImage
            // instead.
            imageLoader.loadImage(item.image,binding.categoryIcon)
            binding.categoryTitle.text = item.label
            // Only the icon reacts to taps; the title has no listener, and a null listener ignores
            // taps.
            binding.categoryIcon.setOnClickListener {
                itemSelectedListener?.onRootItemSelected(item)
            }
        }
    }
}
