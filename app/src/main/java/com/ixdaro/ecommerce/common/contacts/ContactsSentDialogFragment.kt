/*
 * Shows a bottom sheet with a congratulation title, a sent message and an OK button that dismisses
 * it. Each text is looked up under a key in sharedPreferencesManager, with the bundled string
 * resource passed as the default. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.common.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.databinding.ContactsSentBottomSheetBinding

/**
 * Bottom sheet telling the member that the invites to the chosen contacts were sent.
 */
class ContactsSentDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Nullable because it is cleared in onDestroyView; the fragment can outlive its view.
     */
    private var binding: ContactsSentBottomSheetBinding? = null

    companion object {
        fun newInstance(): ContactsSentDialogFragment {
            // An empty Bundle, so arguments is never null when read later.
            return ContactsSentDialogFragment().apply { arguments = Bundle() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactsSentBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Key and resource come in pairs; for example "congratulations" falls back to
            // R.string.congratulations.
            congratulationsView.text = sharedPreferencesManager.getStringByKey("congratulations", getString(R.string.congratulations))
            messageSentView.text = sharedPreferencesManager.getStringByKey("contactsMessageSent", getString(R.string.contacts_message_sent))
            okButton.text = sharedPreferencesManager.getStringByKey("ok", getString(R.string.ok))
            // Tapping OK only closes the sheet.
            okButton.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        // Released before super so the binding no longer references the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }
}
