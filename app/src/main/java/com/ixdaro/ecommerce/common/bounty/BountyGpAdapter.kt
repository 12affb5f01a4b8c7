/*
 * Shows bounty wallet transactions in a RecyclerView, one data-bound item_bounty_gp row each. The
 * adapter takes a fixed list at construction and nothing here replaces it. Each row's holder fills
 * three text views: comments, the amount with a leading plus, and the creation date reformatted by
 * DateUtil.
 */
package com.ixdaro.ecommerce.common.bounty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.databinding.ItemBountyGpBinding

class BountyGpAdapter(
    private var transactions: List<BountyTransactionResponse.BountyWalletTransaction>
) : RecyclerView.Adapter<BountyGpAdapter.BountyGpViewHolder>() {
    override fun onBindViewHolder(holder: BountyGpViewHolder, position: Int) {
        holder.bind(transactions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BountyGpViewHolder =
        BountyGpViewHolder.create(parent)

    override fun getItemCount(): Int = transactions.size

    class BountyGpViewHolder(private val binding: ItemBountyGpBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): BountyGpViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // still passed so the layout params resolve.
                val binding: ItemBountyGpBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_bounty_gp,
                    parent,
                    false
                )
                return BountyGpViewHolder(binding)
            }
        }

        fun bind(bountyWalletTransaction: BountyTransactionResponse.BountyWalletTransaction) {
            binding.bodyText.text = bountyWalletTransaction.comments
            // The sign is always "+", whatever the amount.
            binding.subtitleText.text = "+" + bountyWalletTransaction.transactionAmount
            // The pattern pair turns a timestamp like "2021-03-05T10:20:30.000Z" into "Mar 05,
            // 2021". The 'Z' is quoted, so it is matched as a literal, not read as a time zone.
            binding.titleText.text = DateUtil.convertDateFormat(
                bountyWalletTransaction.createdAt,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )
        }
    }
}
