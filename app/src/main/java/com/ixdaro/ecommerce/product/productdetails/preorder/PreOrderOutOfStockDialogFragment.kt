/*
 * Shows a dialog saying pre-order is unavailable, whose single button either just closes it or,
 * for users who are not logged in, first requires text in an email field. newInstance stores the
 * login flag in the arguments. onCreateView inflates the binding, onViewCreated fills the fixed
 * texts and hints, and onStart sizes the window and picks the button mode from the flag. The
 * binding exists only between onCreateView and onDestroyView, so each use goes through
 * binding?.let.
 */
package com.ixdaro.ecommerce.product.productdetails.preorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.databinding.DialogPreOrderOutOfStockBinding

class PreOrderOutOfStockDialogFragment: BaseDialogFragment() {
    private var binding: DialogPreOrderOutOfStockBinding? = null

    companion object {
        /**
         * The flag is kept in the arguments bundle, so the fragment can still read it after being
         * recreated.
         */
        fun newInstance(isLoggedIn: Boolean): PreOrderOutOfStockDialogFragment {
            val fragment = PreOrderOutOfStockDialogFragment()
            val args = Bundle()
            args.putBoolean("is_logged_in", isLoggedIn)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops the dialog's title bar so only the inflated layout shows.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogPreOrderOutOfStockBinding.inflate(inflater, container, false)
        return binding?.root
    }
    
    override fun onDestroyView() {
        // Releasing the binding means the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (dialog?.window != null) {
            // Fills the screen width and wraps the content height; this runs in onStart, once the
            // dialog window exists.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding?.let { dialogBinding ->
            if (arguments?.containsKey("is_logged_in")!! && arguments?.getBoolean("is_logged_in")!!) {
                dialogBinding.button.text = sharedPreferences.getStringResolved("okay", R.string.okay)
                dialogBinding.inputLayout.visibility = View.GONE
                dialogBinding.button.setOnClickListener {
                    dismiss()
                }
            } else {
                dialogBinding.button.text = sharedPreferences.getStringResolved("notifyMe", R.string.notify_me)
                dialogBinding.inputLayout.visibility = View.VISIBLE
                dialogBinding.button.setOnClickListener {
                    // An empty field shows an error and keeps the dialog open; any non-empty text
                    // dismisses it.
                    if (dialogBinding.inputEditText.text.isNullOrEmpty()) {
                        dialogBinding.inputLayout.error = sharedPreferences.getStringResolved("validationValidEmailId",
                            R.string.please_enter_valid_email_id
                        )
                    } else {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text is looked up by key along with a string resource id; the "email" key supplies
        // both hints.
        binding?.let { dialogBinding ->
            dialogBinding.secondText.text = sharedPreferences.getStringResolved("weHaveTempDisabled", R.string.we_have_temporarily_disabled_preorder_for_now)
            dialogBinding.firstText.text = sharedPreferences.getStringResolved("weWillIntimate", R.string.we_ll_intimate_you_as_soon_as_it_starts)
            dialogBinding.inputLayout.hint = sharedPreferences.getStringResolved("email", R.string.email)
            dialogBinding.inputEditText.hint = sharedPreferences.getStringResolved("email", R.string.email)
        }
    }

}
