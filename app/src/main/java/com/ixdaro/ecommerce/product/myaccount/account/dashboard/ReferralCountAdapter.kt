/*
 * Turns a possibly null list of ReferralCount entries into RecyclerView rows, each showing a
 * level, a count and a "know more" label. Taps on that label go to the DashBoardListener passed
 * in, and the label text is read through the SharedPreferencesManager. The adapter keeps the list
 * reference it was given.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.databinding.ItemMyAccountLabelCountBinding
import com.ixdaro.ecommerce.product.response.mynetowk.ReferralCount

/**
 * When referralCounts is null, getItemCount reports 0, so no rows are created.
 */
class ReferralCountAdapter(
    private val referralCounts: List<ReferralCount>?,
    mDashboardListener: DashBoardListener,
    mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<ReferralCountAdapter.ViewHolder>() {

    private val dashboardListener: DashBoardListener = mDashboardListener
    private val prefs: SharedPreferencesManager = mPrefs

    inner class ViewHolder(private val binding: ItemMyAccountLabelCountBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(referralCount: ReferralCount) {
            binding.tvLabel.text = referralCount.level
            binding.tvCount.text = referralCount.count
            // The text comes from the "knowMore" preference key, with R.string.know_more passed
            // along for getStringResolved to use.
            binding.tvKnowMore.text = prefs.getStringResolved(
                "knowMore",
                R.string.know_more
            )
            // A recycled holder gets a new listener on each bind, which replaces the one set for
            // its previous item.
            binding.tvKnowMore.setOnClickListener {
                // The item is looked up by its current adapter position at click time, not the
                // item it was bound with, so it follows later list changes.
                referralCounts?.get(adapterPosition)?.run {
                    dashboardListener.onReferralCountClicked(this)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyAccountLabelCountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list or a null entry leaves the holder unbound.
        val referralCount = referralCounts?.get(position)
        referralCount?.run {
            holder.bind(referralCount)
        }
    }

    override fun getItemCount(): Int {
        return referralCounts?.size ?: 0
    }

    /**
     * NewRewardPointsFragment implements this and shows a DialogDashboardFragment with the entry's
     * level and description.
     */
    interface DashBoardListener {
        fun onReferralCountClicked(referralCount: ReferralCount)
    }
}
