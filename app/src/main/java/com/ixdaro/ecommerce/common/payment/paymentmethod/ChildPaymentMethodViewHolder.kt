/*
 * Controls the widgets of one UPI payment option row on a LayoutUpiItemBinding. Callers show or
 * hide the UPI id input and the save-VPA controls with showVpa and hideActionViews. They check the
 * row's radio button with selectOption and toggle the offer text with showSaveAmount and
 * hideSaveAmount.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.LayoutUpiItemBinding

open class ChildPaymentMethodViewHolder(@JvmField val binding : LayoutUpiItemBinding) : RecyclerView.ViewHolder(binding.root){

    fun hideActionViews(){
        binding.etUPIid.visibility = View.GONE
        binding.layoutSaveVpa.visibility = View.GONE
        binding.chkBoxSaveVPA.visibility = View.GONE
        binding.txtSaveVPA.visibility = View.GONE
    }

    fun selectOption(){
        binding.rbUPIApp.isChecked = true
    }

    /**
     * Null, zero, negative or unparsable amounts hide the offer text, and a parse failure is
     * logged first. For example, "50" parses to 50.0, which formatPriceRaw formats and which is
     * placed into the saveAmount string's amount placeholder.
     */
    fun showSaveAmount(mPrefs : SharedPreferencesManager,finalSaveAmount : String?){
        try{
            val saveAmount = finalSaveAmount?.toDouble()
            if(saveAmount != null && saveAmount > 0){
                saveAmount.let{
                    val saveAmountStr = IxdaRoUtility.formatPriceRaw(it)
                    binding.txtAppOffer.apply {
                        text = mPrefs.getStringWithPlaceholders("saveAmount", R.string.save_amount,
                            Pair("amount",
                                saveAmountStr
                            )
                        )
                        visibility = View.VISIBLE
                    }
                }
            }else{
                hideSaveAmount()
            }
        }catch (e : Exception){
            ExceptionLogger.logException(e)
            hideSaveAmount()

        }
    }

    fun showVpa(vpa : String){
        binding.etUPIid.visibility = View.VISIBLE
        binding.chkBoxSaveVPA.visibility = View.VISIBLE
        binding.txtSaveVPA.visibility = View.VISIBLE
        // A blank vpa keeps whatever text the field already holds; otherwise the cursor moves to
        // the end of the inserted id.
        if(vpa.isNotBlank()){
            binding.etUPIid.apply {
                setText(vpa)
                setSelection(vpa.length)
            }
        }
    }

    fun getBinding() = binding

    fun hideSaveAmount(){
        binding.txtAppOffer.visibility = View.GONE
    }

}
