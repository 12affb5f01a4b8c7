/*
 * Shows wallet transactions as RecyclerView rows. Each row has the remark, a reformatted date, and
 * a signed point amount with an icon chosen by transaction type. setItems replaces the whole list
 * and triggers a full rebind. A null list shows zero rows, and a null entry is never passed to
 * bind.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.LayoutGlammPointsHistoryBinding
import com.ixdaro.ecommerce.v2.profile.models.WalletTransactionResponse

class GlammPointsHistoryAdapter() : RecyclerView.Adapter<GlammPointsHistoryAdapter.GlammPointsHistoryHolder>() {

    /**
     * A null list means an empty adapter. Individual entries may also be null.
     */
    private var items: List<WalletTransactionResponse?>? = null

    override fun onBindViewHolder(holder: GlammPointsHistoryHolder, position: Int) {
        // A null entry at this position skips bind().
        items?.get(position)?.run {
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlammPointsHistoryHolder {
        return GlammPointsHistoryHolder(
            LayoutGlammPointsHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun setItems(items: List<WalletTransactionResponse?>?) {
        this.items = items
        // There is no diffing, so every visible row is rebound on each call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class GlammPointsHistoryHolder(private val binding: LayoutGlammPointsHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(lifetimeItem: WalletTransactionResponse) {
            binding.titleText.text = lifetimeItem.remark
            // The stored timestamp is parsed with a literal T, milliseconds and a literal Z. It is
            // shown as abbreviated month, two-digit day and four-digit year.
            binding.dateText.text = DateUtil.formatDate(
                lifetimeItem.date,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )
            // The icon and points text are set only when transactionType is non-null.
            if (lifetimeItem.transactionType != null) {
                when (lifetimeItem.transactionType) {
                    // Type 1 is shown as spent, with a minus prefix. For example, points 150 gives
                    // "- " followed by formatDecimal(150.0).
                    1 -> {
                        binding.glammPointsImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context, R.drawable.ic_rewards_paid
                            )
                        )
                        binding.pointsText.text =
                            "- " + IxdaRoUtility.formatDecimal((lifetimeItem.points ?: 0).toDouble())
                    }
                    else -> {
                        binding.glammPointsImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context, R.drawable.ic_rewards_received
                            )
                        )
                        binding.pointsText.text =
                            "+ " + IxdaRoUtility.formatDecimal((lifetimeItem.points ?: 0).toDouble())
                    }
                }
            }
        }

    }
}
