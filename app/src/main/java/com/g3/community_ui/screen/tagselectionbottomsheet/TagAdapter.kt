/*
 * Binds a list of tags to chip-like text views, styling each as selected (filled background,
 * optional tick) or unselected (outlined background, optional plus icon) from the tag's own
 * isSelected flag. Selection state lives on the TagResponse objects themselves, so it survives a
 * row being rebound. Tapping a chip flips that flag, restyles the chip at once and reports the
 * change through TagSelectionListener. Strings in selectedTags that match a tag's id mark that tag
 * as selected whenever it is bound.
 */
package com.g3.community_ui.screen.tagselectionbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.data.model.tag.TagResponse
import com.g3.community_ui.R
import com.g3.community_ui.databinding.ItemTagBinding
import com.g3.community_ui.util.pagination.ListAdapter

/**
 * selectedTags holds ids to preselect and may be null; with showsTickIcon false no leading icon is
 * ever shown, only the background changes.
 */
class TagAdapter(
    private val listener: TagSelectionListener? = null,
    var selectedTags: ArrayList<String>? = null,
    private val showsTickIcon: Boolean = true
) : ListAdapter<TagResponse, TagAdapter.TagViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class TagViewHolder(private val binding: ItemTagBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: TagResponse) {
            binding.tagText.apply {
                text = tag.name ?: ""

                // Preselection only ever sets the flag, never clears it, and it calls
                // onTagSelected on every bind of a matching tag, not just the first; a null or
                // empty list skips this step.
                selectedTags?.apply {
                    if (isNotEmpty() && this.contains(tag.id)) {
                        tag.isSelected = true
                        listener?.onTagSelected(tag)
                    }
                }

                // With icons disabled this strips any compound drawable set by the inflated
                // layout, and the branches below never add one back.
                if (!showsTickIcon) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }

                // isSelected is nullable; null is handled the same as false and gets the
                // unselected styling.
                if (tag.isSelected == true) {
                    background = AppCompatResources.getDrawable(
                        context,
                        R.drawable.background_accent_rounded_rectangle
                    )
                    if (showsTickIcon) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_tick_dark_gray,
                            0,
                            0,
                            0
                        )
                    }
                } else {
                    background = AppCompatResources.getDrawable(
                        context,
                        R.drawable.background_accent_border_rounded_rectangle
                    )
                    if (showsTickIcon) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_rounded_plus_dim_pink,
                            0,
                            0,
                            0
                        )
                    }
                }
                // The click handler is attached only when a listener was given, so an adapter
                // built without one shows its tags without reacting to taps.
                listener?.apply {
                    setOnClickListener {
                        // The toggle reads the current flag at tap time, so repeated taps
                        // alternate: a tag bound as unselected becomes selected on the first tap,
                        // deselected on the second, and each change is reported to the listener.
                        if (tag.isSelected != true) {
                            tag.isSelected = true
                            background = AppCompatResources.getDrawable(
                                context,
                                R.drawable.background_accent_rounded_rectangle
                            )
                            if (showsTickIcon) {
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.drawable.ic_tick_dark_gray,
                                    0,
                                    0,
                                    0
                                )
                            }
                            onTagSelected(tag)
                        } else {
                            tag.isSelected = false
                            background = AppCompatResources.getDrawable(
                                context,
                                R.drawable.background_accent_border_rounded_rectangle
                            )
                            if (showsTickIcon) {
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.drawable.ic_rounded_plus_dim_pink,
                                    0,
                                    0,
                                    0
                                )
                            }
                            onTagDeselected(tag)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Two tags count as the same item only when they are equal objects, and as having the same
         * contents when their ids match.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TagResponse>() {
            override fun areItemsTheSame(oldItem: TagResponse, newItem: TagResponse): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TagResponse, newItem: TagResponse): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
