/*
 * Wraps the empty-state layout binding. create inflates it against the parent without attaching,
 * so RecyclerView can add the view itself.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.databinding.LayoutCartEmptyBinding

class EmptyCartViewHolder (
    val binding: LayoutCartEmptyBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object{
        fun create(parent: ViewGroup): EmptyCartViewHolder = EmptyCartViewHolder(
            LayoutCartEmptyBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

}
