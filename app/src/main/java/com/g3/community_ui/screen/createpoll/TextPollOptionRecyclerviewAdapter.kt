/*
 * Backs the poll-option editor: options holds the option texts, and each row edits its own entry
 * in place. The list starts with two empty options, addOption caps it at five, and remove buttons
 * appear only when there are more than two. Removal tells the interactor, then redraws every row
 * so that hints and remove buttons match the new count.
 */
package com.g3.community_ui.screen.createpoll

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.data.model.poll.CreatePollOption
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.databinding.ItemG3PollOptionBinding
import com.g3.community_ui.util.extension.addTextChangedCallback

class TextPollOptionRecyclerviewAdapter(
    private val interactor: TextPollInteractor
) : RecyclerView.Adapter<TextPollOptionRecyclerviewAdapter.PollOptionRecyclerviewViewHolder>() {

    var options = mutableListOf(
        CreatePollOption(""),
        CreatePollOption("")
    )
        private set

    @SuppressLint("NotifyDataSetChanged")
    private fun removeOption(position: Int) {
        options.removeAt(position)
        interactor.onOptionsChanged()
        // A full redraw is needed because each row's hint number and remove-button visibility
        // depend on position and list size, not only on the removed row.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addOption() {
        // The check size <= 4 still admits a fifth option: at size 4 the list grows to 5, and at
        // size 5 nothing happens.
        if (options.size <= 4) {
            options.add(CreatePollOption(""))
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: PollOptionRecyclerviewViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PollOptionRecyclerviewViewHolder = PollOptionRecyclerviewViewHolder(
        ItemG3PollOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount(): Int = options.size

    inner class PollOptionRecyclerviewViewHolder(
        private val binding: ItemG3PollOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.ivRemoveOption.isVisible = options.size > 2
            binding.ivRemoveOption.setOnClickListener {
                removeOption(bindingAdapterPosition)
            }

            val config = RemoteConfig.config
            val messageRes = config.optionPlaceholder
            val message = RemoteConfig.resolveString(
                messageRes, R.string.option_placeholder
            )

            // The hint number is 1-based, so the row at position 0 gets number 1.
            binding.etPollOption.hint = RemoteConfig.format(
                message,
                Pair("number", bindingAdapterPosition + 1)
            )

            // The text is restored before this bind's callback is attached, so the restore is not
            // written back through it; a null option shows as empty.
            binding.etPollOption.setText(options[bindingAdapterPosition].option ?: "")
            binding.etPollOption.addTextChangedCallback {
                options[bindingAdapterPosition] = CreatePollOption(it)
            }
        }
    }
}
