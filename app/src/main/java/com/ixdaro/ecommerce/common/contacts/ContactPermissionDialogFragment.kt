/*
 * Shows a bottom sheet whose texts come from sharedPreferencesManager, passing the bundled string
 * resources as defaults, and gives it two buttons whose clicks go through Debounce. "Not now"
 * closes the sheet. "Allow" is routed to the hosting parent fragment, which is read in onAttach
 * and checked again at click time. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.ixdaro.ecommerce.common.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.databinding.ContactsPermissionBottomSheetBinding
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateFragment

/**
 * Bottom sheet asking for contacts access. It only does something on "Allow" when shown as a child
 * of ReferEarnUpdateFragment, IxdaRoWebViewFragment or OrderConfirmationGameFragment.
 */
class ContactPermissionDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so onViewCreated reaches it
     * through a safe call.
     */
    private var binding: ContactsPermissionBottomSheetBinding? = null

    /**
     * Set only in onAttach, and only when the parent is a ReferEarnUpdateFragment;
     * notifyParentAllowed uses it for that parent type.
     */
    private var referEarnParent: ReferEarnUpdateFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // An exception from these casts is logged, not rethrown, so attaching continues.
            when(parentFragment) {
                is ReferEarnUpdateFragment -> {
                    referEarnParent = parentFragment as ReferEarnUpdateFragment
                }
                is OrderConfirmationGameFragment -> {
                    parentFragment as OrderConfirmationGameFragment
                }
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog adds the returned root view itself.
        binding = ContactsPermissionBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    companion object{
        /**
         * Creates the sheet with an empty argument Bundle. parentFragment is set only when the
         * sheet is shown through a fragment's child fragment manager, and without it Allow has no
         * target.
         */
        fun newInstance() : ContactPermissionDialogFragment {
            val bundle = Bundle()
            val instance =  ContactPermissionDialogFragment()
            instance.arguments = bundle
            return instance
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Each label uses the stored value for its key, with the bundled string resource
            // passed as the default.
            permissionTitleView.text = sharedPreferencesManager.getStringByKey("contactsPermission", getString(R.string.contacts_permission))
            permissionWarningView.text = sharedPreferencesManager.getStringByKey("contactsWarning", getString(R.string.contacts_warning))
            permissionDescriptionView.text = sharedPreferencesManager.getStringByKey("contactsPermissionDescription", getString(R.string.contacts_permission_description))
            notNowButton.text = sharedPreferencesManager.getStringByKey("notNow", getString(R.string.not_now))
            allowButton.text = sharedPreferencesManager.getStringByKey("allow", getString(R.string.allow))
            notNowButton.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    dismissSheet()
                }
            })

            allowButton.setOnClickListener(object : Debounce(){
                override fun onDebouncedClick(v: View) {
                    notifyParentAllowed()
                }
            })
        }
    }

    fun notifyParentAllowed(){
        // The parent type is checked at click time. With no parent, or a parent of any other type,
        // nothing happens and the sheet is not dismissed here.
        when (parentFragment) {
            is ReferEarnUpdateFragment -> referEarnParent?.dismissPermissionSheet()
            is IxdaRoWebViewFragment -> (parentFragment as IxdaRoWebViewFragment).dismissContactsDialog()
            is OrderConfirmationGameFragment -> (parentFragment as OrderConfirmationGameFragment).dismissAndRequestContacts()
        }
    }

    fun dismissSheet() {
        // Called only from the "Not now" button.
        dismiss()
    }
}
