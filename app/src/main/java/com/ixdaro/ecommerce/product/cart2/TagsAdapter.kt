/*
 * Shows a list of tag strings with one highlighted position and passes an optional tap callback to
 * each view holder. The adapter alone holds the selection, and setSelectedPosition refreshes the
 * old and new rows so the highlight moves.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.stringDiffCallback
import com.ixdaro.ecommerce.databinding.TagItemBinding

class TagsAdapter: ListAdapter<String, TagViewHolder>(stringDiffCallback()) {

    private var interactor: ((Int, String) -> Unit)? = null
    /**
     * Starts at 0, so the first tag is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bindData(getItem(position), selectedPosition == position, interactor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = TagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder.create(binding)
    }

    /**
     * This does not rebind anything, so rows get the callback only the next time they are bound.
     */
    fun setInteractor(interactor: (Int, String) -> Unit) {
        this.interactor = interactor
    }

    fun setSelectedPosition(position: Int) {
        val oldPos = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPos)
        notifyItemChanged(selectedPosition)
    }

}
