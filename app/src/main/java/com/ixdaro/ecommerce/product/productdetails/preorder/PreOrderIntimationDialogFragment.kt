/*
 * Shows a fixed pre-order notice in an untitled dialog that spans the screen width and closes when
 * its okay button is tapped. newInstance attaches an empty argument bundle, and the binding exists
 * only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.product.productdetails.preorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.databinding.DialogPreOrderIntimationBinding

class PreOrderIntimationDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(): PreOrderIntimationDialogFragment {
            val preOrderDialogFragment = PreOrderIntimationDialogFragment()
            val args = Bundle()
            preOrderDialogFragment.arguments = args
            return preOrderDialogFragment
        }
    }

    private var binding: DialogPreOrderIntimationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogPreOrderIntimationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The listener is set in onStart, after onCreateView has created the binding, and each
        // restart replaces it rather than adding another.
        binding?.btnOkay?.setOnClickListener {
            dismiss()
        }
    }
}
