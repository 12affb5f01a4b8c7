/*
 * Shows a dialog with a two-column grid of shade thumbnails for a list of products and passes the
 * tapped shade back to the caller. Callers build it through newInstance, which puts host and
 * vendorCode into the arguments and sets products and productResponse directly on the instance.
 * shadeSelectedListener is set from outside. SimilarProductsThumbnailAdapter reports a tapped
 * position to onShadeSelected, which looks that position up in products, sends analytics, forwards
 * the shade's data to shadeSelectedListener and closes the dialog. binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.product.shadepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.GridDividerItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentShadePickerBinding
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionFragment
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeSelectedListener
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject

class ShadePickerFragment : BaseDialogFragment(), SimilarProductsThumbnailAdapter.ShadePickerListener {

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * onShadeSelected compares this with BundleProductShadeSelectionFragment's class name to
     * decide whether to send the extra shade-selected event.
     */
    private var host: String? = null
    /**
     * This is both the grid's data and the list that tapped positions are looked up in, so it must
     * be set before onViewCreated runs setupShadeGrid.
     */
    var products: List<Product>? = null
    private var productResponse: ProductResponse? = null
    var shadeSelectedListener: ShadeSelectedListener? = null

    /**
     * This is null outside the view lifecycle, which is why every access uses ?.
     */
    private var binding: FragmentShadePickerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        host = requireArguments().getString("host")
        requireArguments().getString("vendorCode")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature has to be requested before the dialog's content is set, so this runs
        // before inflating.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = FragmentShadePickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, once the dialog is shown, so the full-width, wrap-height
        // layout applies to the live window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            colorShadeText.text = sharedPreferences.getStringWithFallback("colorShade", R.string.colour_shade)
            selectOptionText.text = sharedPreferences.getStringWithFallback("selectColorVariants", R.string.select_other_colour_variants)
            setupShadeGrid()
            AdobeAnalytics.trackShadeFinderView()
            closeButton.setOnClickListener { dismiss() }
        }
    }

    override fun onShadeSelected(position: Int) {
        // With no listener, a tap does nothing at all: no analytics, no callback, and the dialog
        // stays open.
        if (shadeSelectedListener != null) {
            // getOrNull turns a position outside the list into blanks instead of a crash. For
            // example, with 3 products and position 5, the label and managerUrl are "" and
            // vendorCode is null.
            AdobeAnalytics.trackShadeClick(products?.getOrNull(position)?.attributeImageValue ?: "", "Shade Picker")
            shadeSelectedListener?.onShadeSelected(
                position,
                products?.getOrNull(position)?.managerUrl ?: "",
                products?.getOrNull(position)?.attributeImageValue ?: "",
                true,
                products?.getOrNull(position)?.vendorCode
            )
            // The extra event is sent only when the opener passed the fully qualified class name
            // of BundleProductShadeSelectionFragment as host and productResponse is non-null.
            if (host == BundleProductShadeSelectionFragment::class.java.name) {
                productResponse?.let {
                    AdobeAnalytics.trackShadeSelected(it, products?.getOrNull(position)?.attributeImageValue ?: "")
                }
            }
            // The dialog is dismissed only after the listener has been notified.
            dismiss()
        }
    }

    fun setupShadeGrid() {
        // The 2 columns here match the span count given to GridDividerItemDecoration below.
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        // A null or empty list leaves the RecyclerView with no adapter and no layout manager, so
        // the grid stays blank.
        if (products?.isNotEmpty() == true) {
            binding?.apply {
                shadeRecyclerView.adapter = SimilarProductsThumbnailAdapter(
                    products ?: emptyList(),
                    imageLoaderGlide,
                    this@ShadePickerFragment
                )
                shadeRecyclerView.layoutManager = layoutManager
                // Item decorations accumulate, so running this again on the same view adds another
                // divider decoration.
                shadeRecyclerView.addItemDecoration(GridDividerItemDecoration(requireActivity(), 2))
                selectOptionText.text = sharedPreferences.getStringWithFallback("selectColorVariants", R.string.select_other_colour_variants)
            }
        }
    }

    companion object {

        /**
         * host goes into arguments, while products and productResponse are only assigned as
         * fields. vendorCode is put into the bundle after it is attached, and it still reaches
         * arguments because it is the same Bundle object.
         */
        fun newInstance(host: String?, products: List<Product>?, productResponse: ProductResponse?, vendorCode: String?): ShadePickerFragment {
            val fragment = ShadePickerFragment()
            val bundle = Bundle()
            bundle.putString("host", host)
            fragment.arguments = bundle
            fragment.products = products
            fragment.productResponse = productResponse
            bundle.putString("vendorCode", vendorCode)
            return fragment
        }
    }

    override fun onClick(v: View) {
    }
}
