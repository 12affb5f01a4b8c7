/*
 * A ListAdapter over ContestantListModel that matches rows by id and compares contents with
 * equals, so a new list copy rebinds only changed rows. Each holder creates its four views in code
 * and appends them to the inflated row root. bind fills those views from the item and sends taps
 * to the interactor with the bound position.
 */
package com.ixdaro.ecommerce.contest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemContestLeaderboardBinding
import com.ixdaro.ecommerce.v2.contest.ContestantListModel

/**
 * Contestants in leaderboard order: rank, picture, name and vote share; a tap reports the
 * contestant.
 */
class ContestLeaderboardListAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val interactor: ContestantLeaderboardInteractor
) : ListAdapter<ContestantListModel, ContestLeaderboardListAdapter.LeaderboardViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        return LeaderboardViewHolder(
            ItemContestLeaderboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class LeaderboardViewHolder(binding: ItemContestLeaderboardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These views are built in code rather than taken from the binding. init appends them in
         * the order rank, picture, name, votes, and the cast throws ClassCastException unless the
         * row root is a LinearLayout.
         */
        private val rankView = TextView(binding.root.context)
        private val pictureView = ImageView(binding.root.context)
        private val nameView = TextView(binding.root.context)
        private val votesView = TextView(binding.root.context)

        init {
            (binding.root as LinearLayout).apply {
                addView(rankView)
                addView(pictureView)
                addView(nameView)
                addView(votesView)
            }
        }

        fun bind(contestant: ContestantListModel, position: Int) {
            // The server rank wins when present; otherwise the 1-based adapter index is shown, so
            // position 0 with no rank shows 1.
            rankView.text = (contestant.position ?: position + 1).toString()
            // Missing names become empty and trim removes the leftover space: a first name alone
            // shows without a trailing blank, and two missing names give empty text.
            nameView.text = "${contestant.firstName.orEmpty()} ${contestant.lastName.orEmpty()}".trim()
            // The percentage takes precedence over the raw count: votePercent 12.5 shows "12.5%".
            // With no percent the voteCount text is shown, and nothing when both are null.
            votesView.text = contestant.votePercent?.let { "$it%" } ?: contestant.voteCount.orEmpty()
            imageLoader.loadCircularImageFromUrl(contestant.thumbnail ?: "", pictureView)
            // Each bind sets a new listener, replacing the one left from whichever item this
            // recycled row showed before.
            itemView.setOnClickListener {
                interactor.onContestantSelected(position, contestant)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContestantListModel>() {
            // Equal ids mean the same contestant, so its row is updated in place rather than
            // removed and reinserted.
            override fun areItemsTheSame(oldItem: ContestantListModel, newItem: ContestantListModel): Boolean {
                return oldItem.id == newItem.id
            }

            // Relies on the model's equals; rows rebind only when that equality reports a
            // difference.
            override fun areContentsTheSame(oldItem: ContestantListModel, newItem: ContestantListModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
