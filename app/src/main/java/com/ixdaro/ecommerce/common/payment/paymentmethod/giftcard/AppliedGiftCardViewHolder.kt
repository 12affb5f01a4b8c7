/*
 * Binds one applied gift card row, showing a label, the card number and a redeem message built
 * from the card amount, and wiring a remove icon to the listener. Texts come from
 * SharedPreferencesManager lookups that take a key name and a string resource together.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility

class AppliedGiftCardViewHolder(private val rootView: View)
    : RecyclerView.ViewHolder(rootView) {

    fun bindData(
        data: GiftCardData,
        mPrefs: SharedPreferencesManager,
        listener: AppliedGiftCardListener?
    ) {

        // Each lookup uses ?., so a layout lacking one of these views just skips that step.
        rootView.findViewById<TextView>(R.id.txtGiftCardApplied)?.apply {
            text = mPrefs.getStringResolved("giftCardApplied", R.string.gift_card_applied)
        }

        // Clicks pass through Debounce's onDebouncedClick; with a null listener a tap does
        // nothing.
        rootView.findViewById<ImageView>(R.id.imgRemoveGiftCard)?.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {
                listener?.onGiftCardRemoveRequested(data)
            }
        })

        rootView.findViewById<TextView>(R.id.txtGiftCardNumber)?.apply {
            text = data.giftCardNumber
        }

        rootView.findViewById<TextView>(R.id.txtGiftCardBalanceMsg)?.apply {
            // A null amount is formatted as 0, so the message always has a value for its amount
            // placeholder.
            val value = IxdaRoUtility.formatPricePaise(data.amount ?: 0)
            text = mPrefs.getStringWithPlaceholders("redeemValue", R.string.redeem_value, "amount" to value)
        }
    }
}
