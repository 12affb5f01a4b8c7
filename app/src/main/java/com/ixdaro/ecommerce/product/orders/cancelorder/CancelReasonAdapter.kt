/*
 * Shows a selectable list of order-cancellation reasons under a single header row, and reports the
 * chosen reason text through CancelOrderAction. Adapter position 0 is the header, and each later
 * position maps to cancelReasons[position - 1], so the item count is the number of reasons plus
 * one. Tapping a reason's text or checking its radio button stores that adapter position in
 * selectedPosition and rebinds every row, so only one row ends up checked and expanded. A reason
 * whose text is "Other" (in any letter case) shows a free-text field, and the text typed there
 * becomes the reported reason.
 */
package com.ixdaro.ecommerce.product.orders.cancelorder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.databinding.ItemCancelOrderBinding
import com.ixdaro.ecommerce.databinding.ItemCancelOrderHeaderBinding
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderCancellationReason
import javax.inject.Inject

class CancelReasonAdapter @Inject constructor(
    private val cancelReasons: List<OrderCancellationReason>,
    private val cancelOrderActions: CancelOrderAction,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Adapter position of the chosen reason, counted with the header included, so the first reason
     * is 1; -1 means nothing has been chosen yet.
     */
    private var selectedPosition = -1

    /**
     * View type 0 is the header and 1 is a reason row; onCreateViewHolder picks the layout by
     * these same values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CancelReasonViewHolder)
            // Subtracts one to skip the header: with three reasons, position 2 binds
            // cancelReasons[1].
            holder.bindView(cancelReasons[position - 1])
        else if (holder is CancelReasonHeaderViewHolder)
            holder.bindHeader()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val rvBinding: ItemCancelOrderHeaderBinding =
                ItemCancelOrderHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CancelReasonHeaderViewHolder(rvBinding)
        } else {
            val rvBinding: ItemCancelOrderBinding =
                ItemCancelOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CancelReasonViewHolder(rvBinding)
        }
    }

    override fun getItemCount(): Int {
        return cancelReasons.size + 1
    }

    /**
     * Named selectPosition for Java callers; notifyDataSetChanged rebinds every row so the old
     * selection is unchecked and collapsed and the new one is expanded.
     */
    @JvmName("selectPosition")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    inner class CancelReasonViewHolder(private val binding: ItemCancelOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(reason: OrderCancellationReason) {
            binding.reasonText.text = reason.text
            // While nothing is selected, the radio button's checked state is left as it is.
            if (selectedPosition >= 0) {
                binding.cancelRadioButton.isChecked = bindingAdapterPosition == selectedPosition
            }
            // Extra views appear only on the selected row; bindingAdapterPosition is -1 while the
            // holder is not bound to this adapter.
            if (bindingAdapterPosition != -1 && selectedPosition == bindingAdapterPosition) {
                // The "Other" row hides the suggestion layout, replaces its label with a localized
                // title and shows the free-text field with a localized hint.
                if (reason.text.equals("Other", true)) {
                    binding.rootLayout.visibility = View.GONE
                    binding.reasonText.text = mPrefs.getStringResolved("otherOptionTitle", R.string.other)
                    binding.reasonOtherEditText.hint = mPrefs.getStringResolved("otherOptionDesc", R.string.please_explain_in_short)
                    binding.reasonOtherEditText.visibility = View.VISIBLE
                } else if (!reason.suggestion.isNullOrBlank()) {
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.hintText.text = reason.suggestion
                    binding.reasonOtherEditText.visibility = View.GONE
                } else {
                    binding.rootLayout.visibility = View.GONE
                    binding.reasonOtherEditText.visibility = View.GONE
                }
            } else {
                binding.rootLayout.visibility = View.GONE
                binding.reasonOtherEditText.visibility = View.GONE
            }

            // Selecting a reason other than "Other" reports the row's label as the reason, while
            // selecting "Other" reports null until text is typed; tapping the row that is already
            // selected does nothing.
            binding.reasonText.setOnClickListener {
                if (selectedPosition != bindingAdapterPosition && bindingAdapterPosition != -1) {
                    setSelectedPosition(bindingAdapterPosition)
                    if (reason.text != null && !reason.text.equals("Other", true)) {
                        cancelOrderActions.setOtherReason(binding.reasonText.text.toString())
                    } else {
                        cancelOrderActions.setOtherReason(null)
                    }
                }
            }

            binding.reasonOtherEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {

                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Reports the typed text only while this row is the selected one and the text is
                // not blank; clearing the field, or typing into a row that is not selected,
                // reports null.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!text.isNullOrBlank() && selectedPosition == bindingAdapterPosition && bindingAdapterPosition != -1) {
                        cancelOrderActions.setOtherReason(text.toString())
                    } else {
                        cancelOrderActions.setOtherReason(null)
                    }
                }
            })

            // Works like the text click listener but acts only when the button becomes checked, so
            // unchecking during a rebind reports nothing.
            binding.cancelRadioButton.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked && selectedPosition != bindingAdapterPosition && bindingAdapterPosition != -1) {
                    setSelectedPosition(bindingAdapterPosition)
                    if (reason.text != null && !reason.text.equals("Other", true)) {
                        cancelOrderActions.setOtherReason(binding.reasonText.text.toString())
                    } else {
                        cancelOrderActions.setOtherReason(null)
                    }
                }
            }
        }
    }

    inner class CancelReasonHeaderViewHolder(private val binding: ItemCancelOrderHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader() {
            binding.descriptionText.text = mPrefs.getStringResolved("beforeYouCancelTitle", R.string.before_you_cancel)
            binding.headerText.text = mPrefs.getStringResolved(
                "beforeYouCancelDesc",
                R.string.help_us_understand_why_you_would_like_to_cancel_your_order
            )
        }
    }

    /**
     * Implemented by the host screen; it receives the current reason text, or null when there is
     * no usable reason text.
     */
    interface CancelOrderAction {
        fun setOtherReason(reason: String?)
    }
}
