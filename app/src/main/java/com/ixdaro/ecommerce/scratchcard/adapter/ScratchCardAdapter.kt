/*
 * Shows a user's scratch cards in a RecyclerView, with a banner header at adapter position 0 and
 * one row per card after it, so card index i always sits at adapter position i + 1.
 * setScratchCards diffs the incoming list against the held one, replaces it and dispatches the
 * changes. getItemViewType then maps each card's key, statusId and value.type to a
 * ScratchCardType, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the
 * card, formatted dates and config texts to that holder's bindTo. Clicks go to the
 * ScratchCardInteractor given to setInteractor, and texts and images come from
 * ScratchAndWinConfigModel when it holds a value, else from string resources or prefs.
 */
package com.ixdaro.ecommerce.scratchcard.adapter

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingCouponCodeBinding
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingExpiredBinding
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingGlammPointsBinding
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingHeaderBinding
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingHiddenBinding
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingRedeemedBinding
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingRefundCodeBinding
import com.ixdaro.ecommerce.scratchcard.PromoCodeView
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchAndWinConfigModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel

class ScratchCardAdapter(private val mPrefs: SharedPreferencesManager, private val imageLoaderGlide: ImageLoaderGlide, private val scratchNWinConfigModel: ScratchAndWinConfigModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned and mutated only in place by this adapter. It holds cards only, without the header, so
     * every lookup from an adapter position subtracts 1.
     */
    private val scratchCards = mutableListOf<ScratchCardModel>()
    /**
     * Stays null until setInteractor is called; every click handler uses a safe call, so taps
     * before then do nothing.
     */
    private var interactor: ScratchCardInteractor? = null


    /**
     * The extra item is the header, so an empty card list still yields one row showing only the
     * banner.
     */
    override fun getItemCount() = scratchCards.size + 1

    private class ScratchCardListUpdateCallback : ListUpdateCallback {
        private lateinit var adapter: RecyclerView.Adapter<*>
        private var offset: Int = 0

        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(offsetPosition(position), count)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(offsetPosition(position), count)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(offsetPosition(position), count, payload)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(offsetPosition(fromPosition), offsetPosition(toPosition))
        }

        fun offsetPosition(position: Int): Int {
            return position + offset
        }
    }

    /**
     * calculateDiff runs eagerly against the live scratchCards list, which the callback holds by
     * reference, so the diff must finish before clear() empties that list. Only then are the
     * contents swapped and the computed updates dispatched to this adapter.
     */
    fun setScratchCards(newScratchCardList: List<ScratchCardModel>) {
        DiffUtil.calculateDiff(ScratchCardDiffCallback(scratchCards, newScratchCardList))
            .apply {
                scratchCards.clear()
                scratchCards.addAll(newScratchCardList)
                dispatchUpdatesTo(this@ScratchCardAdapter)
            }
    }

    /**
     * Compares two card lists for DiffUtil by id only; it reads the lists it is given and does not
     * copy them.
     */
    class ScratchCardDiffCallback(private val oldList: List<ScratchCardModel>, private val newList: List<ScratchCardModel>) : DiffUtil.Callback() {

        private val className = ScratchCardAdapter::class.java.simpleName

        /**
         * A card is identified by id alone. Duplicate ids in one list make DiffUtil pair them
         * arbitrarily.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        /**
         * Contents count as equal whenever id matches, so a card keeping its id gets no change
         * notification from this diff.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun getNewListSize(): Int {
            val size = newList.size
            "getNewListSize:$size"
            return newList.size
        }

        override fun getOldListSize(): Int {
            val size = oldList.size
            "getOldListSize:$size"
            return oldList.size
        }

    }

    /**
     * Plain holder used only by the fallback branch of onCreateViewHolder; no branch of
     * onBindViewHolder binds it, so its row stays as inflated.
     */
    class ViewHolder(binding: ItemScratchCardListingHiddenBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Row for a scratched card whose value type is "glammPoints".
     */
    class ScratchCardXOPointsViewHolder(private val binding: ItemScratchCardListingGlammPointsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * position is the adapter position (card index + 1) and is passed unchanged to the
         * interactor.
         */
        fun bindTo(model: ScratchCardModel?, interactor: ScratchCardInteractor?, position: Int, imageLoaderGlide: ImageLoaderGlide, scratchNWinConfigModel: ScratchAndWinConfigModel,
            mPrefs: SharedPreferencesManager) {
            with(binding) {
                pointsText.text = model?.value?.amount
                // The label is resolved through prefs by key, with R.string.good_points supplying
                // the fallback resource.
                ixdaRoPoints.text = mPrefs.getStringResolved("ixdaroPoints", R.string.good_points)
                cnstntlytScXoPointsRoot.setDebouncedClickListener(2000) {
                    interactor?.onXOPointsClicked(model, position, root.context)
                }
                // When the config has no scratched background, the blank string resource is passed
                // to the image loader in its place.
                imageLoaderGlide.loadImageWithOption(scratchNWinConfigModel.scratchCardScratchedBG ?: itemView.context.getString(R.string.blank), container)
            }
        }
    }

    /**
     * Row for a scratched card whose value type is "discount"; the code itself is shown through a
     * PromoCodeView.
     */
    class ScratchCardDiscountViewHolder(private val binding: ItemScratchCardListingCouponCodeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(
            model: ScratchCardModel?, interactor: ScratchCardInteractor?, position: Int, scratchCardNotActiveMsg: String, scratchCardShopNowCTA: String, expiryDate: SpannableString, imageLoaderGlide: ImageLoaderGlide,
            scratchNWinConfigModel: ScratchAndWinConfigModel
        ) {
            with(binding) {
                couponCode.text = model?.value?.discountDescription
                validityDate.text = expiryDate
                promoCodeView.setScratchCardNotActiveMsg(scratchCardNotActiveMsg)
                // ACTIVE and SCRATCHED both count as active; any other status, or a null model,
                // leaves the promo view inactive.
                val isActive = model?.statusId == ScratchCardStatus.ACTIVE.ordinal || model?.statusId == ScratchCardStatus.SCRATCHED.ordinal
                promoCodeView.setScratchCardActive(isActive)
                promoCodeView.setCopyCouponCodeCTAText(scratchCardShopNowCTA)
                // The !! makes a non-null model with a non-null isCopied a precondition: otherwise
                // this throws NullPointerException. From here on model is smart-cast to non-null.
                promoCodeView.setRevealed(model?.isCopied!!)
                // A missing discount code is shown as an empty string rather than null.
                promoCodeView.setPromoCode(model.value?.discountCode ?: "")
                // The closure gets the same isActive, model, position and not-active message
                // computed above, so its behaviour follows this bind.
                promoCodeView.setInteractions(ScratchCardAdapterScratchCardDiscountViewHolderBindToClosure1x1x1(isActive, interactor, model, position, scratchCardNotActiveMsg))
                cnstntlytScDiscountRoot.setDebouncedClickListener(2000) {
                    // The empty string and null are passed as fixed arguments alongside the code
                    // and description; the context comes from the CTA view.
                    interactor?.onDiscountClaimClicked(model.value?.discountCode, null, model.value?.discountDescription, "", model, position,tvShopNowCTA.context)
                }
                imageLoaderGlide.loadImageWithOption(scratchNWinConfigModel.scratchCardScratchedBG ?: itemView.context.getString(R.string.blank), container)
            }
        }

    }

    /**
     * Row for a scratched card whose value type is "refund"; it mirrors the discount row with
     * refund-specific views.
     */
    class ScratchCardRefundViewHolder(private val binding: ItemScratchCardListingRefundCodeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(
                model: ScratchCardModel?, interactor: ScratchCardInteractor?, position: Int, scratchCardNotActiveMsg: String, scratchCardShopNowCTA: String, expiryDate: SpannableString, imageLoaderGlide: ImageLoaderGlide,
                scratchNWinConfigModel: ScratchAndWinConfigModel
        ) {
            with(binding) {
                refundDesc.text = model?.value?.discountDescription
                refundValidity.text = expiryDate
                copyCodeView.setScratchCardNotActiveMsg(scratchCardNotActiveMsg)
                // Same active rule as the discount row: only ACTIVE or SCRATCHED status enables
                // the copy view.
                val isActive = model?.statusId == ScratchCardStatus.ACTIVE.ordinal ||
                        model?.statusId == ScratchCardStatus.SCRATCHED.ordinal
                copyCodeView.setScratchCardActive(isActive)
                copyCodeView.setCopyCouponCodeCTAText(scratchCardShopNowCTA)
                // As in the discount row, a null model or null isCopied throws here, and model is
                // non-null afterwards.
                copyCodeView.setRevealed(model?.isCopied!!)
                copyCodeView.setPromoCode(model.value?.discountCode ?: "")
                copyCodeView.setInteractions(ScratchCardAdapterScratchCardRefundViewHolderBindToClosure1x1x1(isActive, interactor, model, position, scratchCardNotActiveMsg))
                // Unlike the discount row, the click listener sits on the row's root view and
                // calls onRefundClaimClicked.
                root.setDebouncedClickListener(2000) {
                    interactor?.onRefundClaimClicked(model.value?.discountCode, null, model.value?.discountDescription, "", model, position, root.context)
                }
                imageLoaderGlide.loadImageWithOption(scratchNWinConfigModel.scratchCardScratchedBG ?: itemView.context.getString(R.string.blank), refundImage)
            }
        }

    }


    /**
     * Shared by UNSCRATCHED and INACTIVE cards; canScratch chooses which of the two states the row
     * shows.
     */
    class UnscratchedScratchCardViewHolder(private val binding: ItemScratchCardListingHiddenBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(
            model: ScratchCardModel?, interactor: ScratchCardInteractor?, position: Int, imageLoaderGlide: ImageLoaderGlide, mPrefs: SharedPreferencesManager, scratchNWinConfigModel: ScratchAndWinConfigModel, canScratch: Boolean,
            unlocksAtDate: SpannableString,
            expiresAtDate: SpannableString
        ) {
            with(binding) {

                // A locked card hides the tap prompt and expiry line and shows only the unlocks
                // date.
                if (!canScratch) {
                    txtvwTapToScratch.visibility = View.GONE
                    txtvwUnlocksDate.text = unlocksAtDate
                    txtvwUnlocksDate.visibility = View.VISIBLE
                    txtvwExpiryDate.visibility = View.GONE
                } else {
                    txtvwTapToScratch.visibility = View.VISIBLE
                    // The prompt text comes from config, falling back to
                    // R.string.lbl_tap_to_scratch.
                    txtvwTapToScratch.text = scratchNWinConfigModel.tapToScratch ?: itemView.context.getString(R.string.lbl_tap_to_scratch)
                    txtvwUnlocksDate.visibility = View.GONE
                    txtvwExpiryDate.visibility = View.VISIBLE

                    // bindUnscratched passes an empty span when the card has no expiry date, and a
                    // blank span hides the line rather than showing an empty label.
                    if (expiresAtDate.toString().isNotBlank()) {
                        txtvwExpiryDate.text = expiresAtDate
                        txtvwExpiryDate.visibility = View.VISIBLE
                    } else {
                        txtvwExpiryDate.visibility = View.GONE
                    }
                }
                // The click listener is set in both states, so locked cards still report taps to
                // onHiddenClicked.
                ivScratchCard.setDebouncedClickListener(2000) {
                    interactor?.onHiddenClicked(model, position, txtvwUnlocksDate.context)
                }
                val unScratchedImage = scratchNWinConfigModel.unScratchedImage ?: itemView.context.getString(R.string.rewards_bottom_image)

                // The card image is read from prefs under the key "scratchCard", not from the
                // config model.
                imageLoaderGlide.loadImageWithOption(mPrefs.getImageUrl("scratchCard"), ivScratchCard)
            }
        }
    }

    /**
     * Row for an EXPIRED card: it only loads the config's expired image, falling back to the blank
     * string.
     */
    class ExpiredScratchCardViewHolder(private val binding: ItemScratchCardListingExpiredBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(model: ScratchCardModel?, interactor: ScratchCardInteractor?, mPrefs: SharedPreferencesManager, imageLoaderGlide: ImageLoaderGlide, scratchNWinConfigModel: ScratchAndWinConfigModel) {
            with(binding) {
                imageLoaderGlide.loadImageWithOption(scratchNWinConfigModel.expiredScratchCardImage ?: itemView.context.getString(R.string.blank), expiredScratchCard)
            }
        }
    }

    /**
     * Row for a REDEEMED card: it only loads the config's redeemed image, falling back to the
     * blank string.
     */
    class RedeemedScratchCardViewHolder(private val binding: ItemScratchCardListingRedeemedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(model: ScratchCardModel?, interactor: ScratchCardInteractor?, mPrefs: SharedPreferencesManager, imageLoaderGlide: ImageLoaderGlide, scratchNWinConfigModel: ScratchAndWinConfigModel) {
            with(binding) {
                imageLoaderGlide.loadImageWithOption(scratchNWinConfigModel.redeemedScratchCardImage ?: itemView.context.getString(R.string.blank), scratchImage)
            }
        }
    }

    /**
     * Banner row at adapter position 0.
     */
    class ScratchCardHeaderViewHolder(private val binding: ItemScratchCardListingHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(mPrefs: SharedPreferencesManager, imageLoaderGlide: ImageLoaderGlide, scratchNWinConfigModel: ScratchAndWinConfigModel) {
            with(binding) {
                // The banner URL is read from prefs under the key "scratchBannerWin".
                imageLoaderGlide.loadImageWithOption(mPrefs.getImageUrl("scratchBannerWin"),
                                                     scratchCardBanner)
            }
        }

    }

    /**
     * Builds the "expires on" span from an ISO timestamp in the pattern
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. The day suffix from DateUtil is placed inside quotes in the
     * output pattern, so it prints as literal text after the day: if the suffix were "th", the
     * pattern would become dd'th' MMM yyyy. A failed conversion yields an empty value for the
     * "expiresDate" placeholder.
     */
    fun formatExpiryDate(expiryDate: String): SpannableString {
        val date = DateUtil.getDayOfMonthSuffix(expiryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // The placeholder template comes from config, else from R.string.placeholder_sc_expires_on
        // through the App context.
        val expiresOnSpan = scratchNWinConfigModel.scratchCardExpiresOnPlaceHolder ?: App.getContext().getString(R.string.placeholder_sc_expires_on)
        return mPrefs.formatSpannable(expiresOnSpan, "expiresDate" to Pair(DateUtil.convertDateFormat(expiryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd'$date' MMM yyyy") ?: "", true))
    }

    /**
     * Same steps as formatExpiryDate, but with the unlocks-on template and the "unlocksDate"
     * placeholder key.
     */
    fun formatUnlocksDate(expiryDate: String): SpannableString {
        val date = DateUtil.getDayOfMonthSuffix(expiryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val expiresOnSpan = scratchNWinConfigModel.scratchCardUnlocksOnPlaceHolder ?: App.getContext().getString(R.string.placeholder_sc_unlocks_on)
        return mPrefs.formatSpannable(expiresOnSpan, "unlocksDate" to Pair(DateUtil.convertDateFormat(expiryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd'$date' MMM yyyy") ?: "", true))
    }

    /**
     * Any card whose key is not exactly "scratchCard" keeps the UNSCRATCHED default. statusId is
     * compared with ScratchCardStatus ordinals and the result is returned as a ScratchCardType
     * ordinal, so reordering either enum changes which row a card gets.
     */
    override fun getItemViewType(position: Int): Int {
        // Position 0 holds the header, so cards start at position 1
        return if (position == 0) {
            ScratchCardType.HEADER.ordinal
        } else {
            var type: ScratchCardType = ScratchCardType.UNSCRATCHED
            // Subtract 1 for the header: adapter position 3 reads scratchCards[2].
            val scratchCardModel = scratchCards[position - 1]
            if (!scratchCardModel.key.isNullOrBlank() && scratchCardModel.key == "scratchCard") {
                type = when (scratchCardModel.statusId) {
                    // Only scratched cards look at value.type. For example, a SCRATCHED card with
                    // type "refund" becomes REFUND, and one with an unknown or null type falls
                    // back to UNSCRATCHED.
                    ScratchCardStatus.SCRATCHED.ordinal -> {
                        when {
                            scratchCardModel.value?.type == "discount" -> {
                                ScratchCardType.DISCOUNT
                            }
                            scratchCardModel.value?.type == "refund" -> {
                                ScratchCardType.REFUND
                            }
                            scratchCardModel.value?.type == "glammPoints" -> {
                                ScratchCardType.XO_POINTS
                            }
                            else -> ScratchCardType.UNSCRATCHED
                        }
                    }
                    ScratchCardStatus.REDEEMED.ordinal -> {
                        ScratchCardType.REDEEMED
                    }
                    ScratchCardStatus.EXPIRED.ordinal -> {
                        ScratchCardType.EXPIRED
                    }
                    ScratchCardStatus.ACTIVE.ordinal -> {
                        ScratchCardType.UNSCRATCHED
                    }
                    // INACTIVE gets its own type, but onCreateViewHolder inflates the same hidden
                    // layout for it as for UNSCRATCHED.
                    ScratchCardStatus.INACTIVE.ordinal -> {
                        ScratchCardType.INACTIVE
                    }
                    else -> ScratchCardType.UNSCRATCHED
                }
            }
            type.ordinal
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is always bound as the header, before the view type is checked, so the cast
        // depends on getItemViewType returning HEADER for position 0.
        if (position == 0) {
            bindHeader(viewHolder as ScratchCardHeaderViewHolder, scratchNWinConfigModel)
            return
        }
        when {
            viewHolder.getItemViewType() == ScratchCardType.HEADER.ordinal -> {
                bindHeader(viewHolder as ScratchCardHeaderViewHolder, scratchNWinConfigModel)
            }
            viewHolder.getItemViewType() == ScratchCardType.DISCOUNT.ordinal -> {
                bindDiscount(viewHolder as ScratchCardDiscountViewHolder, position, imageLoaderGlide, scratchNWinConfigModel)
            }
            viewHolder.getItemViewType() == ScratchCardType.XO_POINTS.ordinal -> {
                bindXoPoints(viewHolder as ScratchCardXOPointsViewHolder, position, imageLoaderGlide, scratchNWinConfigModel)

            }
            viewHolder.getItemViewType() == ScratchCardType.REFUND.ordinal -> {
                bindRefund(viewHolder as ScratchCardRefundViewHolder, position, scratchNWinConfigModel)
            }
            // INACTIVE reuses the unscratched binding with canScratch = false, which shows the
            // unlocks date instead of the tap prompt.
            viewHolder.getItemViewType() == ScratchCardType.INACTIVE.ordinal -> {
                bindUnscratched(viewHolder as UnscratchedScratchCardViewHolder, position, scratchNWinConfigModel, canScratch = false)
            }
            viewHolder.getItemViewType() == ScratchCardType.UNSCRATCHED.ordinal -> {
                bindUnscratched(viewHolder as UnscratchedScratchCardViewHolder, position, scratchNWinConfigModel)
            }
            viewHolder.getItemViewType() == ScratchCardType.EXPIRED.ordinal -> {
                bindExpired(viewHolder as ExpiredScratchCardViewHolder, position, scratchNWinConfigModel)
            }
            viewHolder.getItemViewType() == ScratchCardType.REDEEMED.ordinal -> {
                bindRedeemed(viewHolder as RedeemedScratchCardViewHolder, position, scratchNWinConfigModel)
            }
        }
    }

    /**
     * Each bind helper passes the adapter position and subtracts 1 only when it indexes
     * scratchCards.
     */
    private fun bindRedeemed(holder: RedeemedScratchCardViewHolder, position: Int, config: ScratchAndWinConfigModel) {
        holder.bindTo(scratchCards[position - 1], interactor, mPrefs, imageLoaderGlide, config)
    }

    private fun bindExpired(holder: ExpiredScratchCardViewHolder, position: Int, config: ScratchAndWinConfigModel) {
        holder.bindTo(scratchCards[position - 1], interactor, mPrefs, imageLoaderGlide, config)
    }

    /**
     * canScratch defaults to true, so only the INACTIVE branch passes false.
     */
    private fun bindUnscratched(holder: UnscratchedScratchCardViewHolder, position: Int, config: ScratchAndWinConfigModel, canScratch: Boolean = true) {
        val model = scratchCards[position - 1]
        // The unlocks span is always built, even when unlocksAt is missing and an empty string is
        // formatted.
        val unlocksAt = formatUnlocksDate(model.value?.unlocksAt ?: "")
        var expiresAt: SpannableString = SpannableString("")
        // The expiry span is built only for a non-blank date; otherwise the empty span makes the
        // holder hide the expiry line.
        if ((model.value?.expiryDate ?: "").isNotBlank()) expiresAt = formatExpiryDate(model.value?.expiryDate ?: "")
        holder.bindTo(model, interactor, position, imageLoaderGlide, mPrefs, config, canScratch, unlocksAt, expiresAt)
    }

    private fun bindRefund(holder: ScratchCardRefundViewHolder, position: Int, config: ScratchAndWinConfigModel) {
        val model = scratchCards[position - 1]
        val scratchCardNotActivateMsg =
                config.scratchCardNotActiveMessage ?: holder.itemView.context.getString(R.string.msg_scratch_card_not_active)
        val scratchCardShopNowCTA = config.scratchCardShopNowCTA ?: holder.itemView.context.getString(R.string.shop_now)
        var expiryDateSpan: SpannableString = SpannableString("")
        // An expiry span is built only when expiryDate is non-null and the card is SCRATCHED;
        // otherwise the holder gets an empty span. getItemViewType routes only SCRATCHED cards to
        // REFUND, so for rows it typed, the span is built whenever a date exists.
        model.value?.expiryDate?.let {
            val date = DateUtil.getDayOfMonthSuffix(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            if (model.statusId == ScratchCardStatus.SCRATCHED.ordinal) {
                val expiresOnSpan =
                        config.scratchCardExpiresOnPlaceHolder ?: holder.itemView.context.getString(R.string.placeholder_sc_expires_on)
                // The same formatting as formatExpiryDate, but the fallback template is read
                // through the holder's context instead of the App context.
                expiryDateSpan = mPrefs.formatSpannable(expiresOnSpan, "expiresDate" to Pair(DateUtil.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "dd'$date' MMM yyyy") ?: "", true))
            }
        }
        holder.bindTo(model, interactor, position, scratchCardNotActivateMsg, scratchCardShopNowCTA, expiryDateSpan, imageLoaderGlide, config)
    }

    private fun bindHeader(holder: ScratchCardHeaderViewHolder, config: ScratchAndWinConfigModel) {
        holder.bindTo(mPrefs, imageLoaderGlide, config)
    }

    private fun bindXoPoints(holder: ScratchCardXOPointsViewHolder, position: Int, imageLoaderGlide: ImageLoaderGlide, config: ScratchAndWinConfigModel) {
        holder.bindTo(scratchCards[position - 1], interactor, position, imageLoaderGlide, config, mPrefs)
    }

    private fun bindDiscount(
        holder: ScratchCardDiscountViewHolder, position: Int, imageLoaderGlide: ImageLoaderGlide,
        config: ScratchAndWinConfigModel
    ) {
        val model = scratchCards[position - 1]
        // Both texts prefer the config values, falling back to the not-active message and
        // R.string.shop_now.
        val scratchCardNotActivateMsg = config.scratchCardNotActiveMessage ?: holder.itemView.context.getString(R.string.msg_scratch_card_not_active)
        val scratchCardShopNowCTA = config.scratchCardShopNowCTA ?: holder.itemView.context.getString(R.string.shop_now)
        var expiryDateSpan: SpannableString = SpannableString("")
        // Same rule as bindRefund: the expiry span is built only for a SCRATCHED card that has an
        // expiry date.
        model.value?.expiryDate?.let {
            val date = DateUtil.getDayOfMonthSuffix(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            if (model.statusId == ScratchCardStatus.SCRATCHED.ordinal) {
                val expiresOnSpan =
                        config.scratchCardExpiresOnPlaceHolder ?: holder.itemView.context.getString(R.string.placeholder_sc_expires_on)
                expiryDateSpan = mPrefs.formatSpannable(expiresOnSpan, "expiresDate" to Pair(DateUtil.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "dd'$date' MMM yyyy") ?: "", true))
            }
        }
        holder.bindTo(model, interactor, position, scratchCardNotActivateMsg, scratchCardShopNowCTA, expiryDateSpan, imageLoaderGlide, config)
    }

    /**
     * Each ScratchCardType ordinal maps to one binding layout; UNSCRATCHED and INACTIVE share the
     * hidden-card layout and holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ScratchCardType.HEADER.ordinal -> {
                val binding = ItemScratchCardListingHeaderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ScratchCardHeaderViewHolder(binding)
            }
            viewType == ScratchCardType.DISCOUNT.ordinal -> {
                val binding = ItemScratchCardListingCouponCodeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ScratchCardDiscountViewHolder(binding)
            }
            viewType == ScratchCardType.XO_POINTS.ordinal -> {
                val binding = ItemScratchCardListingGlammPointsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ScratchCardXOPointsViewHolder(binding)
            }
            viewType == ScratchCardType.REFUND.ordinal -> {
                val binding = ItemScratchCardListingRefundCodeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ScratchCardRefundViewHolder(binding)
            }
            viewType == ScratchCardType.UNSCRATCHED.ordinal -> {
                val binding = ItemScratchCardListingHiddenBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                UnscratchedScratchCardViewHolder(binding)
            }
            viewType == ScratchCardType.INACTIVE.ordinal -> {
                val binding = ItemScratchCardListingHiddenBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                UnscratchedScratchCardViewHolder(binding)
            }
            viewType == ScratchCardType.EXPIRED.ordinal -> {
                val binding = ItemScratchCardListingExpiredBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ExpiredScratchCardViewHolder(binding)
            }
            viewType == ScratchCardType.REDEEMED.ordinal -> {
                val binding = ItemScratchCardListingRedeemedBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                RedeemedScratchCardViewHolder(binding)
            }
            else -> {
                val binding = ItemScratchCardListingHiddenBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ViewHolder(binding)
            }
        }
    }

    /**
     * Replaces any earlier interactor; rows that are already bound read the field only when their
     * click lambda runs, so they pick up the new one.
     */
    fun setInteractor(scratchCardInteractor: ScratchCardInteractor) {
        this.interactor = scratchCardInteractor
    }

    /**
     * adapterPos is a card index into scratchCards, not an adapter position: index 2 updates
     * scratchCards[2] and notifies position 3, because of the header. The position that bindTo
     * hands to the interactor is already card index + 1.
     */
    fun updateItemScratched(isCopied: Boolean, adapterPos: Int) {
        scratchCards[adapterPos].isCopied = isCopied
        notifyItemChanged(adapterPos + 1)
    }

    /**
     * Returns the live mutable list itself; changes made through it bypass notifications and the
     * diff.
     */
    fun getScratchCards() = scratchCards
}
