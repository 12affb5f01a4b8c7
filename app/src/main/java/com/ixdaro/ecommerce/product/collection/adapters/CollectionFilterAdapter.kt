/*
 * Shows a collection header as a single row: an HTML description followed by a nested category row
 * run by its own CollectionCategoryAdapter. Callers set description and showMore, which are read
 * on the next bind. Categories arrive through updateFilters, which trims them and forwards them to
 * the inner adapter. Category and "More" clicks are passed on to this adapter's callbacks, and
 * tapping the description calls expandTextView.
 */
package com.ixdaro.ecommerce.product.collection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.applyTextColor
import com.ixdaro.ecommerce.databinding.ItemCollectionFilterBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class CollectionFilterAdapter(
    val onCategorySelected: (Product) -> Unit,
    val openFilterBottomSheet: () -> Unit,
    val expandTextView: () -> Unit,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<CollectionFilterAdapter.CollectionFilterViewHolder>() {

    /**
     * Created once and attached again on every bind, so its submitted list survives rebinds. The
     * false argument makes index 5 of the inner list a "More" chip.
     */
    val collectionCategoryAdapter =
            CollectionCategoryAdapter(onCategorySelected = { product ->
                onCategorySelected(product)
            },
                openFilterBottomSheet = {
                    openFilterBottomSheet()
                }, false, mPrefs)

    var description = ""
    var showMore = false

    override fun onBindViewHolder(holder: CollectionFilterViewHolder, position: Int) {
        holder.bind(description, showMore)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionFilterViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemCollectionFilterBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_collection_filter, parent, false
            )
        return CollectionFilterViewHolder(binding)
    }

    fun updateFilters(filters: List<Product>) {
        // take(6) keeps at most six entries, so ten filters become categories at positions 0–4 and
        // a "More" chip at position 5.
        collectionCategoryAdapter.submitList(filters.take(6))
    }


    override fun getItemCount(): Int {
        // The header is always exactly one row.
        return 1
    }

    inner class CollectionFilterViewHolder(private val binding: ItemCollectionFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(description: String, showMore: Boolean) {
            with(binding) {
                this.description.setDebouncedClickListener {
                    expandTextView()
                }
                // The text is set the same way in both branches; only the collapsed case (showMore
                // false) also passes the view through applyTextColor with black.
                if (showMore) {
                    this.description.text = IxdaRoUtility.fromHtmlSafe(description)
                } else {
                    this.description.text = IxdaRoUtility.fromHtmlSafe(description)
                    applyTextColor(this.description, R.color.black, true)
                }
                // A blank description, including whitespace only, hides the text view entirely.
                this.description.visibility = if (description.isBlank()) View.GONE else View.VISIBLE
                // The horizontal layout manager is set on every bind, so the category row is laid
                // out horizontally whether or not the view was recycled.
                categoryList.layoutManager = LinearLayoutManager(categoryList.context, LinearLayoutManager.HORIZONTAL, false)
                categoryList.adapter = collectionCategoryAdapter
                categoryList.visibility = View.VISIBLE
            }
        }
    }

}
