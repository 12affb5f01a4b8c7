/*
 * Shows search suggestions in a RecyclerView, each row being a suggestion text and a trailing
 * icon. The caller passes a query and its suggestion list to updateSuggestions, which stores both
 * and redraws every row. Each view holder then renders its suggestion against the stored query.
 * Text that matches the query is bolded through HTML, and the icon is either the suggestion's
 * image or a smaller arrow. Taps on the text or the icon reach the action listener only for
 * suggestions whose action is non-blank.
 */
package com.ixdaro.ecommerce.product.blogsearch

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.toTitleCase
import com.ixdaro.ecommerce.databinding.ItemSearchAutosuggestionBinding
import com.ixdaro.ecommerce.v2.product.models.searchsuggestions.SearchSuggestionsData

class AutoSuggestionAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val actionListener: AutoSuggestActionListener,
    private val highlightEnabled: Boolean?
) : RecyclerView.Adapter<AutoSuggestionAdapter.AutoSuggestionViewHolder>() {

    /**
     * The shown rows and the query they belong to are replaced together, so bolding uses the query
     * that matches the current list.
     */
    private var suggestions: List<SearchSuggestionsData> = emptyList()
    private var query = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoSuggestionViewHolder {
        val binding =
            ItemSearchAutosuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AutoSuggestionViewHolder(binding)
    }

    override fun getItemCount() = suggestions.size

    override fun onBindViewHolder(holder: AutoSuggestionViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    /**
     * Replaces the whole list without diffing, so every visible row is rebound even if few
     * suggestions changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSuggestions(newQuery: String, newSuggestions: List<SearchSuggestionsData>) {
        query = newQuery
        suggestions = newSuggestions
        notifyDataSetChanged()
    }

    /**
     * Edits the existing layout params in place, and requestLayout then asks for a new measure and
     * layout pass so the new size takes effect.
     */
    private fun applyIconSize(view: ImageView, height: Int, width: Int) {
        with(view) {
            layoutParams.height = height
            layoutParams.width = width
            requestLayout()
        }
    }

    inner class AutoSuggestionViewHolder(
        private val binding: ItemSearchAutosuggestionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Pixel sizes are resolved once per holder and reused on each bind: the larger size is for
         * remote images and the smaller one is for the arrow.
         */
        private val selectedIconSize = binding.root.context.resources.getDimensionPixelSize(R.dimen._27sdp)
        private val arrowIconSize = binding.root.context.resources.getDimensionPixelSize(R.dimen._16sdp)

        fun bind(suggestion: SearchSuggestionsData) {

            //This is a suggestion text line which will either be plain or will have query part
            //in bold.
            suggestion.action?.let {
                // The contains check ignores case, so the query "shoe" matches the action "Red
                // Shoes". A blank query or action skips HTML and shows plain text.
                if (query.isNotBlank() && it.isNotBlank() && it.contains(query, true)) {
                    val searchText =
                        if (highlightEnabled == true) {
                            // The case-insensitive replace swaps every match with the query as
                            // typed, so "Red Shoes" with the query "shoe" becomes "Red
                            // <b>shoe</b>s".
                            it.replace(query, "<b>$query</b>", true)
                        } else {
                            // Same replacement, except that the bold part is the query passed
                            // through toTitleCase rather than the raw query.
                            it.replace(query, "<b>${query.toTitleCase()}</b>", true)
                        }

                    binding.suggestionText.text = Html.fromHtml(searchText)
                } else {
                    //Search text
                    binding.suggestionText.text = it
                }

                //Action to perform on clicking the search text
                binding.suggestionText.setOnClickListener { view ->
                    onTitleClicked(it, this@AutoSuggestionAdapter, suggestion, view)
                }

                //Action to perform when tapping on select icon
                binding.selectImage.setOnClickListener { view ->
                    onSelectClicked(it, this@AutoSuggestionAdapter, suggestion, view)
                }
            }

            //Here we are checking the image url and applying custom size to the image or arrow
            //whichever is being shown. An image will be shown when a url is present, otherwise
            //the default arrow image will be shown.
            val imageUrl = suggestion.imageurl
            // isNullOrEmpty treats a missing URL and an empty URL alike, so both fall back to the
            // arrow.
            if (!imageUrl.isNullOrEmpty()) {
                applyIconSize(binding.selectImage, selectedIconSize, selectedIconSize)
                imageLoader.loadImageWithOption(suggestion.imageurl ?: "", binding.selectImage, false)
            } else {
                applyIconSize(binding.selectImage, arrowIconSize, arrowIconSize)
                binding.selectImage.setImageResource(R.drawable.ic_top_right_arrow)
            }
        }

        private fun onTitleClicked(action: String, adapter: AutoSuggestionAdapter, suggestion: SearchSuggestionsData, view: View?) {
            if (action.isNotBlank()) {
                adapter.actionListener.onSuggestionClicked(suggestion)
            }
        }

        private fun onSelectClicked(action: String, adapter: AutoSuggestionAdapter, suggestion: SearchSuggestionsData, view: View?) {
            if (action.isNotBlank()) {
                // The second argument is true when the suggestion has a non-empty image URL, which
                // tells the listener whether the tapped icon was an image or the arrow.
                adapter.actionListener.onSuggestionIconClicked(
                    suggestion,
                    !suggestion.imageurl.isNullOrEmpty()
                )
            }
        }
    }

}
