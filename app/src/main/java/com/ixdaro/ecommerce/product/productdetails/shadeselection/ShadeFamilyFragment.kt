/*
 * Shows one shade family's shades in a list under ShadeSelectionFragment, using a
 * ShadeSelectionParentViewModel scoped to that parent fragment and shared with sibling pages. If
 * the view model already holds the shades they are shown at once; otherwise it asks the view model
 * to fetch and waits on shadeMap. Building the list highlights the view model's selected product
 * and reports it through selectedShadeCallback.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentShadeFamilyBinding
import com.ixdaro.ecommerce.v2.product.models.Product
import javax.inject.Inject

class ShadeFamilyFragment : BaseFragmentCustomer() {
    /**
     * Key for this page's shades in the view model's map, and also compared with selectedFamily to
     * ignore updates meant for other pages.
     */
    private var shadeFamily: String? = null
    /**
     * Only passed to fetchShades; the highlighted position comes from the view model's
     * selectedProductId instead.
     */
    private var selectedShadeId: String? = null
    lateinit var parentShadeFragment: ShadeSelectionFragment
    private var parentViewModel: ShadeSelectionParentViewModel? = null
    /**
     * Receives the shade and this page's family name, with an empty string when the family is
     * null.
     */
    private var selectedShadeCallback: ((Product, String) -> Unit)? = null

    @Inject
    lateinit var imageLoader: ImageLoaderGlide
    private var binding: FragmentShadeFamilyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)

    }
    companion object {
        @JvmStatic
        fun newInstance(
            shadeSelectionFragment : ShadeSelectionFragment,
            shadeFamily: String,
            selectedShadeId: String? = null,
            selectedShadeCallback: (Product, String) -> Unit) =
            ShadeFamilyFragment().apply {
                this.parentShadeFragment = shadeSelectionFragment
                this.shadeFamily = shadeFamily
                this.selectedShadeId = selectedShadeId
                this.selectedShadeCallback = selectedShadeCallback
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(::parentShadeFragment.isInitialized) {
            //we want the fragment here. not the activity.
            parentViewModel = ViewModelProvider(parentShadeFragment).get(ShadeSelectionParentViewModel::class.java)
        }
        // Shades already loaded - just set the adapter
        parentViewModel?.getShadesForFamily(shadeFamily)?.let { shades ->
            setupAdapter(shades)
        } ?: run {
            // fetched in parent
            parentViewModel?.fetchShades( shadeFamily, selectedShadeId )
            // Only this path observes shadeMap; when shades were already held, the list is built
            // once without waiting for updates.
            observeShades()
        }

        observeRefresh()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_shade_family,
            container,
            false
        )
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The binding is dropped once the view goes away, which is why every later access uses
        // binding?.
        binding = null
        super.onDestroyView()
    }

    private fun observeShades() {
        parentViewModel?.shadeMap?.observe(viewLifecycleOwner) { shadesMap ->
            onShadesChanged(shadesMap)
        }
    }

    private fun onShadesChanged(shadesMap: HashMap<String, List<Product>>?) {
        // Every page observes the same shadeMap, so updates that arrive while another family is
        // selected are ignored.
        if( shadeFamily != parentViewModel?.selectedFamily ){ return }
        shadesMap?.get(shadeFamily)?.let{ products ->
            if( products.isNotEmpty() ) {
                setupAdapter(products)
            }
        }
    }

    private fun observeRefresh() {
        parentViewModel?.wishlisted?.observe(viewLifecycleOwner) { refresh ->
            onRefreshRequested(refresh)
        }
    }

    /**
     * The emitted value is not used; any emission rebinds only the highlighted row.
     */
    private fun onRefreshRequested(refresh: Boolean?) {
        (binding?.shadeItemsList?.adapter as? ShadeItemAdapter)?.refreshSelectedItem()
    }

    private fun setupAdapter(products: List<Product>) {
        val clickCallback : (Product) -> Unit = {
                product ->
            selectedShadeCallback?.invoke(product, shadeFamily ?: "")
        }

        // A fresh adapter is made on each call, so its highlight restarts at position zero until
        // it is moved.
        val adapter = ShadeItemAdapter(imageLoader, sharedPreferencesManager, clickCallback)
        binding?.shadeItemsList?.run { this.adapter = adapter }
        adapter.submitList(products)
        // For example, if selectedProductId matches the third shade, shadePosition is 2 and the
        // list scrolls there; an unknown or null id gives 0, so there is no scroll and the first
        // shade is reported.
        val shadePosition = findShadePosition(parentViewModel?.selectedProductId)
        if (shadePosition != 0) {
            // if the selected shade is not first in the list, scroll through adapter
            scrollToSelectedShade()
        }
        // Runs on every path, so when shadePosition is not 0 the callback has already fired once
        // inside scrollToSelectedShade.
        selectedShadeCallback?.invoke(products[shadePosition], shadeFamily ?: "")
    }
    fun scrollToSelectedShade() {
        val shadePosition = findShadePosition(parentViewModel?.selectedProductId)
        val selectedShade = parentViewModel?.getShadesForFamily(shadeFamily)
            ?.get(shadePosition)
        binding?.shadeItemsList?.run {
            smoothScrollToPosition(shadePosition)
            (adapter as? ShadeItemAdapter)?.setSelectedPosition(shadePosition)
        }
        selectedShade?.let {
            selectedShadeCallback?.invoke(it, shadeFamily ?: "")
        }
    }

    /**
     * Linear search by product id; returns 0 when there is no parent view model, no shades for the
     * family, or no match.
     */
    private fun findShadePosition(selectedShadeId: String?): Int {
        val shades = parentViewModel?.getShadesForFamily(shadeFamily) ?: return 0
        shades.forEachIndexed { index, product ->
            if (product.id == selectedShadeId) {
                return index
            }
        }
        return 0
    }

}
