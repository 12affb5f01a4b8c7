/*
 * Shows a two-button alert whose title, message, button labels and click callbacks are set by the
 * caller. The binding is inflated lazily on first access, so the setters can run before the dialog
 * is shown, and onCreate then attaches that same view. Each callback receives the dialog itself,
 * so the caller decides whether to dismiss it.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.databinding.DialogCustomAlertBinding

class CustomAlertDialog constructor(context: Context) : AppCompatDialog(context) {

    private val binding by lazy {
        DialogCustomAlertBinding.inflate(layoutInflater)
    }

    fun setTitle(text: String) {
        binding.tvAlertTitle.text = text
    }

    fun setMessage(text: String) {
        binding.tvAlertMessage.text = text
    }

    fun setPositiveButton(text: String, function: ((CustomAlertDialog) -> Unit)?) {
        binding.btnYes.text = text
        binding.btnYes.setOnDebouncedClickListener {
            function?.invoke(this)
        }
    }

    fun setNegativeButton(text: String, function: ((CustomAlertDialog) -> Unit)?) {
        binding.btnNo.text = text
        binding.btnNo.setOnDebouncedClickListener {
            function?.invoke(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A transparent window background means only the inflated layout draws, not the default
        // dialog window background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
