/*
 * Renders the rewards header row from values kept in the companion object rather than in each
 * instance, so callers set those values before the row is bound. bind passes them to the holder.
 * The holder fills the reward-level and reward-points views and wires their taps to the shared
 * OnClickListener.
 */
package com.ixdaro.ecommerce.common.drawer.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.databinding.DrawerHeaderRewardsSectionBinding

class HeaderItem() :
    DrawerItem<HeaderItem.ViewHolder>() {

    /**
     * Companion fields are shared by every HeaderItem. Changing them affects all header rows once
     * they are rebound, for example through notifyItemChanged.
     */
    companion object {
        var rewardLevel: String = ""
        var clickListener: OnClickListener? = null
        var myNetwork: String = ""
        var rewardPoints: String = ""
        var rewardLevelSubtitle: String = ""
        var rewardPointsSubtitle: String = ""
        var myNetworkSubtitle: String = ""
    }



    public interface OnClickListener {
        fun onItemClick(position: Int)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            DrawerHeaderRewardsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                                    )
    }

    fun bind(holder: ViewHolder) {
        holder.bindContent(
                rewardLevel,
                rewardPoints,
                myNetwork,
            clickListener,
            rewardLevelSubtitle,
            rewardPointsSubtitle,
            myNetworkSubtitle
                          )
    }

    override fun toString(): String {
        return "HeaderItem{" +
                "rewardLevel='" + rewardLevel + '\''.toString() +
                ", rewardPoints='" + rewardPoints + '\''.toString() +
                ", myNetwork='" + myNetwork + '\''.toString() +
                '}'.toString()
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to the HeaderItem that created
     * it.
     */
    inner class ViewHolder constructor(private val binding: DrawerHeaderRewardsSectionBinding) :
            DrawerAdapter.ViewHolder(binding.root!!) {

        fun bindContent(rewardLevel: String?, rewardPoints: String?, myNetwork: String?, clickListener: OnClickListener?, rewardLevelSubtitle: String?, rewardPointsSubtitle: String?,
                        myNetworkSubtitle: String?) {
            binding.root.run {
                binding.rewardLevelView.run {
                    setTitle(rewardLevel)
                    setSubTitle(rewardLevelSubtitle)
                    // Each block has its own click listener, so a tap there reports a fixed
                    // position (0 for reward level, 1 for reward points) instead of reaching the
                    // adapter's selectItem.
                    setOnClickListener {
                        onFirstItemClicked(clickListener,it)
                    }
                }
                binding.rewardPointsView.run {
                    setTitle(rewardPoints)
                    setSubTitle(rewardPointsSubtitle)
                    setOnClickListener {
                        onSecondItemClicked(clickListener,it)
                    }
                }
            }
        }

        private fun onFirstItemClicked(clickListener: OnClickListener?, view: View) {
            // If the listener is null, the tap does nothing.
            clickListener?.onItemClick(0)
        }

        private fun onSecondItemClicked(clickListener: OnClickListener?, view: View) {
            clickListener?.onItemClick(1)
        }

    }
}
