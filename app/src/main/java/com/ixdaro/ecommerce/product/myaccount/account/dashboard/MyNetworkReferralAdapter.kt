/*
 * Lists referrals in a RecyclerView as one header row followed by one row per referral. The header
 * title is picked by the direct flag. Position 0 is always the header, and position n shows
 * referralDetails[n - 1], so an empty list still shows the header. Each member row shows only the
 * name and level.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.ItemMyNetworkListItemBinding
import com.ixdaro.ecommerce.databinding.ItemMynetworkListHeaderBinding
import com.ixdaro.ecommerce.product.response.mynetowk.ReferralDetails

class MyNetworkReferralAdapter(private val direct: Boolean,
                               private val referralDetails: List<ReferralDetails>
                               ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * One extra row is counted for the header, so three referrals give four rows.
     */
    override fun getItemCount(): Int = referralDetails.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_HEADER -> {
                (holder as HeaderViewHolder).bindTitle()
            }
            ITEM_TYPE_MEMBER -> {
                // The index is shifted past the header, so position 1 reads index 0.
                val referralDetail = referralDetails[position - 1]
                holder as MemberItemViewHolder
                with(holder.binding) {
                    this.tvColumn1?.text = referralDetail.name
                    this.tvColumn2?.text = referralDetail.level
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the two types from getItemViewType reach this point. Any other value throws.
        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                val binding = ItemMynetworkListHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            ITEM_TYPE_MEMBER -> {
                val binding = ItemMyNetworkListItemBinding.inflate(inflater, parent, false)
                MemberItemViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Position 0 gives the header type and every later position gives the member type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_MEMBER
    }

    /**
     * Declared inner so bindTitle can read the adapter's direct flag.
     */
    inner class HeaderViewHolder(private val binding: ItemMynetworkListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTitle() {
            with(binding) {
                if (direct) {
                    tvHeader.text = root.context.getString(R.string.my_direct_referrals)
                } else {
                    tvHeader.text = root.context.getString(R.string.my_indirect_referrals)
                }
            }
        }
    }

    inner class MemberItemViewHolder(val binding: ItemMyNetworkListItemBinding) : RecyclerView.ViewHolder(binding.root)


    companion object {
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_MEMBER = 1
    }

}
