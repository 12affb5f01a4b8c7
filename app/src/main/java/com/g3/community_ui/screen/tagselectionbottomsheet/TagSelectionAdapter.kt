/*
 * Shows topics, each with its name and a nested flexbox grid of that topic's tags, and collects
 * the tags picked across all topics into one list. The adapter is itself the TagSelectionListener
 * handed to every nested TagAdapter, so selections and deselections from any row land in
 * selectedTags. The names given to the constructor are passed to each nested adapter, which
 * compares them with tag ids to preselect tags.
 */
package com.g3.community_ui.screen.tagselectionbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.data.model.tag.TagResponse
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_ui.databinding.ItemTagSelectionBinding
import com.g3.community_ui.util.pagination.ListAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class TagSelectionAdapter(private val selectedNames: ArrayList<String>? = null) :
    ListAdapter<TopicResponse, TagSelectionAdapter.TagSelectionViewHolder>(diffCallback),
    TagSelectionListener {

    /**
     * Readable from outside but changed only through the listener callbacks; add does no duplicate
     * check, and remove drops only the first element equal to the tag.
     */
    var selectedTags: MutableList<TagResponse> = mutableListOf()
        private set

    override fun onTagSelected(tag: TagResponse) {
        selectedTags.add(tag)
    }

    override fun onTagDeselected(tag: TagResponse) {
        selectedTags.remove(tag)
    }

    override fun onBindViewHolder(holder: TagSelectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagSelectionViewHolder {
        return TagSelectionViewHolder(
            binding = ItemTagSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener = this
        )
    }

    inner class TagSelectionViewHolder(
        private val binding: ItemTagSelectionBinding,
        private val listener: TagSelectionListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A new TagAdapter and layout manager are created on every bind, so a recycled row drops
         * its previous nested adapter; selections are kept only because they are stored on the
         * TagResponse objects.
         */
        fun bind(topicResponse: TopicResponse) {
            binding.tvTagName.text = topicResponse.topicName ?: ""
            binding.rvTags.apply {

                val tagAdapter = TagAdapter(listener, selectedNames)
                adapter = tagAdapter
                // Tags are laid out in rows, left to right, packed toward the start of each line.
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                tagAdapter.submitList(topicResponse.tags?.toMutableList())
            }
        }
    }

    companion object {
        /**
         * Two topics count as the same item only when they are equal objects, and as having the
         * same contents when their ids match.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TopicResponse>() {
            override fun areItemsTheSame(oldItem: TopicResponse, newItem: TopicResponse): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TopicResponse, newItem: TopicResponse): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
