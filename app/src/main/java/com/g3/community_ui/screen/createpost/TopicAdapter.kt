/*
 * Shows topics as selectable chips and reports taps to a TopicInteractor. Items reach the rows
 * through the pagination ListAdapter base class, which compares lists with diffCallback. Each bind
 * sets the topic name, picks the background from the item's isSelected flag, and installs a click
 * listener that forwards the bound topic. The adapter never changes selection itself. A chip's
 * look changes only when its row is bound again with an updated item.
 */
package com.g3.community_ui.screen.createpost

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_ui.R
import com.g3.community_ui.databinding.ItemTopicBinding
import com.g3.community_ui.util.pagination.ListAdapter

class TopicAdapter(private val interactor: TopicInteractor) :
    ListAdapter<TopicResponse, TopicAdapter.TopicViewHolder>(diffCallback) {

    inner class TopicViewHolder(private val binding: ItemTopicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(topic: TopicResponse) {
            binding.topicText.text = topic.topicName.orEmpty()

            // isSelected is nullable, so null falls to the unselected drawable just like false.
            binding.topicText.background = ContextCompat.getDrawable(
                context,
                if (topic.isSelected == true)
                    R.drawable.topic_selected_background
                else
                    R.drawable.topic_unselected_background
            )

            // The listener is set again on every bind, so a recycled holder reports the topic it
            // shows now rather than the one it showed first.
            binding.root.setOnClickListener {
                onTopicClicked(topic, it)
            }
        }

        private fun onTopicClicked(topic: TopicResponse, view: View) {
            interactor.onTopicSelected(topic)
        }
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = ItemTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicViewHolder(binding)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TopicResponse>() {

            override fun areContentsTheSame(
                oldItem: TopicResponse,
                newItem: TopicResponse
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: TopicResponse,
                newItem: TopicResponse
            ): Boolean {
                // Because isSelected is part of item identity, the same slug going from unselected
                // to selected counts as a different item to the diff. The row is then handled as a
                // removal plus an insertion, not as a content change.
                return oldItem.slug == newItem.slug &&
                        oldItem.isSelected == newItem.isSelected
            }
        }
    }
}
