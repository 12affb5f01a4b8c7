/*
 * Renders payment-method entries in a RecyclerView. Each saved card becomes a row with a logo,
 * labels, an expiry line and edit and delete icons, and every other entry becomes a header title.
 * The owning screen supplies the first list and later replaces it through updatePaymentMethods.
 * getItemViewType picks the row kind from the entry's subtype, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder and entry back before binding. Taps on a
 * card's icons go to the SavedCardListener with that card, so editing and deleting are handled by
 * the listener.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.payment.PaymentMethodExtras
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemManageSavedCardsBinding
import com.ixdaro.ecommerce.databinding.ItemPaymentMethodHeaderLayoutBinding
import com.ixdaro.ecommerce.v2.cart.models.Card

class ManagePaymentMethodAdapter(
    private val mPrefs: SharedPreferencesManager,
    private val imageLoaderGlide: ImageLoaderGlide,
    private var paymentMethods : List<PaymentMethodExtras>,
    private val savedCardListener : SavedCardListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_SAVED_CARD = 2
    }
    /**
     * Replaces the whole list and calls notifyDataSetChanged, which rebinds every visible row
     * instead of animating individual inserts or removals.
     */
    fun updatePaymentMethods(data : List<PaymentMethodExtras>){
        this.paymentMethods = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    /**
     * Any entry that is not a SavedCard maps to the header type, so the list must hold only
     * SavedCard and HeaderText entries. Any other subtype would reach the HeaderText cast in
     * onBindViewHolder and throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return when(paymentMethods[position]) {
            is PaymentMethodExtras.SavedCard -> VIEW_TYPE_SAVED_CARD
            else -> VIEW_TYPE_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built the holder from this same view type, so
        // the holder class and entry subtype always agree for a position.
        if(getItemViewType(position) == VIEW_TYPE_SAVED_CARD) {
            (holder as SavedCardViewHolder).bind(paymentMethods[position] as PaymentMethodExtras.SavedCard)
        } else {
            (holder as HeaderViewHolder).bind(paymentMethods[position] as PaymentMethodExtras.HeaderText)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == VIEW_TYPE_SAVED_CARD) {
          SavedCardViewHolder(ItemManageSavedCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            HeaderViewHolder(ItemPaymentMethodHeaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    inner class SavedCardViewHolder(private val mBindingView : ItemManageSavedCardsBinding) : RecyclerView.ViewHolder(mBindingView.root){

        fun bind(savedCard : PaymentMethodExtras.SavedCard){
            // Views and listeners are set only when the wrapped card is present. The click lambdas
            // capture this card, so a recycled holder rebinds them to its new card on every bind.
            savedCard.mSavedCard?.let {
                mBindingView.tvCardName.text = it.long_label
                mBindingView.tvCardHolderName.text = it.name_on_card
                imageLoaderGlide.loadImageWithOption(it.imageUrl, mBindingView.ivCardLogo)
                setExpiryDate(it)
                setUpListeners(it)
            }
            // Applies the pending binding work at once, so the row has its final content before it
            // is laid out.
            mBindingView.executePendingBindings()
        }

        private fun setUpListeners(card: Card){
            mBindingView.ivEdit.setDebouncedClickListener {
                savedCardListener.onEditCard(card)
            }
            mBindingView.ivDelete.setDebouncedClickListener {
                savedCardListener.onDeleteCard(card)
            }
        }

        private fun setExpiryDate(card: Card){
            // Only an explicit true counts as expired; false or null take the grey expires-on
            // branch. In both branches the month and year are joined with a slash and passed as
            // the expiryDate placeholder, together with a lookup key and a fallback string
            // resource.
            if(card.expired == true) {
                mBindingView.tvExpiryDate.text = mPrefs.getStringWithPlaceholders("cardExpiredOn", R.string.card_expired_on, Pair("expiryDate", "${card.card_exp_month}/${card.card_exp_year}"))
                // The getColor overload that takes a theme exists only from API 23, so older
                // devices use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    mBindingView.tvExpiryDate.setTextColor(mBindingView.root.resources.getColor(R.color.red_alert, mBindingView.root.context.theme))
                else
                    mBindingView.tvExpiryDate.setTextColor(mBindingView.root.resources.getColor(R.color.red_alert))
            } else {
                mBindingView.tvExpiryDate.text = mPrefs.getStringWithPlaceholders("cardExpiresOn", R.string.card_expires_on, Pair("expiryDate", "${card.card_exp_month}/${card.card_exp_year}"))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    mBindingView.tvExpiryDate.setTextColor(mBindingView.root.resources.getColor(R.color.brown_grey_three, mBindingView.root.context.theme))
                else
                    mBindingView.tvExpiryDate.setTextColor(mBindingView.root.resources.getColor(R.color.brown_grey_three))
            }

        }

    }

    inner class HeaderViewHolder(private val mBindingView : ItemPaymentMethodHeaderLayoutBinding) : RecyclerView.ViewHolder(mBindingView.root){
        fun bind(paymentMethod : PaymentMethodExtras.HeaderText){
            mBindingView.headerTitle.text = paymentMethod.mTitle
        }
    }

}
