/*
 * Shows a row of category chips built from a list of Product entries. Each chip reports its
 * product through onCategorySelected. Unless showMore is set, the slot at index 5 becomes a "More"
 * chip that calls openFilterBottomSheet instead. getItemViewType picks the kind of slot from the
 * position alone, and onCreateViewHolder builds the matching holder. Both holders read currentList
 * themselves at bind time instead of being handed an item. A chip's selected look comes from the
 * product's isSelected flag, so it only changes when the row is bound again with updated data.
 */
package com.ixdaro.ecommerce.product.collection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.productDiffCallback
import com.ixdaro.ecommerce.databinding.ItemCollectionCategoryBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class CollectionCategoryAdapter(
    var onCategorySelected: (Product) -> Unit,
    val openFilterBottomSheet: () -> Unit,
    private val showMore: Boolean,
    val mPrefs: SharedPreferencesManager
) : ListAdapter<Product, RecyclerView.ViewHolder>(productDiffCallback()) {

    // Position 5 turns into a "More" entry unless showMore is set
    override fun getItemViewType(position: Int): Int {
        // Only the index is checked. With a six-item list and showMore false, positions 0–4 are
        // categories and position 5 turns into "More", so that product is never shown as a chip.
        // With five or fewer items, no "More" entry appears.
        return if (position == 5 && !showMore) {
            CategoryViewType.More.ordinal
        } else {
            CategoryViewType.Category.ordinal
        }
    }

    override fun getItemCount(): Int {
        // The count is exactly the submitted list, so the "More" slot replaces a product instead
        // of adding an extra row.
        return currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class rather than by view type; any holder that is not a More
        // holder is cast, which matches the only two kinds onCreateViewHolder creates.
        when (holder) {
            is CollectionMoreViewHolder -> holder.bind()
            else -> (holder as CollectionCategoryViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches inflate item_collection_category; only the holder class differs, and that
        // decides arrow visibility, click action and label.
        return if (viewType == CategoryViewType.More.ordinal) {
            val binding =
                DataBindingUtil.inflate<ItemCollectionCategoryBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_collection_category, parent, false
                )
            CollectionMoreViewHolder(binding)
        } else {
            val binding =
                DataBindingUtil.inflate<ItemCollectionCategoryBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_collection_category, parent, false
                )
            CollectionCategoryViewHolder(binding)
        }
    }

    inner class CollectionCategoryViewHolder(private val binding: ItemCollectionCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val list = currentList
            // getOrNull returns null when bindingAdapterPosition is NO_POSITION (-1) or past the
            // end of the list. The chip then shows no text, is styled as unselected, and ignores
            // clicks.
            val category = list.getOrNull(bindingAdapterPosition)
            with(binding) {
                rightArrow.visibility = View.GONE
                // The category is captured when the view binds, so a click reports the product
                // from the last bind.
                root.setDebouncedClickListener {
                    category?.let {
                        onCategorySelected(it)
                    }
                }
                // Background and text colour both follow isSelected: true gives the selected
                // drawable with white text, otherwise the plain drawable with black text. A null
                // category counts as unselected.
                root.background =
                    if (category?.isSelected == true)
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.rounded_corner_collection_category_selected
                        )
                    else
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.rounded_corner_collection_category
                        )
                // The label is the name of the first cms entry's content; an empty cms list or
                // missing content leaves the text null.
                tag.text = category?.cms?.firstOrNull()?.content?.name
                if (category?.isSelected == true)
                    tag.setTextColor(ContextCompat.getColor(tag.context, R.color.white))
                else
                    tag.setTextColor(ContextCompat.getColor(tag.context, R.color.black))

            }
        }
    }

    inner class CollectionMoreViewHolder(private val binding: ItemCollectionCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                rightArrow.visibility = View.VISIBLE
                root.setDebouncedClickListener {
                    openFilterBottomSheet()
                }

                // The label is fetched through mPrefs with the key "more" and the R.string.more
                // resource.
                tag.text = mPrefs.getStringResolved("more", R.string.more)
            }
        }
    }
}
