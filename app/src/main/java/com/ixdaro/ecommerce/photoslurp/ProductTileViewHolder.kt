/*
 * A holder for one product tile. create inflates the generated binding without attaching it to the
 * parent, because the RecyclerView adds the item view itself.
 */
package com.ixdaro.ecommerce.photoslurp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpProductTileBinding

class ProductTileViewHolder(val binding: ItemPhotoslurpProductTileBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ProductTileViewHolder {
            val binding = ItemPhotoslurpProductTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ProductTileViewHolder(binding)
        }
    }
}
