/*
 * Binds one text tag, choosing the selected or unselected background, and reports debounced clicks
 * to a callback along with the holder's position and the text. A null text is shown as-is but
 * passed to the callback as an empty string. create is a plain factory around the constructor.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.TagItemBinding

class TagViewHolder(
    private val binding: TagItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(text: String?, selected: Boolean, callback: ((position: Int, value: String) -> Unit)?) {
        binding.tagText.text = text
        if (selected) {
            binding.tagText.background = ContextCompat.getDrawable(binding.root.context, R.drawable.tag_selected_bg)
        } else {
            binding.tagText.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.tag_unselected_bg)
        }
        // A new listener replaces the old one on every bind, and position is read when the click
        // fires rather than at bind time.
        binding.root.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {
                callback?.invoke(position, text.orEmpty())
            }
        })
    }

    companion object {
        fun create(binding: TagItemBinding): TagViewHolder {
            return TagViewHolder(binding)
        }
    }
}
