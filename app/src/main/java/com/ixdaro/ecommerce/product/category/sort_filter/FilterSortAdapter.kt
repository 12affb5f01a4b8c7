/*
 * Renders each filter tag as a padded TextView that is bold and marked selected when the tag's
 * isSelected is true. The adapter keeps its own list and reads from it when a tag is tapped. A tap
 * never changes that list; the new selection shows only after the caller passes the updated tags
 * back through updateItems.
 */
package com.ixdaro.ecommerce.product.category.sort_filter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse

/**
 * The row of filter tags above a listing. Tapping a tag hands the interaction a copy with its
 * selection flipped, with the tag's position; the list itself changes only through updateItems.
 */
class FilterSortAdapter(private val interaction: Interaction) : RecyclerView.Adapter<FilterSortAdapter.TagViewHolder>() {

    interface Interaction {
        fun onFilterTagChanged(position: Int, item: FilterTagResponse)
    }

    class TagViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * A private copy of the tags. Later changes to the list the caller passed in do not appear
     * until updateItems is called again.
     */
    private val items: MutableList<FilterTagResponse> = mutableListOf()

    fun updateItems(list: List<FilterTagResponse>) {
        items.clear()
        items.addAll(list)
        /**
         * No diff is computed, so every row is rebound, even when only one tag changed.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val textView = TextView(parent.context).apply {
            // Converts 12 density-independent pixels to pixels. At density 2.0 that gives 24 px of
            // horizontal padding and 12 px of vertical padding.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return TagViewHolder(textView)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = items[position]
        holder.textView.text = tag.name
        holder.textView.typeface = if (tag.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.textView.isSelected = tag.isSelected
        holder.textView.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so a tap after
            // the rows shift still names the tapped tag. NO_POSITION means the holder is no longer
            // bound to an item, and the tap is then ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                // copy leaves the stored tag untouched. With items[1] unselected, a tap sends
                // position 1 and a copy with isSelected true, and the row stays plain until
                // updateItems runs.
                interaction.onFilterTagChanged(index, items[index].copy(isSelected = !items[index].isSelected))
            }
        }
    }
}
