/*
 * Shows a subcategory's products in a two-column grid, one page at a time. onCreate reads the
 * arguments and builds the presenter. onViewCreated sets up the grid and asks for the first page.
 * The presenter answers through showProducts, which appends to the list the adapter shares. An
 * idle-scroll listener asks for more pages near the end. Tapping a product opens its details.
 */
package com.ixdaro.ecommerce.product.productdetails.subcategory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.drawer.ToolbarProvider
import com.ixdaro.ecommerce.common.utility.GridDividerItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentProductListingOfSubCategoryBinding
import com.ixdaro.ecommerce.product.model.Product
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment

import javax.inject.Inject

class ProductListingOfSubCategoryFragment : BaseFragmentCustomer(), ProductSubCategoryContract.View, ProductOfSubcategoryAdapter.ProductOfSubCategoryClickListener {


    @Inject
    lateinit var mImageLoader: ImageLoaderGlide

    /**
     * Appends rather than replaces, so the list grows page by page. The adapter holds this same
     * list, so notifyDataSetChanged is enough to show the new rows. totalCount is overwritten on
     * every page.
     */
    override fun showProducts(products: List<Product>, totalCount: Int) {
        this.totalCount = totalCount
        this.products.addAll(products)
        mAdapter.notifyDataSetChanged()
    }


    private var slug: String? = null

    private var parentSlug: String? = null

    private var subcategoryName: String? = null

    /**
     * Passed by reference to the adapter in setupRecyclerView. Its size doubles as the offset for
     * the next fetch.
     */
    private var products: MutableList<Product> = ArrayList()

    private lateinit var mAdapter: ProductOfSubcategoryAdapter
    private lateinit var mPresenter: ProductSubCategoryContract.Presenter

    var toolbarProvider: ToolbarProvider? = null
        private set

    private var totalCount: Int = 0
    /**
     * Holds the list size at the last next-page request. Repeated idle events at that size then
     * cannot send the same request again.
     */
    private var lastLoadedCount: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement ToolbarProvider, and then the title is never
        // set.
        if (context is ToolbarProvider) {
            this.toolbarProvider = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the presenter is built, because the presenter takes the lateinit
        // mAppRepository that injection fills.
        App.appComponent.inject(this)
        arguments?.let {
            slug = it.getString(KEY_SLUG)
            parentSlug = it.getString(KEY_PARENTSLUG)
            subcategoryName = it.getString(KEY_SUBCATEGORY_NAME)
        }
        mPresenter = ProductsOfSubcategoryPresenter(this,mAppRepository)
    }

    private var binding: FragmentProductListingOfSubCategoryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductListingOfSubCategoryBinding.inflate(inflater,container,false)
        return binding?.root
    }

    @Inject
    lateinit var mAppRepository :AppRepository

    /**
     * Clears the binding so the fragment holds no views once they are gone. The code after this
     * uses binding?. for that reason.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The fetch and the toolbar title happen only when both slug and parentSlug were supplied.
        // The offset is the current list size, which is 0 on a fresh fragment.
        slug?.let { slugInner ->
            parentSlug?.let { parentSlugInner ->
                mPresenter.fetchProducts(slugInner, parentSlugInner,products.size)
                toolbarProvider?.let { toolbarProviderInner ->
                    toolbarProviderInner.setToolbarTitle(subcategoryName ?: "")
                }
            }
        }
    }


    private fun setupRecyclerView() {
        mAdapter = ProductOfSubcategoryAdapter(products, mImageLoader,this)
        val horizontalDivider = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_horizontal_gridview_white_seven)
        val verticalDivider = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_vertical_gridview_white_seven)
        binding?.let {
            // The divider span of 2 matches the two grid columns set on the next line.
            it.rvProductListingOfSubCategory.addItemDecoration(GridDividerItemDecoration(horizontalDivider!!, verticalDivider!!, 2))
            it.rvProductListingOfSubCategory.layoutManager = GridLayoutManager(activity, 2)
            it.rvProductListingOfSubCategory.adapter = mAdapter
            it.rvProductListingOfSubCategory.setHasFixedSize(false)
            it.rvProductListingOfSubCategory.isNestedScrollingEnabled = false
            it.rvProductListingOfSubCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // The cast succeeds because GridLayoutManager extends LinearLayoutManager.
                        val position = (recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        // Load the next page once the list is scrolled near its end
                        if (position > products.size - 4) {
                            slug?.let {slug->
                                parentSlug?.let {parentSlug->
                                    if (totalCount > products.size && products.size != lastLoadedCount) {
                                        lastLoadedCount = products.size
                                        mPresenter.fetchProducts(slug, parentSlug, lastLoadedCount)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }



    /**
     * Opens product details for the tapped product's slug, replacing this fragment.
     */
    override fun onProductClicked(slug: String) {
        replaceFragment(ProductDetailsFragment.createDefault(slug, null, "Shop", false, false))
    }

    companion object {
        private const val KEY_SLUG: String = "slug"
        private const val KEY_PARENTSLUG: String = "parent_slug"
        private const val KEY_SUBCATEGORY_NAME: String = "subcategory_name"
        /**
         * Packs slug, parent slug and subcategory name under the keys onCreate reads back.
         */
        @JvmStatic
        fun newInstance(slug: String, parentSlug: String,
                        subcategoryname: String, vendorCode: String? = null) = ProductListingOfSubCategoryFragment().apply {
            val bundle: Bundle = Bundle().apply {
                putString(KEY_SLUG, slug)
                putString(KEY_PARENTSLUG, parentSlug)
                putString(KEY_SUBCATEGORY_NAME, subcategoryname)
                putString("vendorCode", vendorCode)
            }
            arguments = bundle
        }
    }


}
