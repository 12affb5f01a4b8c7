/*
 * Shows the share/referral row, whose title, offer text, compact style and reward-dot visibility
 * are fixed in the constructor. bind passes them to the holder. The holder adjusts the icon and
 * text size for compact mode and uses string resources in place of empty texts.
 */
package com.ixdaro.ecommerce.common.drawer.menu

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.DrawerHeaderShareSectionBinding

class ShareItem(private val title: String = "", private val rewardLevelMsg: String = "", private val compact: Boolean = false, private val showRewardsDot: Boolean = false): DrawerItem<ShareItem.ViewHolder>() {

    fun bind(holder: ViewHolder) {
        holder.setContent(title, rewardLevelMsg, compact, showRewardsDot)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(DrawerHeaderShareSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder constructor(private val binding: DrawerHeaderShareSectionBinding) :
        DrawerAdapter.ViewHolder(binding.root!!) {

        fun setContent(title: String, rewardLevelMsg: String, compact: Boolean, showRewardsDot: Boolean) {
            val layout: ConstraintLayout = binding.rootLayout

            // Compact mode sets the message text size from the _14_g3_ssp dimension in pixels and
            // hides the share icon. The other branch only makes the icon visible again.
            if(compact){
                binding.shareMessageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.shareMessageText.context.resources.getDimension(R.dimen._14_g3_ssp))
                binding.shareIcon.visibility = GONE
            }else{
                binding.shareIcon.visibility = VISIBLE
            }
            binding.rewardsDotIcon.visibility = if (showRewardsDot) VISIBLE else GONE

            // An empty title, which is the constructor default, falls back to
            // R.string.refer_a_friend. The offer text falls back to its own string resource in the
            // same way.
            binding.shareMessageText.text = if(title.isEmpty()) binding.root.context.getString(
                R.string.refer_a_friend) else title
            binding.shareOfferText.text = if(rewardLevelMsg.isEmpty()) binding.root.context.getString(
                R.string.whatever_your_friend_buys_you_get_free) else rewardLevelMsg
        }

    }

}
