/*
 * Shows a dialog saying that no shade is available, with texts looked up from shared preferences
 * by key and falling back to string resources. The view binding is created in onCreateView, then
 * filled and wired in onViewCreated through setupViews, and set to null in onDestroyView. Every
 * use therefore goes through binding?.run and does nothing once the view is gone. onStart makes
 * the window background transparent and the window full width. The close icon and the close button
 * both dismiss with state loss allowed.
 */
package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.DialogNoShadeAvailableBinding

class NoShadeAvailableDialog : BaseDialogFragment() {
    private var listener: NoShadeAvailableDialogListener? = null
    private var binding : DialogNoShadeAvailableBinding? = null

    private fun bindTexts() {
        binding?.run {
            // Only the header goes through applyTextStyle; the other three texts are set as
            // resolved.
            noShadeHeader.text =
                IxdaRoUtility.applyTextStyle(sharedPreferences.getStringResolved("shadeSelection", R.string.shade_selection))
            noShadeDescription.text = sharedPreferences.getStringResolved("noShadeDescription", R.string.no_shade_description)
            tvNoShade.text = sharedPreferences.getStringResolved("noShadesAvailableCurrently", R.string.no_shades_available_currently)
            btnClose.text = sharedPreferences.getStringResolved("close", R.string.close_dialog)
        }
    }

    private fun setupViews() {

        bindTexts()

        binding?.run {
            closeDialog.setOnClickListener {
                onDismissClicked(this@NoShadeAvailableDialog)
            }

            btnClose.setOnClickListener {
                onCloseClicked(this@NoShadeAvailableDialog)
            }
        }
    }

    private fun onDismissClicked(dialog: NoShadeAvailableDialog) {
        // dismissAllowingStateLoss avoids the exception that a plain dismiss throws once the
        // host's state has been saved, for example after the activity has stopped.
        dialog.dismissAllowingStateLoss()
    }

    private fun onCloseClicked(dialog: NoShadeAvailableDialog) {
        dialog.dismissAllowingStateLoss()
    }

    companion object {

        /**
         * The listener is held only in a field, not in the arguments bundle, so a dialog that the
         * framework recreates comes back with it null.
         */
        fun newInstance(noShadeAvailableDialogListener: NoShadeAvailableDialogListener): NoShadeAvailableDialog{
            val dialog = NoShadeAvailableDialog()
            dialog.listener = noShadeAvailableDialogListener
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogNoShadeAvailableBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views between onDestroyView and a later
        // onCreateView.
        binding=null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the layout is forced to full
        // width with height wrapping the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
