/*
 * Shows contest rewards in a RecyclerView, one row per GamificationContestData, with a week label,
 * week number, title and subtitle. onCreateViewHolder inflates ItemContestRewardBinding for each
 * row, and onBindViewHolder passes the item at that position in currentList to the holder's bind.
 * Across list updates, rows are matched by eventName and redrawn when the items are not equal.
 */
package com.ixdaro.ecommerce.contest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.databinding.ItemContestRewardBinding
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.orhanobut.logger.Logger

// The adapter diffs with the companion's callback.
class ContestRewardsListAdapter protected constructor()
    :
        ListAdapter<GamificationContestData,
                ContestRewardsListAdapter.ContestRewardsListViewHolder>(diffCallback) {
    /**
     * Every bind reads this for the week label, so it must be set before the first row is bound;
     * reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferencesManager: SharedPreferencesManager

    override fun onBindViewHolder(holder: ContestRewardsListViewHolder, position: Int) {
        holder.bind(currentList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContestRewardsListViewHolder {
        return ContestRewardsListViewHolder(
            ItemContestRewardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ))
    }

    inner class ContestRewardsListViewHolder(private val binding: ItemContestRewardBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(contestReward: GamificationContestData, position: Int) {
            Logger.d("ContestRewardsListViewHolder:contestReward:$contestReward")
            // The label text is the same for every row; only the number beside it comes from the
            // item's week.
            binding.tvWeek.text = preferencesManager.getStringResolved("", R.string.week)
            binding.tvWeekNo.text = contestReward.week.toString()
            binding.tvTitle.text = contestReward.title
            binding.tvSubtitle.text = contestReward.subtitle
        }
    }

    companion object {
        private val diffCallback = object :
            DiffUtil.ItemCallback<GamificationContestData>() {
            override fun areContentsTheSame(
                oldItem: GamificationContestData,
                newItem: GamificationContestData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: GamificationContestData,
                newItem: GamificationContestData
            ): Boolean {
                // Row identity is eventName. For example, if an update keeps the eventName but
                // changes the title, it counts as the same row; areContentsTheSame then returns
                // false, so the row is rebound in place rather than removed and reinserted.
                return oldItem.eventName == newItem.eventName
            }
        }
    }
}
