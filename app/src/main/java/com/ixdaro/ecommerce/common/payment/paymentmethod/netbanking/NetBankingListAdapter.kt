/*
 * Lists net banking options as a single-choice list with radio buttons, showing each bank's image
 * and name, plus a save-amount label when the current best offer covers its code. Selection is one
 * index shared by all holders: a tap or radio check calls updateSelection, which re-binds the old
 * and new rows. Binding the selected row tints it, selects it and hands its item to
 * selectedCallback. Because selectedPosition starts at 0, the first row is selected on its first
 * bind. DiffCallback lets submitted lists update by code.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.netbanking

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode.ChildPaymentMethod
import com.ixdaro.ecommerce.common.payment.paymentmethod.ChildPaymentMethodViewHolder
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.LayoutUpiItemBinding
import com.ixdaro.ecommerce.v2.cart.models.BestOffer

class NetBankingListAdapter(
    bestOffer: BestOffer?,
    val sharedPreferencesManager: SharedPreferencesManager,
    val imageLoader: ImageLoaderGlide,
    private val listener: PaymentMethodFragment.PaymentMethodSelectedListener,
    val selectedCallback: (ChildPaymentMethod) -> Unit
) :
    ListAdapter<ChildPaymentMethod, NetBankingListAdapter.NetBankingViewHolder>(
        DiffCallback
    ) {
    /**
     * Replaced only through updateBestOffer, so every row is redrawn with the new offer.
     */
    var bestOffer: BestOffer? = bestOffer
        private set
    var selectedPosition: Int = 0
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetBankingViewHolder {
        return NetBankingViewHolder(
            LayoutUpiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun updateBestOffer(
        offer: BestOffer?
    ) {
        this.bestOffer = offer
        // Every row's save-amount label depends on the offer, so all rows are re-bound rather than
        // one.
        notifyDataSetChanged()
    }

    private fun updateSelection(position: Int) {
        val previousSelected = selectedPosition
        selectedPosition = position
        // Notifying both rows re-binds the old one as unchecked and grey and the new one as
        // selected; moving from 0 to 3 redraws rows 0 and 3 only.
        notifyItemChanged(previousSelected)
        notifyItemChanged(selectedPosition)
    }

    override fun onBindViewHolder(holder: NetBankingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class NetBankingViewHolder(binding: LayoutUpiItemBinding) :
        ChildPaymentMethodViewHolder(binding) {

        fun bind(data: ChildPaymentMethod) {
            data.imageUrl?.let {
                imageLoader.loadImage(
                    it,
                    binding.ivAppImage
                )
            }
            binding.tvAppName.text = data.name
            bestOffer?.findNetBankingOffer(data.code.toString())?.let {
                showSaveAmount(sharedPreferencesManager, it.discountAmount.toString())
            } ?: hideSaveAmount()
            if (selectedPosition == this.bindingAdapterPosition) {
                binding.rbUPIApp.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context, R.color.light_salmon
                    )
                )
                selectOption()
                // Runs on every bind of the selected row, not only when the selection changes, so
                // the callback can fire again whenever that row is redrawn.
                selectedCallback.invoke(data)
            } else {
                binding.rbUPIApp.isChecked = false
                binding.rbUPIApp.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context, R.color.platinum_like
                    )
                )
            }
            setUpListeners()
            binding.executePendingBindings()
        }

        private fun setUpListeners() {
            // Checking the radio button is routed to the row click, so both paths share the
            // debounce and the same-row guard.
            binding.rbUPIApp.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.root.performClick()
                }
            }
            binding.root.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    // Tapping the row that is already selected changes nothing.
                    if (selectedPosition != bindingAdapterPosition) updateSelection(
                        bindingAdapterPosition
                    )
                }
            })
        }

    }


    object DiffCallback : DiffUtil.ItemCallback<ChildPaymentMethod>() {
        override fun areItemsTheSame(
            oldItem: ChildPaymentMethod,
            newItem: ChildPaymentMethod
        ): Boolean {
            // Rows keep their identity by code, while contents are compared by equality of the
            // whole item.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(
            oldItem: ChildPaymentMethod,
            newItem: ChildPaymentMethod
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun selectWallet(selectedWallet: ChildPaymentMethod) {
        // indexOf matches by equality; if the item is not in the current list the index is -1, and
        // no row matches the selection.
        updateSelection(currentList.indexOf(selectedWallet))
    }
}
