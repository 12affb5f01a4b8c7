/*
 * Shows bounty gifts in a RecyclerView. Each row shows a header, title and image, plus either a
 * claim button for an active gift or footer text for an inactive one. Each view holder gets the
 * image loader, the preferences and a position callback from create. Tapping the claim button
 * calls back into the adapter, which marks that gift inactive and rebinds the row so it switches
 * to the footer layout.
 */
package com.ixdaro.ecommerce.common.bounty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.animateVisibility
import com.ixdaro.ecommerce.databinding.ItemBountyGiftBinding

class BountyGiftAdapter(
    giftList: List<BountyGiftResponse.BountyGiftData>,
    private var imageLoader: ImageLoaderGlide,
    private var mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<BountyGiftAdapter.BountyGiftViewHolder>() {

    /**
     * This is the list object passed in, not a copy. Items the owner adds to that mutable list
     * appear here once the owner notifies the adapter, because getItemCount and onBindViewHolder
     * read it directly.
     */
    private var gifts: List<BountyGiftResponse.BountyGiftData> = giftList
    /**
     * Runs when a claim button is tapped. It sets isActive to false on the gift itself, then
     * notifyItemChanged makes RecyclerView call onBindViewHolder again for that row, which then
     * shows the footer instead of the button.
     */
    private val adapterCallback = { position : Int->
        gifts[position].isActive = false
        notifyItemChanged(position)
    }

    fun getGifts() = gifts

    override fun onBindViewHolder(holder: BountyGiftViewHolder, position: Int) {
        holder.bind(gifts[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BountyGiftViewHolder {
        return BountyGiftViewHolder.create(parent, imageLoader, mPrefs, adapterCallback)
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    class BountyGiftViewHolder(
        private val binding: ItemBountyGiftBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These are nullable because create assigns them after construction. bind uses safe calls,
         * so a holder built any other way gets null texts and no image.
         */
        private var imageLoader: ImageLoaderGlide? = null
        private var prefs: SharedPreferencesManager? = null

        var adapterCallback: ((Int) -> Unit)? = null

        fun bind(bountyGiftData: BountyGiftResponse.BountyGiftData, position: Int) {
            binding.headerText.text = bountyGiftData.value?.header
            binding.wonText.text = prefs?.getStringResolved("bountyYouHaveWon",R.string.bounty_you_have_won)
            binding.titleText.text = bountyGiftData.value?.title

            if (bountyGiftData.isActive) {
                binding.claimNowButton.text = prefs?.getStringResolved("bountyClaimNow", R.string.bounty_claim_now)
                binding.footerText.animateVisibility(false)
                binding.claimNowButton.animateVisibility(true)
                binding.claimNowHelper.animateVisibility(true)
            } else {
                binding.footerText.text = bountyGiftData.value?.footer
                binding.footerText.animateVisibility(true)
                binding.claimNowButton.animateVisibility(false)
                binding.claimNowHelper.animateVisibility(false)
            }

            imageLoader?.loadImageWithRadius(bountyGiftData.value?.giftImage?.banner, binding.giftImage)


            // Holders are recycled, so the listener is replaced on every bind. That keeps the
            // captured position matching the gift the row currently shows.
            binding.claimNowButton.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    adapterCallback?.invoke(position)
                }

            })
        }


        companion object {

            fun create(
                parent: ViewGroup,
                imageLoader: ImageLoaderGlide,
                mPrefs: SharedPreferencesManager,
                adapterCallback: (Int) -> Unit
            ): BountyGiftViewHolder {
                val binding: ItemBountyGiftBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_bounty_gift,
                    parent,
                    false
                )
                return BountyGiftViewHolder(binding).apply {
                    this.imageLoader = imageLoader
                    this.prefs = mPrefs
                    this.adapterCallback = adapterCallback
                }
            }
        }
    }
}
