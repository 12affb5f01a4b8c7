/*
 * Shows a fixed list of net banking options, each with a bank image and name, and reports taps to
 * an optional listener by adapter position. Each holder gets its debounced click listener once, in
 * its init block, and binding reads the list by position.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.netbanking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode.ChildPaymentMethod
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemNetbankingBinding
import com.orhanobut.logger.Logger

class NetBankingAdapter(
    var onItemClickListener: OnItemClickListener? = null,
    private var childPaymentMethods: List<ChildPaymentMethod>,
    private var imageLoader: ImageLoaderGlide
) : RecyclerView.Adapter<NetBankingAdapter.NetBankingHolder>() {

    inner class NetBankingHolder(private val binding: ItemNetbankingBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rootLayout.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    Logger.d("NetBanking adapter clicked")
                    // The position is read when the click happens rather than when the holder is
                    // created, so a recycled holder reports the row it currently shows.
                    onItemClickListener?.onItemClick(v, bindingAdapterPosition)

                }
            })
        }

        fun bind(position: Int) {
            // Image and name are set only when they are non-blank; otherwise the views keep what
            // they held from an earlier bind of this recycled holder.
            if (!childPaymentMethods[position].imageUrl.isNullOrBlank()) {
                imageLoader.loadImage(
                    childPaymentMethods[position].imageUrl ?: "",
                    binding.bankImageView
                )
            }
            if (childPaymentMethods[position].name.isNullOrBlank().not()) {
                binding.txtBankName.text = childPaymentMethods[position].name
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onBindViewHolder(holder: NetBankingHolder, position: Int) {
        // Binds using the holder's own adapter position instead of the position parameter.
        holder.bind(holder.bindingAdapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetBankingHolder {
        ItemNetbankingBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return NetBankingHolder(ItemNetbankingBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return childPaymentMethods.size
    }
}
