/*
 * Shows a full-width dialog with a title, an HTML-rendered description and an OK button that
 * closes it. newInstance puts both strings into the arguments bundle. onCreate copies them into
 * the title and description properties, turning null into "", then clears the bundle. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.databinding.FragmentDialogDashboardBinding

class DialogDashboardFragment: BaseDialogFragment() {

    /**
     * Public for reading but set only in onCreate, so it is null until then.
     */
    var title: String? = null
        private set
    var description: String? = null
        private set
    /**
     * This is null outside the view lifetime, which is why every access below is null-safe.
     */
    private var binding: FragmentDialogDashboardBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(title: String?, description: String?): DialogDashboardFragment {
            val fragment = DialogDashboardFragment()
            val bundle = Bundle()
            // These keys must match the ones read in onCreate.
            bundle.putString("title", title)
            bundle.putString("description", description)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        title = arguments?.getString("title") ?: ""
        description = arguments?.getString("description") ?: ""
        // From here on the values live only in the properties. A later read of arguments finds
        // neither key.
        arguments?.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature has to be requested before the dialog's content is set, so this runs
        // ahead of inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = FragmentDialogDashboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists. The window takes the full width and
        // fits its height to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
        // The label comes from sharedPreferences.getStringResolved, using key "ok" and the
        // R.string.ok resource.
        binding?.tvOk?.text = sharedPreferences.getStringResolved("ok", R.string.ok)
        binding?.tvOk?.setOnClickListener {
            dismiss()
        }
    }

    private fun bindData() {
        if (binding != null) {
            // The description is first set as plain text, then passed to
            // CustomHtmlTextView.setHtml for the same view.
            binding?.tvTitle?.text = title
            binding?.tvDescription?.text = description
            CustomHtmlTextView.setHtml(description, binding!!.tvDescription)
        }
    }
}
