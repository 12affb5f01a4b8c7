/*
 * Binds each coupon of a fixed list into a card showing its description, code, terms text, offer
 * line, product price and an expiry label, with display strings looked up in mPrefs by key.
 * Price-discount coupons get an offer line with the payable amount enlarged and the product price
 * shown. Other coupons show the plain offer text and an empty price. Tapping the code card copies
 * the code and reports the copy to analytics.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.databinding.ItemDynamicOfferCouponBinding
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.cart.models.CouponOfferType
import com.ixdaro.ecommerce.v2.product.models.Product

import java.util.Date

class DynamicOfferCouponsAdapter(
    val couponList: List<Coupon>,
    val product: Product?,
    val mPrefs: SharedPreferencesManager
): RecyclerView.Adapter<DynamicOfferCouponsAdapter.DynamicOfferCouponsViewHolder>() {

    override fun getItemCount(): Int {
        return couponList.size
    }

    override fun onBindViewHolder(holder: DynamicOfferCouponsViewHolder, position: Int) {
        with(holder.binding){
            val coupon = couponList[position]
            val code = coupon.couponCode
            val description = coupon.couponDescription
            // A missing amount counts as 0.0. The raw value is divided by the app currency
            // multiplier before formatting, so 15000 with a multiplier of 100 becomes 150.0.
            val payableAmount = (coupon.payableAmount?.toDouble() ?: 0.0).div(App.getCurrencyMultiplier())
            val formattedPayableAmount = IxdaRoUtility.formatPrice(payableAmount)
            val expiryDate = coupon.endDate
            val offerText = coupon.offerText
            // A null product or price also yields 0.0, so the price text is the formatted zero
            // rather than blank.
            val unformattedPrice = (product?.priceValueOrNull?.toDouble() ?: 0.0).div(App.getCurrencyMultiplier())
            val productPrice = IxdaRoUtility.formatPrice(unformattedPrice)

            couponDescriptionText.text = description ?: ""
            couponCodeText.text = code ?: ""
            tAndCText.text = mPrefs.get("termsAndConditionsDynamicOffers", resId = R.string.terms_and_conditions_dynamic_offers)

            if (coupon.getOfferType() == CouponOfferType.PRICE_DISCOUNT) {
                val dynamicOfferString = mPrefs.getWithPlaceholders(
                    "dynamicOfferText",
                    R.string.dynamic_offer_text,
                    Pair("offertext", offerText ?: ""),
                    Pair("payableAmount/currency", formattedPayableAmount)
                )

                // getDimension returns pixels, truncated to Int here, and AbsoluteSizeSpan with
                // one argument takes pixels, so only the amount is drawn at this size.
                val size = root.resources.getDimension(R.dimen._18_g3_ssp).toInt()
                // Finds the first case-sensitive occurrence of the formatted amount. If the offer
                // text holds the same characters earlier, that earlier copy is the one enlarged.
                val start = dynamicOfferString.indexOf(formattedPayableAmount, 0, false)
                val ssb = SpannableString(dynamicOfferString)
                ssb.setSpan(AbsoluteSizeSpan(size), start, start+formattedPayableAmount.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                offerTextTV.text = ssb
                productMrpText.text = productPrice
            } else {
                // Clearing the price matters because holders are recycled and may still show a
                // price from a discount coupon.
                offerTextTV.text = offerText ?: ""
                productMrpText.text = ""
            }

            expiryTV.apply {
                expiryDate?.let {
                    val today = DateUtil.today()
                    val date = DateUtil.parseLocalDate(expiryDate,"yyyy-MM-dd")
                    // An unparseable date gives -1, which falls to the hidden branch. With
                    // dynamicOffersExpiryDays at 5, an expiry three days ahead shows the in-days
                    // text with 3, and one seven days ahead hides the label.
                    val diffInDays = date?.let { java.time.temporal.ChronoUnit.DAYS.between(today, it).toInt() } ?: -1
                    if (diffInDays == 0) {
                        expiryTV.visibility = View.VISIBLE
                        expiryTV.text = mPrefs.get("expiresToday", R.string.expires_today)
                    } else if (diffInDays == 1) {
                        expiryTV.visibility = View.VISIBLE
                        expiryTV.text = mPrefs.get("expiresTomorrow", R.string.expires_tomorrow)
                    } else if (diffInDays in 2..mPrefs.dynamicOffersExpiryDays) {
                        visibility = View.VISIBLE
                        text = mPrefs.getWithPlaceholders("expiresInDays", R.string.expires_in_days, Pair("days", diffInDays))
                    } else {
                        visibility = View.GONE
                        text = ""
                    }
                } ?: run {
                    visibility = View.GONE
                }
            }

            // The listener is replaced on every bind and captures this coupon's code. A null code
            // is passed to ShareUtil as is and reported to analytics as an empty string.
            couponCodeCard.setOnClickListener {
                val message = mPrefs.get("codeCopiedToClipBoard", R.string.code_copied_to_clip_board)
                ShareUtil.copyText(root.context, code, toastMessage = message)
                AdobeAnalytics.trackOffersCouponCopy(code ?: "", true)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicOfferCouponsViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return DynamicOfferCouponsViewHolder(ItemDynamicOfferCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class DynamicOfferCouponsViewHolder(val binding: ItemDynamicOfferCouponBinding) : RecyclerView.ViewHolder(binding.root)
}
