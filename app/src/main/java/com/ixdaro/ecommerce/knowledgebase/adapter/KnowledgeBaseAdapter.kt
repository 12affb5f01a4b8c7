/*
 * Shows a list of expandable knowledge base entries: each row shows a title from groupList and
 * HTML body text from childList at the same position. Tapping the title or the indicator shows or
 * hides the body with an animation.
 */
package com.ixdaro.ecommerce.knowledgebase.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.animateVisibility
import com.ixdaro.ecommerce.databinding.ListKnowledgeBaseItemBinding

class KnowledgeBaseAdapter(
    private var groupList: List<String>,
    private var childList: List<String>
) : RecyclerView.Adapter<KnowledgeBaseAdapter.GroupViewHolder>() {

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // Both lists are read at the same index, but the count comes from groupList alone, so
        // childList needs at least as many entries.
        holder.bind(groupList[position], childList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding: ListKnowledgeBaseItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_knowledge_base_item,
            parent,
            false
        )

        return GroupViewHolder(binding)
    }

    override fun getItemCount() = groupList.size

    inner class GroupViewHolder(private val binding: ListKnowledgeBaseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The open state belongs to the holder, not to an item, so it stays with the holder when
         * it is reused for another position.
         */
        private var expanded: Boolean = false

        private fun handleTitleClick(view: View) {
            toggleExpanded()
        }

        private fun handleExpanderClick(view: View) {
            toggleExpanded()
        }

        /**
         * The flag flips first, so the body and the indicator both follow the new state.
         */
        private fun toggleExpanded() {
            expanded = !expanded
            binding.childParent.animateVisibility(expanded)
            binding.indicator.setExpandedState(expanded, true)
        }

        @SuppressLint("SetJavaScriptEnabled")
        fun bind(groupText: String, childText: String) {
            binding.descriptionText.text = groupText
            binding.indicator.setExpandedState(expanded, true)
            binding.descriptionText.setOnClickListener(::handleTitleClick)
            binding.indicator.setOnClickListener(::handleExpanderClick)
            // Body text goes through fromHtmlSafe, so it is shown as parsed HTML rather than as
            // raw markup.
            binding.headerText.text = IxdaRoUtility.fromHtmlSafe(childText)

            // Each bind hides the body and the read-more view, whatever the holder showed before.
            binding.childParent.animateVisibility(false)
            binding.tvReadMore.animateVisibility(false)
        }
    }
}
