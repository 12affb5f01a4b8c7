/*
 * Shows contestants in a RecyclerView with a circular thumbnail each, and reports taps on a
 * thumbnail to the ContestantSelectedListener passed in. Text fields go through data binding on
 * ItemContestContestantBinding, while bind sets the selection marker, border colour and image by
 * hand. Selection lives in each model's isSelected, so callers change it by submitting updated
 * models. Rows are matched by id and redrawn when the models are not equal.
 */
package com.ixdaro.ecommerce.contest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.databinding.ItemContestContestantBinding
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.orhanobut.logger.Logger

class ContestantListAdapter(private val imageLoader: ImageLoaderGlide, private val contestantSelectedListener: ContestantSelectedListener)
    :
        ListAdapter<ContestantListModel,
                ContestantListAdapter.ContestantListViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ContestantListViewHolder, position: Int) {
        holder.bind(currentList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContestantListViewHolder {
        return ContestantListViewHolder(
            ItemContestContestantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ))
    }

    /**
     * Called on a debounced tap on a contestant's image, with the position and model captured when
     * that row was bound.
     */
    interface ContestantSelectedListener {
        fun onContestantSelected(position: Int, contestant: ContestantListModel)
    }

    inner class ContestantListViewHolder(private val binding: ItemContestContestantBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(contestant: ContestantListModel, position: Int) {
            Logger.d("ContestantListViewHolder:contestant:$contestant")
            binding.contestant = contestant
            // Applies the bound values at once instead of on the next frame, so a recycled row
            // never briefly shows the previous contestant's fields.
            binding.executePendingBindings()
            // isSelected is nullable: only true shows the marker and the blue border. False or
            // null hides both, which is needed because a recycled view keeps the visibility set by
            // its last bind.
            if (contestant.isSelected == true) {
                binding.contestantSelectedImage.visibility = View.VISIBLE
                binding.contestantSelectedBorder.visibility = View.VISIBLE
                binding.contestantSelectedBorder.setStrokeColorResource(R.color.bb_blue)
            } else {
                binding.contestantSelectedImage.visibility = View.GONE
                binding.contestantSelectedBorder.visibility = View.GONE
            }


            imageLoader.loadCircularImageFromUrl(contestant.thumbnail?:"",
                binding.ivContestant)

            // The click listener is replaced on every bind, so it carries this row's contestant
            // and the position passed in at binding time.
            binding.ivContestant.setOnDebouncedClickListener {
                contestantSelectedListener.onContestantSelected(position, contestant)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<ContestantListModel>() {
            override fun areContentsTheSame(
                oldItem: ContestantListModel,
                newItem: ContestantListModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ContestantListModel,
                newItem: ContestantListModel
            ): Boolean {
                // Toggling isSelected keeps the id, so the diff treats the row as the same
                // contestant and rebinds it in place instead of reinserting it.
                return oldItem.id == newItem.id
            }
        }
    }
}
