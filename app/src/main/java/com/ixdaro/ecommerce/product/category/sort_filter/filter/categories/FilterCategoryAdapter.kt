/*
 * Shows filter categories as rows labelled with each item's first CMS name and coloured by its
 * isSelected flag. setItems replaces the list; onCreateViewHolder loads the two colours that every
 * bind reads. Row taps go to onCategoryClick, while onCategorySelected fires for the first
 * selected row bound.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.databinding.ItemFilterCategoryBinding
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse

class FilterCategoryAdapter(
    private val interaction: Interaction?,
    private val context: Context
) :
    RecyclerView.Adapter<FilterCategoryAdapter.FilterCategoryViewHolder>() {

    /**
     * Both colours stay 0 until a holder is created, and are reloaded on each creation, which
     * always comes before that holder binds.
     */
    var selectedColor = 0
        private set
    var unselectedColor = 0
        private set

    private val items: MutableList<FilterCategoryResponse> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterCategoryViewHolder {
        val binding = ItemFilterCategoryBinding.inflate(
            LayoutInflater.
            from(parent.context),
            parent,
            false
        )
        selectedColor = ContextCompat.getColor(context, R.color.white)
        unselectedColor = ContextCompat.getColor(context, R.color.colorSecondary)
        binding.labelText.typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
        return FilterCategoryViewHolder(binding)
    }


    /**
     * Copies the entries into the adapter's own list, so later adds or removes on the caller's
     * list do not reach the adapter.
     */
    fun setItems(list: List<FilterCategoryResponse>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    // The first bound selected item is reported only once
    private var shouldNotifySelection = true

    override fun onBindViewHolder(holder: FilterCategoryViewHolder, position: Int) {
        holder.bindTo(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class FilterCategoryViewHolder(
        private val binding: ItemFilterCategoryBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: FilterCategoryResponse) {
            // bindingAdapterPosition is read at tap time, so it gives the row's current position,
            // or RecyclerView.NO_POSITION while the holder is being removed.
            binding.root.setOnDebouncedClickListener {
                interaction?.onCategoryClick(bindingAdapterPosition,item)
            }
            // A null or empty cms list, or a null content, leaves the label empty.
            binding.labelText.text = item.cms?.firstOrNull()?.content?.name
            if (item.isSelected) {
                binding.categoryContainer.setBackgroundColor(selectedColor)
                // The flag is shared by all holders and nothing sets it back to true, not even
                // setItems. For example, selected items at positions 2 and 5 give one call, for
                // whichever binds first.
                if (shouldNotifySelection){
                    shouldNotifySelection = false
                    interaction?.onCategorySelected(position,item)
                }
            } else {
                binding.categoryContainer.setBackgroundColor(unselectedColor)
            }
        }
    }

    /**
     * The default empty onCategorySelected lets a lambda implement only onCategoryClick.
     */
    fun interface Interaction {
        fun onCategoryClick(position: Int, item: FilterCategoryResponse)
        fun onCategorySelected(position: Int, item: FilterCategoryResponse){

        }
    }
}
