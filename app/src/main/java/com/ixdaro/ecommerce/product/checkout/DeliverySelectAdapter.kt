/*
 * Shows delivery options as a single-choice list in a RecyclerView and reports the chosen option
 * to a listener. The adapter keeps the chosen row in selectedPosition, and the view holder changes
 * it from either a row click or a check-box check. The setter rebinds every row, so bind checks
 * only the chosen one. The listener is called only when selectedPosition actually changes, so a
 * click and the check it causes produce one callback, not two.
 */
package com.ixdaro.ecommerce.product.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.response.pincodeDelivery.DeliveryResponseData
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemDeliveryMethodBinding

import javax.inject.Inject

class DeliverySelectAdapter @Inject constructor() :
    RecyclerView.Adapter<DeliverySelectAdapter.DeliveryViewHolder>() {

    inner class DeliveryViewHolder(private val binding: ItemDeliveryMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Handles a tap anywhere on the row. The guard skips a re-tap on the chosen row and any
         * holder whose position is NO_POSITION. Example: with rows 0 to 2 and row 0 chosen,
         * tapping row 2 sets selectedPosition to 2, sends row 2's data to the listener and
         * rebinds, so row 0 is unchecked.
         */
        private fun onItemClick(
            adapter: DeliverySelectAdapter,
            holder: DeliveryViewHolder,
            deliveryResponseData: DeliveryResponseData,
            view: View
        ) {
            if (adapter.selectedPosition != holder.bindingAdapterPosition && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                adapter.selectedPosition = holder.bindingAdapterPosition
                adapter.listener?.onDeliverySelected(deliveryResponseData)
            }
        }

        private fun onCheckedChanged(
            adapter: DeliverySelectAdapter,
            holder: DeliveryViewHolder,
            deliveryResponseData: DeliveryResponseData,
            button: CompoundButton?,
            checked: Boolean
        ) {
            // Unchecks are ignored. When bind checks the chosen row after a rebind, the position
            // already matches, so the listener is not called again.
            if (checked && adapter.selectedPosition != holder.bindingAdapterPosition && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                adapter.selectedPosition = holder.bindingAdapterPosition
                adapter.listener?.onDeliverySelected(deliveryResponseData)
            }
        }

        fun bind(deliveryResponseData: DeliveryResponseData) {
            binding.deliveryTypeText.text = deliveryResponseData.dsTipoEntrega
            binding.deliveryCostText.text = IxdaRoUtility.formatPrice(deliveryResponseData.valorCotacao)
            binding.estimatedDateText.text = deliveryResponseData.dtEntregaMax

            // At -1, when nothing is chosen yet, the check box is left as it is.
            if (selectedPosition >= 0) {
                binding.deliveryCheck.isChecked = this.bindingAdapterPosition == selectedPosition
            }
            binding.root.setOnClickListener {
                onItemClick(
                    this@DeliverySelectAdapter,
                    this,
                    deliveryResponseData,
                    it
                )
            }

            binding.deliveryCheck.setOnCheckedChangeListener { button, isChecked ->
                onCheckedChanged(
                    this@DeliverySelectAdapter,
                    this,
                    deliveryResponseData,
                    button,
                    isChecked
                )
            }
        }
    }

    private val deliveryOptions = ArrayList<DeliveryResponseData>()
    /**
     * Index of the chosen row, or -1 when none is chosen; every set rebinds the whole list.
     */
    var selectedPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var listener: DeliveryActions? = null

    override fun onBindViewHolder(holder: DeliveryViewHolder, position: Int) {
        holder.bind(deliveryOptions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryViewHolder {
        return DeliveryViewHolder(
            ItemDeliveryMethodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = deliveryOptions.size

    interface DeliveryActions {
        fun onDeliverySelected(deliveryResponseData: DeliveryResponseData)
    }
}
