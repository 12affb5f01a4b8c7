/*
 * Shows a fixed list of hashtag search results, each row showing the tag name, and passes the
 * tapped result to userSelectedAction. The list comes in through the constructor and the adapter
 * has no method to replace it, so showing different results means building a new adapter. Each row
 * is bound by its index into that list.
 */
package com.g3.community_ui.screen.createpost.searchhashtag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.data.model.hashtag.SearchHashtagResponse
import com.g3.community_ui.databinding.ItemSearchHashtagBinding

class HashtagListAdapter(
    private val listOfHashtag: List<SearchHashtagResponse>,
    private val userSelectedAction: (SearchHashtagResponse) -> Unit
) : RecyclerView.Adapter<HashtagListAdapter.HashtagListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashtagListViewHolder {
        val binding =
            ItemSearchHashtagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HashtagListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The row count follows the constructor list, so an empty list shows no rows at all.
        return listOfHashtag.size
    }

    override fun onBindViewHolder(holder: HashtagListViewHolder, position: Int) {
        holder.bind(listOfHashtag[position])
    }

    inner class HashtagListViewHolder(private val binding: ItemSearchHashtagBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(searchHashtagResponse: SearchHashtagResponse) {
            binding.hashtagText.text = searchHashtagResponse.name
            // Setting the listener on each bind keeps a recycled row tied to the hashtag it
            // currently shows.
            binding.root.setOnClickListener {
                onHashtagClicked(searchHashtagResponse, it)
            }
        }

        private fun onHashtagClicked(searchHashtagResponse: SearchHashtagResponse, view: View) {
            userSelectedAction.invoke(searchHashtagResponse)
        }
    }
}
