/*
 * Renders a mixed list of section headers and coupon rows, treating any coupon whose type is
 * neither AVAILABLE_COUPON nor UNAVAILABLE_COUPON as a header. getItemViewType and
 * onBindViewHolder apply the same test, so the holder created for a position matches the cast made
 * when it is bound. Coupon rows get their labels through the preferences manager and report taps
 * to RecommendedCodeInteractor.
 */
package com.ixdaro.ecommerce.product.cart2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.databinding.ItemRecommendedCouponBinding
import com.ixdaro.ecommerce.databinding.ItemRecommendedCouponHeaderBinding
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.cart.models.CouponType

class PromoCodeAdapter(
    val mPrefs: SharedPreferencesManager,
    val listener: RecommendedCodeInteractor
) : ListAdapter<Coupon, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * View type 1 means header and 2 means coupon row; onCreateViewHolder depends on these exact
     * values.
     */
    override fun getItemViewType(position: Int): Int {
        val coupon = getItem(position)
        val isCouponHeader = coupon.couponType != CouponType.AVAILABLE_COUPON && coupon.couponType != CouponType.UNAVAILABLE_COUPON
        return if (isCouponHeader)
            1
        else
            2
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val coupon = getItem(position)
        // This test must match getItemViewType; if they drifted apart, the casts below would throw
        // ClassCastException.
        if (coupon.couponType != CouponType.AVAILABLE_COUPON && coupon.couponType != CouponType.UNAVAILABLE_COUPON) {
            (viewHolder as PromoCodeHeaderViewHolder).bind(coupon)
        } else {
            (viewHolder as PromoCodeViewHolder).bind(coupon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 inflates a coupon row.
        return if (viewType == 1) {
            val binding: ItemRecommendedCouponHeaderBinding =
                ItemRecommendedCouponHeaderBinding.inflate(layoutInflater, parent, false)
            PromoCodeHeaderViewHolder(binding)
        } else {
            val binding: ItemRecommendedCouponBinding =
                ItemRecommendedCouponBinding.inflate(layoutInflater, parent, false)
            PromoCodeViewHolder(binding)
        }
    }

    /**
     * Declared inner so that bind can read the adapter's mPrefs and listener.
     */
    inner class PromoCodeViewHolder(private val couponItemView: ItemRecommendedCouponBinding) :
        RecyclerView.ViewHolder(couponItemView.root) {
        /**
         * Reward coupons show a redeemable-points label and apply on tap. Plain coupons show their
         * code and apply it on tap. Only AVAILABLE_COUPON rows get a click listener.
         */
        fun bind(coupon: Coupon) {
            couponItemView.setCoupon(coupon)
            couponItemView.couponDiscount.text = mPrefs.getStringResolved("apply", R.string.apply)
            // Reward coupons return early from this block, so the plain-code setup below never
            // runs for them.
            coupon.rewardDetails?.let {
                couponItemView.couponCode.text = mPrefs.getStringWithPlaceholders("redeemForNGlammCurrency", R.string.redeem_for_n_glamm_currency,
                    "redeemablePoints" to it.redeemablePoints.toString(), "glammCurrency" to mPrefs.getStringResolved("ixdaroPoints", R.string.glamm_points))
                // The plain branch clears this icon with zeros, which is needed because a recycled
                // holder can move between reward and plain coupons.
                couponItemView.couponCode.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_g3_gear, 0, 0, 0)
                if (coupon.couponType == CouponType.AVAILABLE_COUPON) {
                    couponItemView.couponDiscount.setOnClickListener {
                        listener.openRedeemCouponDialog(coupon)
                    }
                }
                return
            }
            couponItemView.couponCode.text = coupon.couponCode
            couponItemView.couponCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            if (coupon.couponType == CouponType.AVAILABLE_COUPON) {
                couponItemView.couponDiscount.setOnClickListener {
                    listener.couponApplied(coupon)
                }
            }
        }
    }

    inner class PromoCodeHeaderViewHolder(private val couponItemHeader: ItemRecommendedCouponHeaderBinding) :
        RecyclerView.ViewHolder(couponItemHeader.root) {
        fun bind(coupon: Coupon) {
            couponItemHeader.setCoupon(coupon)
        }
    }

    companion object {
        /**
         * Item identity uses Coupon's equals, while contents compare only couponCode. DiffUtil
         * calls areContentsTheSame only for pairs that areItemsTheSame has already matched.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Coupon> = object : DiffUtil.ItemCallback<Coupon>() {
            override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
                return oldItem.couponCode == newItem.couponCode
            }
        }
    }

    /**
     * Implemented by the host to handle taps: openRedeemCouponDialog for reward coupons and
     * couponApplied for plain ones. Both fire only from AVAILABLE_COUPON rows.
     */
    interface RecommendedCodeInteractor {
        fun openRedeemCouponDialog(coupon: Coupon)
        fun couponApplied(coupon: Coupon)
    }
}
