/*
 * Represents an ordinary text entry in the menu whose look depends on selection. bind passes the
 * title, the isSelected flag and the tint colors to the holder, which colors the title and
 * highlights the row. DrawerAdapter.selectItem changes isSelected and calls notifyItemChanged, so
 * every selection change rebinds the affected rows through this path.
 */
package com.ixdaro.ecommerce.common.drawer.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.DrawerRvItemBinding

class SimpleItem() : DrawerItem<SimpleItem.ViewHolder>() {


    var title: String = ""
    /**
     * Tints are color ints passed straight to setTextColor, not resource ids.
     */
    var selectedIconTint: Int = 0
    var selectedTextTint: Int = 0
    var normalIconTint: Int = 0
    var normalTextTint: Int = 0

    fun bind(holder: ViewHolder) {
        holder.setContent(title, isSelected, selectedTextTint, normalTextTint, selectedIconTint, normalIconTint)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(DrawerRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun toString(): String {
        return "SimpleItem{" +
                "selectedItemIconTint=" + selectedIconTint +
                ", selectedItemTextTint=" + selectedTextTint +
                ", normalItemIconTint=" + normalIconTint +
                ", normalItemTextTint=" + normalTextTint +
                ", title='" + title + '\''.toString() +
                '}'.toString()
    }

    class ViewHolder(private val binding: DrawerRvItemBinding) : DrawerAdapter.ViewHolder(binding.root) {

        fun setContent(title: String?, selected: Boolean, selectedTextTint: Int, normalTextTint: Int, selectedIconTint: Int, normalIconTint: Int) {
            val context = binding.root.context

            // Item Title
            binding.root.run {
                binding.titleText.text = title
                // Selection switches the title between the selected and normal text tints. It also
                // swaps the row background between white_four and transparent, and both states are
                // always set so recycled rows are reset.
                binding.titleText.setTextColor(if (selected) selectedTextTint else normalTextTint)
                setBackgroundColor(
                        if (selected) ContextCompat.getColor(
                            context,
                            R.color.white_four
                        ) else ContextCompat.getColor(context, android.R.color.transparent)
                                  )
            }
        }


    }
}
