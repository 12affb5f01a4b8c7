/*
 * Drives the UPI choice list on the payment screen, where each row is either an installed UPI app
 * or a field for typing a VPA. The adapter keeps one selected position: tapping a row moves it and
 * rebinds every row. Binding the selected row sends the payable amount and the pay button overlay
 * state back through the two callbacks. The amount comes from offers in bestOffer, matched by
 * method code for app rows and by the text after '@' for a typed VPA, and otherwise falls back to
 * the cart total. Rows and VPA handles listed in downTime are shown disabled or rejected.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.upi

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode
import com.ixdaro.ecommerce.common.payment.PaymentMethodDownTime
import com.ixdaro.ecommerce.common.payment.paymentmethod.ChildPaymentMethodViewHolder
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.LayoutUpiItemBinding
import com.ixdaro.ecommerce.v2.cart.models.BestOffer
import com.ixdaro.ecommerce.v2.cart.models.UpiOffer
import com.ixdaro.ecommerce.v2.cart.models.calculateCartTotal

class UpiAdapter(
    val installedApplications: List<PaymentMode.ChildPaymentMethod>,
    val imageLoaderGlide: ImageLoaderGlide,
    private val mListener: PaymentMethodFragment.PaymentMethodSelectedListener,
    var offersEnabled: Boolean,
    var mPrefs: SharedPreferencesManager,
    val downTime: PaymentMethodDownTime?,
    var hideButtonOverlay: (Boolean) -> Unit,
    var setPayableAmount: (String) -> Unit
) : RecyclerView.Adapter<UpiAdapter.UpiViewHolder>() {

    var vpaErrorMessage: String? = null
        set(value) {
            field = value
            // Only the last row is rebound, so the new error text is applied when that row is
            // bound as the selected non-intent entry.
            notifyItemChanged(installedApplications.size - 1)
        }

    var bestOffer: BestOffer? = null

    /**
     * This is an index into installedApplications for the highlighted row. It starts at 0 and can
     * be pushed forward during binding when that row is disabled.
     */
    var selectedPosition = 0

    /**
     * This is read once when the adapter is created, and every path where no offer applies falls
     * back to this string.
     */
    val totalAmount = IxdaRoUtility.formatPriceRaw(
        calculateCartTotal(
            mPrefs.getShoppingCartMaster(),
            mPrefs,
            true,
            false
        )
    )

    /**
     * All rows share this value. Every holder's text watcher writes its latest text here, and the
     * selected VPA row puts it back into the field on rebind.
     */
    var vpaInput = ""

    /**
     * This mirrors the save-VPA checkbox. It starts true, and only the checkbox listener changes
     * it.
     */
    var vpaChecked = true
        private set

    fun getSelectedMethodId(): String {
        return installedApplications[selectedPosition].androidScheme ?: ""
    }

    fun getSelectedMethodName(): String{
        return installedApplications[selectedPosition].packageName?: ""
    }

    fun isLastSelected(): Boolean{
        return selectedPosition == installedApplications.size - 1
    }

    private fun applyOfferAmount(vpaInput: String) {
        if(vpaInput.isBlank()){
            setPayableAmount(totalAmount)
        }else{
            var upiOffer: UpiOffer? = null
            if(vpaInput.contains("@")){
                val suffix = vpaInput.substring(vpaInput.indexOf("@"), vpaInput.length).trim()
                upiOffer = bestOffer?.findUpiOfferBySuffix(suffix)
                if(upiOffer != null){
                    try{
                        setPayableAmount(IxdaRoUtility.formatPriceRaw(upiOffer.effectiveAmount?.toDouble() ?: 0.0))
                    }catch (e: java.lang.Exception){
                        ExceptionLogger.logException(e)
                    }
                }else{
                    setPayableAmount(totalAmount)
                }
            }else{
                setPayableAmount(totalAmount)
            }
        }
    }

    /**
     * Returns the matching offer's formatted effective amount, or the cart total when there is no
     * offer or the conversion throws. A null amount gives a formatted 0.0.
     */
    private fun getOfferAmount(methodCode: String?): String{
        val upiOffer = bestOffer?.findUpiOfferByCode(methodCode)
        return if(upiOffer == null){
            totalAmount
        }else{
            try{
                IxdaRoUtility.formatPriceRaw(upiOffer.effectiveAmount?.toDouble() ?: 0.0)
            }catch (e: java.lang.Exception){
                totalAmount
            }
        }
    }

    /**
     *
     * @return pair: first: whether the VPA handle is disabled
     * second: disabled handle
     */
    private fun findDisabledHandle(vpa: String): Pair<Boolean, String>{
        if(vpa.isNotBlank()){
            val disabledHandles = downTime?.unavaliablePaymentMethods?.collect
            val count = disabledHandles?.size ?: 0
            if(count > 0 && vpa.contains("@")){
                // Unlike the offer lookup, this takes the text after the last '@' without the '@'
                // and matches by substring. For example, "me@abcpay" with "abc" in the collect
                // list returns (true, "abc"), the first listed entry that matches.
                val handle = vpa.substringAfterLast("@")
                disabledHandles?.forEach {
                    if (handle.contains(it)){
                        return Pair(true, it)
                    }
                }
            }
        }
        return Pair(false, "")
    }

    override fun getItemCount(): Int = installedApplications.size

    override fun onBindViewHolder(upiViewHolder: UpiViewHolder, position: Int) {
        // Binding uses bindingAdapterPosition, and the click handler reads it again at click time,
        // so a recycled holder acts on the row it currently shows.
        val childPosition = upiViewHolder.bindingAdapterPosition
        val paymentMethod = installedApplications[childPosition]
        val binding = upiViewHolder.binding
        try {
            val isDisabled = downTime?.unavaliablePaymentMethods?.intent?.contains(paymentMethod.code) == true
            if(isDisabled) {
                upiViewHolder.disableItem(binding)
                // If the selected row is disabled, selection moves to the next index. For example,
                // if row 0 is disabled and selected, row 1 is treated as selected when it binds.
                if(upiViewHolder.bindingAdapterPosition == selectedPosition){
                    selectedPosition = selectedPosition.plus(1)
                }
            }
            if (selectedPosition == upiViewHolder.bindingAdapterPosition) {
                upiViewHolder.selectOption()
            }
            // Checking the radio button is routed to the row click, so both go through the same
            // debounced handler. Unchecking does nothing here.
            binding.rbUPIApp.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.root.performClick()
                }
            }
            binding.root.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    if (selectedPosition != upiViewHolder.bindingAdapterPosition) {
                        selectedPosition = upiViewHolder.bindingAdapterPosition
                        // Every row is rebound, so the previous row loses its highlight and the
                        // new one sends the amount and overlay state again.
                        notifyDataSetChanged()
                    }
                }
            })
            // Only rows whose isIntentType is exactly true can use their own image. A false or
            // null flag, or a blank URL, falls back to the enterUpiImg image from preferences.
            if (paymentMethod.isIntentType == true) {
                if (paymentMethod.imageUrl.isNullOrBlank()) {
                    imageLoaderGlide.loadImage(
                            mPrefs.getStringResolved("enterUpiImg", R.string.blank),
                             binding.ivAppImage
                    )
                } else {
                    imageLoaderGlide.loadImage(paymentMethod.imageUrl, binding.ivAppImage)
                }
            }else{
                imageLoaderGlide.loadImage(
                        mPrefs.getStringResolved("enterUpiImg", R.string.blank),
                        binding.ivAppImage
                )
            }

            binding.tvAppName.text = paymentMethod.name

            val offer = bestOffer?.findUpiOfferByCode(paymentMethod.code)
            // The savings label appears only for a non-blank code that has a matching offer.
            if(paymentMethod.code.isNullOrBlank() || offer == null){
                upiViewHolder.hideSaveAmount()
            }else{
                upiViewHolder.showSaveAmount(mPrefs, offer.discountAmount)
            }

        } catch (ex: Exception) {
            // A failure in any earlier step is logged, and the selection styling below still runs.
            ExceptionLogger.logException(ex)
        }
        if (selectedPosition == upiViewHolder.bindingAdapterPosition) {
            binding.rbUPIApp.buttonTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.light_salmon))
            hideButtonOverlay(true)
            // Here a null isIntentType counts as an app row, unlike in the image check above. Only
            // exactly false shows the VPA field, recomputes the amount from the field's trimmed
            // text and restores the state held in vpaErrorMessage.
            if(paymentMethod.isIntentType==false){
                try {
                    applyOfferAmount(upiViewHolder.getVpaText(binding))
                }catch (ex: Exception){
                    ExceptionLogger.logException(ex)
                }
                upiViewHolder.showVpa(vpaInput)
                if(vpaErrorMessage.isNullOrBlank()) upiViewHolder.clearVpaError(binding) else upiViewHolder.showVpaError(
                        binding, vpaErrorMessage)
            }else{
                upiViewHolder.hideActionViews()
                // App rows set the amount from the offer for their code, or the cart total if
                // there is none.
                setPayableAmount(getOfferAmount(installedApplications[upiViewHolder.bindingAdapterPosition].code))
            }

        } else {
            // Unchecking here does not trigger the row click, because the radio listener reacts
            // only to a checked state.
            binding.rbUPIApp.isChecked = false
            binding.rbUPIApp.buttonTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.platinum_like))
            upiViewHolder.hideActionViews()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpiViewHolder {
        val binding =
            LayoutUpiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = UpiViewHolder(
                binding
        )
        val itemBinding = holder.binding
        itemBinding.txtSaveVPA.text = mPrefs.getStringResolved("securelySaveVpa", R.string.securely_save_vpa)
        // The watcher is added once per created holder, not on each bind, and it writes the
        // adapter-wide vpaInput.
        itemBinding.etUPIid.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                vpaInput = s.toString()
                try{
                    val disablePair = findDisabledHandle(vpaInput)
                    // A disabled handle shows the error, calls hideButtonOverlay(false) and resets
                    // the amount to the total. Otherwise the offer amount is applied,
                    // hideButtonOverlay(true) is called and any visible error is cleared.
                    if(disablePair.first){
                        holder.showVpaError(itemBinding,
                                mPrefs.getStringWithPlaceholders(
                                        "vpaHandleDisabledMsg",
                                        R.string.vpa_handle_disabled,
                                        Pair("vpaHandle", disablePair.second)
                                )
                        )
                        hideButtonOverlay(false)
                        setPayableAmount(totalAmount)
                    }else{
                        applyOfferAmount(vpaInput)
                        hideButtonOverlay(true)
                        if(itemBinding.txtVPAErrorMsg.visibility == View.VISIBLE){
                            holder.clearVpaError(itemBinding)
                        }
                    }
                }catch (ex: Exception){
                    ExceptionLogger.logException(ex)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                return
            }
        })
        itemBinding.chkBoxSaveVPA.setOnCheckedChangeListener { _, isChecked ->
            vpaChecked = isChecked
        }
        return holder
    }

    inner class UpiViewHolder(mBinding: LayoutUpiItemBinding) :
        ChildPaymentMethodViewHolder(mBinding) {

        fun disableItem(binding : LayoutUpiItemBinding){
            // Dims the row to 40% opacity, disables its radio button and shows the disabled-method
            // message from preferences with the savings label hidden.
            binding.root.alpha  = .4f
            binding.rbUPIApp.isEnabled  = false
            binding.root.isClickable = false
            binding.tvErrorMsg.visibility  = View.VISIBLE
            binding.tvErrorMsg.text  = mPrefs.getStringResolved("paymentMethodDisabledUpiMsg", R.string.payment_method_error_msg)
            hideSaveAmount()
        }

        fun getVpaText(binding: LayoutUpiItemBinding): String {
            return binding.etUPIid.text.toString().trim()
        }

        fun clearVpaError(binding: LayoutUpiItemBinding) {
            // INVISIBLE rather than GONE keeps the error line's space, so the row height stays the
            // same as errors appear and clear.
            binding.txtVPAErrorMsg.visibility = View.INVISIBLE
            binding.etUPIid.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.black_outline_white_background_rad_3dp)
        }

        fun showVpaError(binding: LayoutUpiItemBinding, message: String?) {
            binding.txtVPAErrorMsg.text = message
            binding.txtVPAErrorMsg.visibility = View.VISIBLE
            binding.etUPIid.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.vpa_error_background)
        }
    }
}
