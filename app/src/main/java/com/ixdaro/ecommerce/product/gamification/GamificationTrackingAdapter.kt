/*
 * Renders a RecyclerView list of GamificationContestData rows, each showing an invite count,
 * labels, a slogan image and a claim button. The button's text, colours, clickability and tap
 * action depend on the row's userClaimStatus. The adapter gets its list and diffing from the
 * ListAdapter base, using DIFF_CALLBACK, and hands each row to a GamificationTrackingViewholder,
 * which refills the bound views on every bind. Text comes from SharedPreferencesManager lookups
 * that pass a key together with a string resource, and the isBbGam flag switches every key, label
 * and colour scheme between two variants. User actions go out through ClaimRewardInteractor, which
 * the host supplies.
 */
package com.ixdaro.ecommerce.product.gamification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemGamificationTrackingNewBinding
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData

/**
 * isBbGam is fixed at construction, so one adapter instance only ever shows one of the two
 * variants.
 */
class GamificationTrackingAdapter(
    private val imageLoaderGlide: ImageLoaderGlide,
    private val mPrefs: SharedPreferencesManager,
    private val claimRewardInteractor: ClaimRewardInteractor,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    private val isBbGam: Boolean = false
) :
    ListAdapter<GamificationContestData, GamificationTrackingAdapter.GamificationTrackingViewholder>(
        DIFF_CALLBACK
    ) {
    override fun onBindViewHolder(gamificationTrackingViewholder: GamificationTrackingViewholder, position: Int) {
        // Each bind rewrites this row's views for the new item, because holders are recycled
        // between positions and keep whatever the last bind left.
        gamificationTrackingViewholder.bind(currentList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GamificationTrackingViewholder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemGamificationTrackingNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GamificationTrackingViewholder(binding)
    }

    /**
     * The host implements these callbacks. The holder calls onInviteClicked and onClaimClicked
     * only from the claim button, and calls onRewardCardClicked only with an empty string, from
     * the reward card and from the subtitle.
     */
    interface ClaimRewardInteractor {
        fun onInviteClicked(item: GamificationContestData)
        fun onClaimClicked(item: GamificationContestData)
        fun onRewardCardClicked(url: String?)
    }

    inner class GamificationTrackingViewholder(private val binding: ItemGamificationTrackingNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The result is subtitleText, the value of the final apply block passed out through with
         * and run; inside mPrefs.run, calls such as getStringResolved and isLoggedIn resolve
         * against mPrefs.
         */
        fun bind(item: GamificationContestData): TextView = with(binding) {
            mPrefs.run {
                imageLoaderGlide.loadImage(
                    if (isBbGam) {
                        getRouterString("bbgamRewardTrack", R.string.blank)
                    } else {
                        getImageUrl("gamRewardTrack")
                    }, sloganImage
                )
                // The reward card reports a tap only while the user is logged out; for a logged-in
                // user the tap does nothing.
                cvRewardCard.setOnDebouncedClickListener {
                    if(!isLoggedIn()){
                        claimRewardInteractor.onRewardCardClicked("")
                    }
                }

                // Outside the isBbGam variant, counts below ten go through
                // zero_before_single_digit_placeholder, so a count of 7 is passed to that format
                // as "7". Counts of 10 or more, and every count in the isBbGam variant, are shown
                // as plain text.
                inviteFriendsCount.text =
                    if ((item.count ?: 0) < 10 && !isBbGam){
                        itemView.context.getString(R.string.zero_before_single_digit_placeholder, item.count.toString())
                    } else item.count.toString()
                if(isBbGam){
                    inviteLabel.text = getRouterString("week", R.string.week)
                }
                else inviteLabel.text = getStringResolved("inviteTitle", R.string.invite)
                // In the isBbGam variant a null title leaves whatever text the recycled row last
                // held.
                if(isBbGam){
                    item.title?.let {
                        titleText.text = it
                    }
                }else{
                    titleText.text = getStringResolved("getFreeTitle", R.string.get_free)
                }
                // The singular label is used only when count is exactly 1; a count of 0, 2 or null
                // gets the plural label.
                if(!isBbGam){
                    binding.friendLabel.visibility = View.VISIBLE
                    binding.friendLabel.text = if (item.count != 1) {
                        getStringResolved("friendsTitle", R.string.friends)
                    } else {
                        getStringResolved("friendTitle", R.string.friend)
                    }
                } else{
                    // The label is hidden here and set back to visible in the other branch,
                    // because a recycled holder keeps its last visibility.
                    binding.friendLabel.visibility = View.GONE
                }
                // status: 0 locked, 1 claimable, 2 claimed, 3 redeemed or expired
                when (item.userClaimStatus) {
                    // Locked rows show a day countdown only in the isBbGam variant.
                    0 -> {
                        if (isBbGam) {
                            tvExpiryTime.setVisibleOrGone(false)
                            // The expiry text is hidden first and shown again only when noOfDays
                            // is present, so a recycled row never keeps a stale day count.
                            item.noOfDays?.toInt()?.let {
                                tvExpiryTime.setVisibleOrGone(true)
                                tvExpiryTime.text = unlockText(it, item.userClaimStatus)
                            }
                        } else {
                            tvExpiryTime.setVisibleOrGone(false)
                        }
                        // Logged-out users see no claim button on a locked row.
                        btnClaim.apply {
                            if (mPrefs.isLoggedIn()) {
                                text = if(isBbGam){
                                    getRouterString("bbLockedStatus", R.string.locked_title)
                                }else{
                                    getStringResolved("lockedTitle", R.string.locked_title)
                                }
                                setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.silent_grey
                                    )
                                )
                                background = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.bg_white_background_2dp_radius
                                )
                                isClickable = false
                                visibility = View.VISIBLE
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }
                    // Only claimable rows get a dark, clickable button. A tap goes to
                    // onInviteClicked outside the isBbGam variant and to onClaimClicked inside it.
                    1 -> {
                        if (isBbGam) {
                            tvExpiryTime.setVisibleOrGone(false)
                            item.noOfDays?.toInt()?.let {
                                tvExpiryTime.setVisibleOrGone(true)
                                tvExpiryTime.text = unlockText(it, item.userClaimStatus)
                            }
                        } else {
                            tvExpiryTime.setVisibleOrGone(false)
                        }
                        btnClaim.apply {
                            text = if(isBbGam){
                                getRouterString("bbClaimStatus", R.string.claim_title)
                            }else{
                                getStringResolved("claim", R.string.claim_title)
                            }
                            setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            background = ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.bg_black_background_2dp_radius
                            )
                            isClickable = true
                            visibility = View.VISIBLE
                            setOnDebouncedClickListener {
                                if (!isBbGam) {
                                    claimRewardInteractor.onInviteClicked(item)
                                } else {
                                    claimRewardInteractor.onClaimClicked(item)
                                }
                            }
                        }
                    }
                    // Claimed rows never show expiry text. The button keeps its colours per
                    // variant and stays clickable.
                    2 -> {
                        tvExpiryTime.setVisibleOrGone(false)
                        btnClaim.apply {
                            if (isBbGam) {
                                text = getRouterString("bbRedeemedStatus", R.string.redeemed_title)
                                setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.silent_grey
                                    )
                                )
                                background = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.bg_white_background_2dp_radius
                                )
                            } else {
                                text = getStringResolved("claimedTitle", R.string.claimed_title)
                                setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.white
                                    )
                                )
                                background = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.bg_black_background_2dp_radius
                                )
                            }
                            isClickable = true
                            visibility = View.VISIBLE
                            // A tap reaches onClaimClicked only outside the isBbGam variant; in
                            // that variant the listener does nothing.
                            setOnDebouncedClickListener {
                                if(!isBbGam)claimRewardInteractor.onClaimClicked(item)
                            }
                        }
                    }
                    // Status 3 shows the expired label in grey in the isBbGam variant, and
                    // otherwise the redeemed label on a dark pink background.
                    3 -> {
                        tvExpiryTime.setVisibleOrGone(false)
                        btnClaim.apply {
                            if (isBbGam) {
                                text = getRouterString(
                                    "bbExpiredStatus",
                                    R.string.expired_title
                                )
                                setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.silent_grey
                                    )
                                )
                                background = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.bg_white_background_2dp_radius
                                )
                            } else {
                                text = getStringResolved("redeemed", R.string.redeemed_title)
                                setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.white
                                    )
                                )
                                background = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.bg_dark_pink_background_2dp_radius
                                )
                            }

                            isClickable = false
                            visibility = View.VISIBLE
                            // This empty listener replaces any listener an earlier bind set on
                            // this recycled button, so a tap on a status-3 row triggers no
                            // callback.
                            setOnDebouncedClickListener {
                            }
                        }
                    }
                    else -> {
                        // Any status other than 0 to 3, including null, hides both the button and
                        // the expiry text.
                        btnClaim.apply { visibility = View.GONE }
                        tvExpiryTime.setVisibleOrGone(false)
                    }
                }

                // The subtitle falls back to an empty string. Tapping it always calls
                // onRewardCardClicked, whether or not the user is logged in.
                subtitleText.apply {
                    text = item.subtitle ?: ""
                    setOnDebouncedClickListener {
                        claimRewardInteractor.onRewardCardClicked("")
                    }
                }
            }
        }

        /**
         * Builds the day-count text for the expiry view. Status 0 picks the unlock wording and
         * status 1 the expiry wording. The plural key is used when days is greater than 1 and the
         * singular key otherwise, so 0 or a negative count also gets the singular form. Example:
         * status 1 with 5 days resolves "daysToExpire" with days=5, and status 0 with 1 day
         * resolves "unlockInDay".
         */
        private fun unlockText(days: Int, status:Int?): String {
            val case = when (status) {
                0 -> 1
                1 -> 2
                else -> 3
            }
            if (days > 1) {
                when (case) {
                    1 -> return mPrefs.run {
                        getStringWithPlaceholders("unlockInDays", R.string.unlock_in_days, "days" to days)
                    }
                    2 -> return mPrefs.run {
                        getStringWithPlaceholders("daysToExpire", R.string.days_to_expire, "days" to days)
                    }
                }
            } else {
                when (case) {
                    1 -> return mPrefs.run {
                        getStringWithPlaceholders("unlockInDay", R.string.unlock_in_day, "days" to days)
                    }
                    2 -> return mPrefs.run {
                        getStringWithPlaceholders("dayToExpire", R.string.day_to_expire, "days" to days)
                    }
                }
            }
            // This line is reached only for a status other than 0 or 1, which the bind code never
            // passes here.
            return ""
        }
    }

    companion object {
        /**
         * Rows are matched by eventName, so two items that share an eventName count as the same
         * row. A matched row is redrawn when equals reports any change between the old and new
         * item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GamificationContestData>() {
            override fun areItemsTheSame(
                oldItem: GamificationContestData,
                newItem: GamificationContestData
            ) =
                oldItem.eventName == newItem.eventName

            override fun areContentsTheSame(
                oldItem: GamificationContestData,
                newItem: GamificationContestData
            ) =
                oldItem == newItem
        }
    }
}
