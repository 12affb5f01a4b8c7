/*
 * Shows a permission prompt whose texts come from fragment arguments, with localized fallbacks,
 * and reports the user's choice to a listener. newInstance packs the arguments into a Bundle,
 * onCreate injects dependencies and reads them back, and onViewCreated binds the texts and click
 * handlers to the inflated layout. When shouldShowRationale is false, the allow button also opens
 * the app settings. Both buttons call the listener and then dismiss the dialog.
 */
package com.ixdaro.ecommerce.common.bounty

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixdaro.android.shared.utility.openAppSettings
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.DialogPermissionBinding

class PermissionDialogFragment: BaseDialogFragment() {

    interface ContactPermissionDialogListener {
        fun onAllowPermission(dialog: BaseDialogFragment)
        fun onDenyPermission(dialog: BaseDialogFragment)
    }

    private var binding: DialogPermissionBinding? = null
    /**
     * Not stored in the arguments, so the caller sets it after creating the dialog; if it is null,
     * the buttons still dismiss but report nothing.
     */
    var listener: ContactPermissionDialogListener? = null
    private var title = ""
    private var description = ""
    private var allowText: String = ""
    private var cancelText: String = ""
    private var showCancelButton = true
    /**
     * Public, but onCreate overwrites it from the arguments, so a value set before onCreate is
     * replaced whenever arguments exist.
     */
    var shouldShowRationale = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the arguments block, which uses sharedPreferences for the fallback
        // texts.
        App.appComponent.inject(this)
        // Without arguments the texts stay empty and both flags stay true.
        arguments?.run {
            // Bundle.getString with a default returns the fallback when the key is absent or holds
            // null, so newInstance(title = null) shows the localized title.
            title = getString("title", sharedPreferences.getLocalizedString("bountyPermissionTitle", R.string.bounty_permission_title))
            description = getString("description", sharedPreferences.getLocalizedString("bountyPermissionDescription", R.string.bounty_permission_description))
            allowText = getString("allow_txt", sharedPreferences.getLocalizedString("bountyPermissionAllow", R.string.bounty_permission_allow))
            cancelText = getString("cancel_txt", sharedPreferences.getLocalizedString("bountyPermissionDeny", R.string.bounty_permission_cancel))
            showCancelButton = getBoolean("show_cancel_button", true)
            shouldShowRationale = getBoolean("should_show_request_permission_rationale", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every later use of binding goes through safe calls, so nothing is bound if inflation
        // left it null.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission, container, false)
        return binding?.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        bindClickListeners()
    }

    private fun bindTexts() {
        binding?.tvPermissionTitle?.text = title
        binding?.tvPermissionDescription?.text = description
        binding?.tvPermissionAllow?.text = allowText
        // When the button is hidden, its text is never set, and GONE also removes it from the
        // layout.
        if(showCancelButton) {
            binding?.tvPermissionCancel?.text = cancelText
            binding?.tvPermissionCancel?.visibility = View.VISIBLE
        }else{
            binding?.tvPermissionCancel?.visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        binding?.tvPermissionAllow?.setOnClickListener {
            // openAppSettings runs only while the fragment is attached to an activity. The
            // listener is notified either way.
            if(!shouldShowRationale) {
                activity?.let { openAppSettings(it) }
            }
            listener?.onAllowPermission(this)
            dismiss()
        }
        binding?.tvPermissionCancel?.setOnClickListener {
            listener?.onDenyPermission(this)
            dismiss()
        }
    }


    /**
     * With false, the back button and outside touches no longer close the dialog, so it closes
     * only through the two buttons.
     */
    fun setDismissable(dismissable: Boolean) {
        isCancelable = dismissable
    }

    companion object {
        /**
         * Null texts fall back to localized strings in onCreate, and both flags default to true.
         */
        fun newInstance(
            title: String? = null,
            description: String? = null,
            allowText: String? = null,
            cancelText: String? = null,
            showCancelButton: Boolean = true,
            shouldShowRationale: Boolean= true
        ): PermissionDialogFragment {
            return PermissionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                    putString("allow_txt", allowText)
                    putString("cancel_txt", cancelText)
                    putBoolean("show_cancel_button", showCancelButton)
                    putBoolean("should_show_request_permission_rationale", shouldShowRationale)
                }
            }
        }
    }
}
