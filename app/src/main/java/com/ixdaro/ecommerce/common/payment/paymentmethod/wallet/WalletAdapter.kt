/*
 * Renders wallet payment options as single-choice rows, each with icon, name and a save amount
 * when an offer's walletCode contains the wallet's code. The row at selectedPosition gets a salmon
 * radio tint and reports its wallet to selectedWalletCallback on every bind. Taps move
 * selectedPosition and rebind only the old and new rows.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.wallet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode
import com.ixdaro.ecommerce.common.payment.paymentmethod.ChildPaymentMethodViewHolder
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.LayoutUpiItemBinding
import com.ixdaro.ecommerce.v2.cart.models.WalletOffer

class WalletAdapter(
    private val wallets: ArrayList<PaymentMode.ChildPaymentMethod>,
    private var walletOffers: List<WalletOffer>?,
    val imageLoaderGlide: ImageLoaderGlide,
    private val mListener: PaymentMethodFragment.PaymentMethodSelectedListener,
    enabled: Boolean,
    private val mPrefs: SharedPreferencesManager,
    val selectedWalletCallback: (selectedWallet: PaymentMode.ChildPaymentMethod) -> Unit
) : RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {
    /**
     * Starts at 0, so with a non-empty list the first wallet shows as selected and is reported on
     * its first bind.
     */
    var selectedPosition = 0
        private set

    inner class WalletViewHolder(mBinding: LayoutUpiItemBinding) : ChildPaymentMethodViewHolder(mBinding)

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val wallet = wallets[position]
        // check for offer
        walletOffers?.find {
            // A wallet with a null code never matches, and when several offers match, find keeps
            // the first.
            wallet.code?.let { code -> it.walletCode?.contains(code) } == true
        }?.let {
            holder.showSaveAmount(mPrefs, it.discountAmount.toString())
        } ?: kotlin.run {
            holder.hideSaveAmount()
        }
        with(holder.binding) {
            imageLoaderGlide.loadImageCenterCrop(
                wallet.imageUrl,
                ivAppImage
            )
            tvAppName.text = wallet.name

            if (selectedPosition == holder.bindingAdapterPosition) {
                rbUPIApp.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        R.color.light_salmon
                    )
                )
                holder.selectOption()
                // Runs on every bind of the selected row, including rebinds from updateOffers or
                // scrolling, so the receiver can get the same wallet more than once.
                selectedWalletCallback(wallet)
            } else {
                // Holders are recycled, so this branch must clear the check and tint, or a
                // previous row's state would carry over.
                rbUPIApp.isChecked = false
                rbUPIApp.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        R.color.platinum_like
                    )
                )
            }
            // Checking the radio forwards to the row's click, so both take the same debounced
            // path.
            rbUPIApp.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    root.performClick()
                }
            }

            root.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    // A repeat tap on the row already selected does nothing.
                    if (selectedPosition != holder.bindingAdapterPosition) {
                        updateSelectedPosition(holder.bindingAdapterPosition)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return WalletViewHolder(LayoutUpiItemBinding.inflate(inflater, parent, false)).apply {
            // Done once at creation, since holders are reused across rows.
            hideActionViews()
        }
    }

    fun updateOffers(offers: List<WalletOffer>?) {
        walletOffers = offers
        // Rebinds every row, which also fires selectedWalletCallback again for the selected one.
        notifyDataSetChanged()
    }

    fun selectWallet(selectedWallet: PaymentMode.ChildPaymentMethod) {
        // Finds the wallet by equality; one not in the list gives -1, and then no row binds as
        // selected.
        updateSelectedPosition(wallets.indexOf(selectedWallet))
    }

    override fun getItemCount(): Int {
        return wallets.size
    }

    private fun updateSelectedPosition(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position
        // Both rows are notified so the old loses its highlight and the new gains it; moving from
        // 0 to 2 rebinds rows 0 and 2 only.
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(selectedPosition)
    }
}
