/*
 * Shows a referral-dashboard list of unused referral coupons: an intro header row followed by one
 * row per coupon, or a single empty-state row when there are no coupons. getItemCount and
 * getItemViewType together decide the layout, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder shifts the position by one to reach the coupon behind each row. Label texts
 * come from SharedPreferencesManager by key, with string resources as fallback. Tapping a coupon's
 * copy button puts its code on the clipboard and then calls the OnCouponCopyClickListener.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardEmptyBinding
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardFreeMakeupBinding
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardIntroBinding
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UnusedRefCouponDataResponse
import java.util.Locale

class ReferralFreeMakeupRecyclerAdapter
constructor(
    private var coupons: List<UnusedRefCouponDataResponse>?,
    private val referEarnFreeMakeupHeaderMsg: String,
    private val mListener: ReferralFreeMakeupRecyclerAdapter.OnCouponCopyClickListener,
    private val mPrefs: SharedPreferencesManager,
    private val hideIntro: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type ids; getItemViewType returns only these three values, and onCreateViewHolder
    // branches on them.
    private val introViewType = 0
    private val freeMakeupViewType = 1
    private val emptyViewType = 2

    // Called after a coupon code has been placed on the clipboard, so the host can react to the
    // copy.
    interface OnCouponCopyClickListener {
        fun onCouponCopy()
    }

    // Replaces the whole list and redraws every row, so a change between an empty and a non-empty
    // list also switches between the empty row and the intro-plus-coupons layout.
    fun setCoupons(mValues: List<UnusedRefCouponDataResponse>) {
        this.coupons = mValues
        notifyDataSetChanged()
    }


    // One extra row for the intro header (or the empty view when there are no coupons)
    override fun getItemCount(): Int {
        return (coupons?.size?.plus(1)) ?: 1
    }

    // With three coupons itemCount is 4, so position 0 is the intro and positions 1 to 3 are
    // coupons; with a null or empty list itemCount is 1 and position 0 is the empty row.
    override fun getItemViewType(position: Int): Int {
        return if (itemCount > 1) {
            if (position == 0) introViewType; else freeMakeupViewType
        } else {
            emptyViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FreeMakeupViewHolder) {
            // Row 0 is the intro, so coupon rows map to list index position - 1; position 1 binds
            // coupons[0].
            coupons?.get(position - 1)?.let { item ->
                holder.bind(item)
            }
        } else if (holder is FreeMakeupIntroViewHolder) {
            coupons?.let {
                holder.bind()
            }
        } else if (holder is FreeMakeupEmptyViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == introViewType) {
            val binding =
                ItemReferralDashboardIntroBinding.inflate(layoutInflater, parent, false)
            FreeMakeupIntroViewHolder(binding)
        } else if (viewType == freeMakeupViewType) {
            val binding =
                ItemReferralDashboardFreeMakeupBinding.inflate(layoutInflater, parent, false)
            FreeMakeupViewHolder(binding)
        } else if (viewType == emptyViewType) {
            val binding =
                ItemReferralDashboardEmptyBinding.inflate(layoutInflater, parent, false)
            FreeMakeupEmptyViewHolder(binding)
        } else {
            // Reached only for a view type that this adapter does not produce itself.
            super.createViewHolder(parent, viewType)
        }
    }

    inner class FreeMakeupViewHolder(private val binding: ItemReferralDashboardFreeMakeupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Copies the coupon code as plain text to the system clipboard, then notifies the listener
         * held by the adapter.
         */
        private fun onCopyClicked(
            thisApply: ItemReferralDashboardFreeMakeupBinding,
            item: UnusedRefCouponDataResponse,
            adapter: ReferralFreeMakeupRecyclerAdapter,
            view: View
        ) {
            val clipboard =
                (thisApply.root.context.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
            val clip = ClipData.newPlainText("label", item.couponCode)
            clipboard.setPrimaryClip(clip)
            adapter.mListener.onCouponCopy()
        }

        fun bind(item: UnusedRefCouponDataResponse) {
            binding.apply {
                referralName.text = item.childName
                // Joins the resolved "registeredOn" label with the child's registration time,
                // which is parsed with a UTC ISO-style pattern and shown as day, short month and
                // year.
                registeredDate.text =
                    mPrefs.getStringResolved(
                        key = "registeredOn",
                        defaultRes = R.string.registered_on
                    ) + DateUtil.formatDate(
                        item.childRegisteredOn,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "dd MMM yyyy"
                    )
                purchasedDate.text =
                    root.context.resources.getString(
                        R.string.referral_dashboard_purchased,
                        DateUtil.formatDate(
                            item.orderPurchased,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd MMM yyyy"
                        )
                    )
                useCode.text =
                    mPrefs.getStringResolved(key = "useCode", defaultRes = R.string.use_code)
                code.text = item.couponCode
                // The amount is cut to an Int before it is formatted as a price in paise; a null
                // amount passes null into the format argument.
                discountAmount.text =
                    root.context.resources.getString(
                        R.string.referral_dashboard_discount,
                        item.amount?.let { IxdaRoUtility.formatPricePaise(it.toInt()) }
                    )
                copyButton.text =
                    mPrefs.getStringResolved(key = "copy", defaultRes = R.string.copy)
                // The listener is set again on every bind so that a recycled holder copies the
                // code of the coupon it now shows, not an earlier one.
                copyButton.setOnClickListener {
                    onCopyClicked(this, item, this@ReferralFreeMakeupRecyclerAdapter, it)
                }
            }
        }
    }

    inner class FreeMakeupIntroViewHolder(private val binding: ItemReferralDashboardIntroBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.apply {
                if (hideIntro) {
                    // Zero-size layout params collapse the header without removing the row, so
                    // coupon rows still start at position 1.
                    binding.rootLayout.layoutParams = ConstraintLayout.LayoutParams(0, 0)
                } else {
                    // The getColor overload that takes a Theme exists from API 23 (M); older
                    // devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        referralHeader.setTextColor(
                            root.context.resources.getColor(
                                R.color.colorAccent,
                                null
                            )
                        )
                    } else {
                        referralHeader.setTextColor(
                            root.context.resources.getColor(
                                R.color.colorAccent
                            )
                        )
                    }
                    // getDimension already returns pixels, so the size is applied in PX units to
                    // avoid scaling it a second time.
                    referralHeader.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        root.context.resources.getDimension(R.dimen._23_g3_ssp)
                    )
                    // The text is lower-cased in full and then only its first letter is
                    // upper-cased, so "CONGRATULATIONS" becomes "Congratulations".
                    referralHeader.text =
                        mPrefs.getStringResolved(
                            key = "congratulations",
                            defaultRes = R.string.congratulations
                        )
                            .lowercase(Locale.ROOT).replaceFirstChar { if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString() }
                    registeredDescription.text = referEarnFreeMakeupHeaderMsg
                }
            }
        }
    }

    inner class FreeMakeupEmptyViewHolder(private val binding: ItemReferralDashboardEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The empty-state message comes from preferences, with the string resource as the
            // default.
            val string = SpannableString(
                mPrefs.getStringOrDefault(key = "remindNowReferralDashboard", defaultValue = binding.root.context.getString(R.string.remind_now_referral_dashboard))
            )
            string.setSpan(StyleSpan(Typeface.BOLD), 57, string.length, 0)
            binding.emptyText.text = string
        }
    }
}
