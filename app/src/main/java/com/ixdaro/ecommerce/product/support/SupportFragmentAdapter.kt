/*
 * Lists the entries of a bottom navigation menu response, each as a row with a label and an icon.
 * Tapping a row passes that entry's URL, which may be null, to the onSelection callback.
 */
package com.ixdaro.ecommerce.product.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextWithLeftDrawableBinding
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse

/**
 * A null menu or a null details list gives zero rows.
 */
class SupportFragmentAdapter(
    private val menu: BottomNavMenuResponse?,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val onSelection: (String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportViewHolder {
        val binding = DataBindingUtil.inflate<ItemTextWithLeftDrawableBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_text_with_left_drawable,
            parent,
            false
        )
        return SupportViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return menu?.details?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter is typed on the base holder class, so binding acts only on
        // SupportViewHolder, which is the only type onCreateViewHolder creates.
        if (holder is SupportViewHolder) {
            holder.bind(menu?.details?.get(position))
        }
    }

    inner class SupportViewHolder(private val binding: ItemTextWithLeftDrawableBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(menu: BottomNavMenuDetail?) {
            onSelection(menu?.url)
        }

        /**
         * The click listener is set again on every bind, so a recycled row reports the entry it
         * shows now, not the one it showed first. The icon is loaded from the entry's selected
         * image.
         */
        fun bind(menu: BottomNavMenuDetail?){
            binding.root.setOnClickListener { onItemClick(menu) }
            binding.textView.text = menu?.label
            imageLoaderGlide.loadImage(menu?.selectedImage, binding.ivIcon)
        }
    }

}
