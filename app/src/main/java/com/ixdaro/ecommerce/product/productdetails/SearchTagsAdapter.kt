/*
 * Shows search tag strings as clickable buttons and reports a tapped tag to the listener, always
 * with null as the second argument. The tags are kept in a list owned by the adapter, and setTags
 * replaces all of them. When limitLength is set, every bound button also gets a 10-character
 * length filter, end ellipsizing, smaller text and its own left padding.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.ItemSearchTagBinding

class SearchTagsAdapter(private val searchTagsListener: SearchTagsListener, private val limitLength: Boolean = false) :
    RecyclerView.Adapter<SearchTagsAdapter.SearchTagsViewHolder>() {
    private val tags: MutableList<String> = ArrayList()


    private fun onTagClick(searchTag: String, view: View) {
        searchTagsListener.onSearchTagClicked(searchTag, null)
    }

    override fun onBindViewHolder(holder: SearchTagsViewHolder, position: Int) {
        val binding = holder.binding
        val searchTag: String = tags[position]
        binding.tagButton.text = searchTag
        // limitLength is fixed for each adapter, so all holders get this styling or none of them
        // do, and nothing needs undoing on rebind.
        if (limitLength) {
            binding.tagButton.filters = arrayOf(InputFilter.LengthFilter(10))
            binding.tagButton.ellipsize = TextUtils.TruncateAt.END
            binding.tagButton.setTextSize( TypedValue.COMPLEX_UNIT_PX, holder.itemView.context.resources.getDimension(R.dimen._10ssp))
            // Only the left padding changes; top, right and bottom keep their current values.
            binding.tagButton.setPadding(holder.itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp),binding.tagButton.paddingTop,binding.tagButton.paddingRight,binding.tagButton.paddingBottom)
        }
        // Set on every bind so the listener captures the tag of the row now shown.
        binding.root.setOnClickListener {
            onTagClick(searchTag, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTagsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchTagBinding.inflate(layoutInflater, parent, false)
        return SearchTagsViewHolder(binding)
    }

    fun setTags(list: List<String>) {
        tags.clear()
        tags.addAll(list)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    inner class SearchTagsViewHolder(val binding : ItemSearchTagBinding): RecyclerView.ViewHolder(binding.root)
}
