/*
 * Lets the user change the shade of each product in a bundle. The products from the arguments
 * become rows, and tapping a row stores it as selectedIndex and asks the view model for similar
 * products. The response goes to the host interactor and, on success, is cached in shades. When
 * onShadeSelected picks one of those shades, it replaces that row in both the adapter and
 * selectedProducts, and the interactor receives the new id list and whether every shade is in
 * stock. The interactor must be set before onCreate, or the first id list is dropped by the safe
 * call.
 */
package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentBundleProductShadeSelectionBinding
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeSelectedListener
import com.ixdaro.ecommerce.v2.product.models.ContentDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductCmsResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse

import javax.inject.Inject

class BundleProductShadeSelectionFragment : BaseFragmentCustomer(), BundleShadeSelectionInteractor,
    ShadeSelectedListener {

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    private var binding: FragmentBundleProductShadeSelectionBinding? = null
    private var interactor: BundleProductShadeSelectionInteractor? = null
    /**
     * This is the row being edited; it is -1 until the first selectShade, and replaceProduct
     * treats that value as nothing to replace.
     */
    private var selectedIndex = -1
    /**
     * Holds the current product for each bundle row, in row order; its product ids are what the
     * interactor receives.
     */
    private val selectedProducts: MutableList<Product> = mutableListOf()
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BundleProductShadeSelectionViewModel::class.java]
    }
    private val adapter: BundleProductShadeSelectionAdapter by lazy {
        // The adapter receives this fragment as its BundleShadeSelectionInteractor, so row taps
        // come back to selectShade.
        BundleProductShadeSelectionAdapter(imageLoaderGlide, this, sharedPreferencesManager)
    }
    /**
     * Holds the shades from the latest successful lookup; onShadeSelected indexes into this list.
     */
    private var shades: MutableList<Product> = mutableListOf()
    private var productResponse: ProductResponse? = null

    fun setInteractor(interactor: BundleProductShadeSelectionInteractor?) {
        this.interactor = interactor
    }

    private fun sendAnalytics() {
        productResponse?.let {
            AdobeAnalytics.trackSelectShade(it)
        }
    }

    private fun setupRecyclerView() {
        binding?.shadeList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BundleProductShadeSelectionFragment.adapter
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observeViewModel() {
        // The observer uses the fragment as owner because it is registered in onCreate, before any
        // view exists. Every non-null resource, including loading and error, is passed to the
        // interactor, but only SUCCESS replaces the cached response and shades.
        viewModel.productResponse.observe(this) {
            if (it != null) interactor?.onShadeResponse(this, it)
            if (it?.status == Status.SUCCESS) {
                productResponse = it.data
                shades.clear()
                shades.addAll(it.data?.products ?: listOf())
            }
        }
    }

    private fun setupText() {
        binding?.apply {
            secondText.text =
                getPreferenceString("customizeKit", R.string.customize_your_kit)
            firstText.text =
                getPreferenceString(
                    "customizeKitDescription",
                    R.string.customize_kit_description
                )
        }
        // The RecyclerView is set up here because binding exists only after onCreateView.
        setupRecyclerView()
    }

    private fun initialize() {
        observeViewModel()
    }

    override fun onShadeSelected(
        index: Int,
        slug: String,
        label: String,
        inStock: Boolean,
        extra: String?
    ) {
        // An index outside shades is ignored. Example: with selectedIndex 1 and a picked index of
        // 3, row 1 of both the adapter and selectedProducts becomes shades[3].
        shades.getOrNull(index)?.let {
            adapter.replaceProduct(it, selectedIndex)
            if (selectedIndex != -1 && selectedProducts.getOrNull(selectedIndex) != null) {
                selectedProducts[selectedIndex] = it
            }
            interactor?.onSelectedProductIdsChanged(selectedProducts.mapNotNull { it.productId })
            // The in-stock flag covers the whole returned shade list, not only the product just
            // chosen.
            interactor?.setAllShadesInStock(shades.all(Product::isInStock))
        }
    }

    override fun selectShade(position: Int) {
        selectedIndex = position

        // Shades are cleared first, so an index from the previous row's list finds nothing while
        // the new lookup is pending.
        shades.clear()
        val slug = selectedProducts.getOrNull(position)?.productTag ?: ""
        val productIds = selectedProducts.mapNotNull { it.productId }
        val extra = selectedProducts.getOrNull(position)?.vendorCode
        // A blank slug skips the request, which leaves shades empty, but analytics are still sent.
        if (!slug.isBlank())
            viewModel.getSimilarProducts(slug, productIds.toMutableList(), extra)
        sendAnalytics()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here so that imageLoaderGlide is set before onCreate first touches the
        // lazy adapter.
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before the arguments are read.
        initialize()
        arguments?.let {
            if (it.containsKey("productList")) {
                selectedProducts.clear()
                val response =
                    it.getParcelableArrayList<Product>("productList")?.toList()
                selectedProducts.addAll(response ?: listOf())
                adapter.replaceProducts(selectedProducts)
                // This tells the host the starting ids, before the user has chosen any shade.
                interactor?.onSelectedProductIdsChanged(selectedProducts.mapNotNull { it.productId })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentBundleProductShadeSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    companion object {
        /**
         * Each RelationalDataObjectResponse becomes a Product that carries only the fields this
         * screen and the shade lookup use; only the first cms entry's content is kept.
         */
        fun newInstance(relationalDataList: ArrayList<RelationalDataObjectResponse>) =
            BundleProductShadeSelectionFragment().apply {

                arguments = Bundle().apply {
                    // The list is wrapped in an ArrayList because putParcelableArrayList requires
                    // one.
                    putParcelableArrayList("productList", ArrayList(relationalDataList.map {
                        Product(
                            assets = it.assets,
                            cms = listOf(
                                ProductCmsResponse(
                                    content = ContentDataResponse(
                                        name = it.cms?.firstOrNull()?.content?.name,
                                        subtitle = it.cms?.firstOrNull()?.content?.subtitle,
                                        shortDescription = it.cms?.firstOrNull()?.content?.shortDescription,
                                        title = it.cms?.firstOrNull()?.content?.title,
                                        description = it.cms?.firstOrNull()?.content?.description
                                    )
                                )
                            ),
                            productTag = it.productTag,
                            urlManager = it.urlManager,
                            productMeta = it.productMeta,
                            offerPrice = it.offerPrice,
                            price = it.price,
                            productId = it.id,
                            sku = it.sku,
                            inStock = it.inStock,
                            type = it.type,
                            vendorCode = it.vendorCode
                        )
                    }))
                }
            }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupText()
    }
}
