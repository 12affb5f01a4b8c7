/*
 * Shows an offer's HTML description in a bottom sheet WebView. The text comes either from
 * setDescription or from the bundle built by newInstance, which onCreate copies into the
 * description field. onViewCreated then loads whatever is set once the binding exists. The binding
 * lives only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.databinding.FragmentOfferDescriptionBinding
import com.orhanobut.logger.Logger

/**
 * Bottom sheet that renders an offer's HTML description in a WebView.
 */
class OfferDescriptionFragment : BaseBottomSheetDialogFragment() {

    private var description: String? = null
    private var binding: FragmentOfferDescriptionBinding? = null
    /**
     * Emptied by clearViews each time the view is destroyed.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because a dialog style must be set before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        arguments?.let { bundle ->
            if(bundle.containsKey(descriptionKey) && !bundle.getString(descriptionKey).isNullOrBlank()){
                // Only a non-blank argument overrides a value set earlier through setDescription.
                this.setDescription(bundle.getString(descriptionKey))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOfferDescriptionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Released before super so the destroyed views are not held; later access goes through
        // safe calls.
        binding = null
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null description nothing is loaded and the WebView stays blank.
        description?.let {
            Logger.d("qwe Loading data to offer description")
            // With a null base URL, relative links and resources in the HTML do not resolve.
            binding?.webView?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }
    }

    /**
     * A value set after onViewCreated is not shown until the view is created again.
     */
    fun setDescription(description: String?) {
        this.description = description
    }

    companion object {

        private const val descriptionKey = "DESCRIPTION_DATA"

        fun getDescriptionKey(): String {
            return descriptionKey
        }

        @JvmStatic
        fun newInstance(data: String): OfferDescriptionFragment {

            val fragment = OfferDescriptionFragment()
            val bundle = Bundle()
            bundle.putString(getDescriptionKey(), data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }
}
