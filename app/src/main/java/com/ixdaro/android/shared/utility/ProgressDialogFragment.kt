/*
 * Shows a progress overlay as a DialogFragment whose window has no title, fills the screen, is
 * transparent and does not dim what lies behind it. Its content comes from a data-bound layout
 * that is created in onCreateDialog and released in onDestroyView. Showing goes through a
 * transaction committed with state loss allowed, so it can be called after the host has saved its
 * state.
 */
package com.ixdaro.android.shared.utility

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.ixdaro.android.shared.R
import com.ixdaro.android.shared.databinding.ProgressdialogBinding

class ProgressDialogFragment : DialogFragment() {

    private var binding: ProgressdialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context!!
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        // The back key can dismiss it, but a tap outside cannot.
        dialog.setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.progressdialog,
            null, false
        )
        // The layout is inflated with no parent, so the dialog itself supplies the container.
        dialog.setContentView(binding!!.root)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Any exception from the transaction is logged and swallowed, so a failed show leaves no
     * dialog and no crash.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.logException()
        }
    }
}
