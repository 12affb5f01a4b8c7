/*
 * Bottom sheet that shows a code-copied message and a redeem button. Both labels are looked up in
 * shared preferences, with bundled strings as fallbacks. Tapping redeem notifies the host context
 * if it implements the listener interface, then dismisses the sheet. The listener is taken in
 * onAttach and dropped in onDetach. The view binding lives only between onCreateView and
 * onDestroyView.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.databinding.FragmentCodeCopyBottomSheetBinding

/**
 * Confirms that a free makeup code was copied; "redeem" hands over to the host activity.
 */
class CodeCopyBottomSheet : BaseBottomSheetDialogFragment() {

    interface OnRedeemClickListener {
        fun onRedeem()
    }

    companion object {
        fun newInstance(): CodeCopyBottomSheet {
            // Attaches an empty arguments bundle, because the sheet takes no parameters.
            return CodeCopyBottomSheet().apply { arguments = Bundle() }
        }
    }

    private var binding: FragmentCodeCopyBottomSheetBinding? = null
    private var redeemClickListener: OnRedeemClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host does not implement it. Redeem then
        // only dismisses the sheet.
        redeemClickListener = context as? OnRedeemClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCodeCopyBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            codeText.text = sharedPreferencesManager.getStringByKey("codeCopied", getString(R.string.code_copied))
            applyButton.text = sharedPreferencesManager.getStringByKey("redeem", getString(R.string.redeem))
            applyButton.setOnClickListener {
                redeemClickListener?.onRedeem()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding before super releases the view references once the view is gone,
        // even though the fragment itself may live on.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        redeemClickListener = null
        super.onDetach()
    }
}
