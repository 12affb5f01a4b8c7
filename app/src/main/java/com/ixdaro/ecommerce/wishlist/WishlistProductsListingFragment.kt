/*
 * Shows the user's wishlist as a paged list, optionally filtered by a vendor code, and lets them
 * remove items or move them to the bag. When nothing loads, it shows an empty state with an
 * optional widget. onCreate reads the vendor code, hands it to the view model and observes
 * add-to-cart results; onViewCreated attaches the products adapter and observes the paged list.
 * Each paged list submission also makes sure loadStatus has one observer, and that status decides
 * between the list and the empty state. After a successful add to bag, analytics are sent, then
 * the product is removed from the wishlist with goToCart set, which opens the cart.
 */
package com.ixdaro.ecommerce.wishlist

import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentViewModelWidget
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.databinding.FragmentWishlistListingBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.photoslurp.InitialLoadStatus
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.cart2.EmptyCartAdapter
import com.ixdaro.ecommerce.product.cart2.EmptyCartListener
import com.ixdaro.ecommerce.product.cart2.EntityType
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.productdetails.trackFacebookAddToCart
import com.ixdaro.ecommerce.v2.product.models.Product
import javax.inject.Inject

class WishlistProductsListingFragment : BaseFragmentViewModelWidget(), EmptyCartListener {

    private var vendorCode: String? = null

    companion object {
        @JvmStatic
        fun newInstance(vendorCode: String?): WishlistProductsListingFragment {
            val wishlistProductListingFragment = WishlistProductsListingFragment()
            val args = Bundle()
            args.apply {
                this.putString("vendorCode", vendorCode)
            }
            wishlistProductListingFragment.arguments = args
            return wishlistProductListingFragment
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    private var binding: FragmentWishlistListingBinding? = null

    /**
     * The JvmName is needed because a Kotlin function named getAdobeEventData would clash on the
     * JVM with the getter generated for the adobeEventData property.
     */
    @JvmName("getListingAdobeEventData")
    fun getAdobeEventData(): AdobeEventData? = adobeEventData

    /**
     * The same page data is also given to the empty-state widget in updateLoadStatus.
     */
    override var adobeEventData: AdobeEventData? = AdobeEventData(
        "WISHLIST",
        "${AdobeAnalytics.pageNamePrefix}|wishlist summary page|my wishlist",
        "${AdobeAnalytics.pageNamePrefix}|wishlist summary page|my wishlist",
        "my wishlist",
        "wishlist",
        "wishlist",
        ""
    )


    /**
     * The view model is scoped to this fragment through the provider, so it outlives view
     * recreation and keeps the paged list and the filter.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory { WishlistProductsViewModel() })
            .get(WishlistProductsViewModel::class.java)
    }
    /**
     * The lazy initializer first runs inside setUpRecyclerView, after construction. By then the
     * action lambdas declared further down already hold values.
     */
    val productsAdapter: WishlistProductsAdapter by lazy {
        WishlistProductsAdapter(
            imageLoader,
            sharedPreferencesManager,
            removeProductAction,
            addProductToBagAction
        )
    }

    val emptyWishlistAdapter by lazy {
        EmptyCartAdapter(
            this,
            EntityType.WISHLIST,
            imageLoader,
            sharedPreferencesManager
        )
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun openCategoryTabs() {
        replaceFragment(ProductCategoryTabsFragment.createForVendor())
    }

    private val addProductToBagAction = { productData: Product ->
        viewModel.addProductToCart(productData)
    }

    /**
     * Takes the product id, its adapter position and goToCart. If the removal fails, nothing is
     * shown or changed. If it succeeds with goToCart false, the item is dropped locally. If it
     * succeeds with goToCart true, the cart opens instead.
     */
    private val removeProductAction = { productId: String, position: Int, goToCart: Boolean ->
        viewModel.removeFromWishlist(productId) { isSuccess, _ ->
            if (isSuccess) {
                if (goToCart.not()) {
                    showMessage(
                        getPreferenceString(
                            "removedFromWishlist",
                            R.string.removed_from_wishlist
                        )
                    )
                    // The current paged list is copied into a mutable list, so the item can be
                    // removed by position and the result handed to updateProducts.
                    val list = productsAdapter.currentList?.toMutableList()
                    list?.let {
                        val removedProduct = it[position]
                        AdobeAnalytics.trackRemoveFromWishlistClick(CheckoutCartProductsModel.buildV2ProductString(removedProduct))
                        it.removeAt(position)
                        viewModel.updateProducts(it)
                    }
                } else {
                    // Product was moved to the bag, so open the cart
                    (activity as? BaseActivityCustomer)?.replaceFragment(
                        CartFragment.newInstance()
                    )
                }
            }
        }
    }
    private fun setUpRecyclerView() {
        binding?.rvWishlistProducts?.adapter = productsAdapter
    }

    /**
     * The load-status observer is registered before the list is submitted, so the result of the
     * first load is not missed; observeInitialLoadStatus skips the registration if an observer
     * already exists.
     */
    private fun submitProductList(list: PagedList<Product>) {
        observeInitialLoadStatus()
        productsAdapter.submitList(list)
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    private fun trackAddToBag(product: Product) {
        val orderMap = PrepareAnalyticsMap.prepareProductProperties(
            product,
            sharedPreferencesManager.referralCode,
            "Wish List",
            "Normal"
        )
        WebEngageAnalytics.trackProductAddedToCart(orderMap)
        // Clevertap tracking runs only when isClevertapEnabled returns a non-null value; WebEngage
        // always gets the full map first.
        isClevertapEnabled()?.let {
            // Clevertap gets the map without these keys
            PrepareAnalyticsMap.removeKeys(orderMap, listOf("Invite Code", "Shade"))
            ClevertapAnalytics.trackProductAddedToCart(orderMap)
        }
    }

    /**
     * Called for each addedToCart emission. It refreshes the options menu, notifies the user,
     * sends the event to each analytics sink, and finally removes the product from the wishlist.
     */
    private fun onProductAddedToCart(cart: WishlistProductAddedToCart) {
        activity?.invalidateOptionsMenu()
        showMessage(
            getPreferenceString(
                "succesfullyAdded",
                R.string.added_product_to_bag
            )
        )
        val product = cart.addedProduct
        trackAddToBag(product)
        val sku = product.sku
        val productName: String = product.name ?: ""
        val categoryName: String = product.categoryName ?: ""
        // A null mrp or offerPrice is converted as 0, so the analytics calls always get a number.
        val mrp: Double = IxdaRoUtility.paiseToRupees(product.mrp ?: 0)
        // The quantity is fixed at 1 and the unused fields are left blank or zero.
        firebase.logAddToCart(sku, productName, "", categoryName, mrp, 1L, "", 0L, "", product.brandNameOrEmpty)
        branchAnalytics.trackAddToCart(
            skuCode = product.sku,
            categoryId = product.categoryName ?: "",
            productName = product.name,
            price = mrp,
            userId = sharedPreferencesManager.consumerId ?: "",
            finalPrice = IxdaRoUtility.paiseToRupees(product.offerPrice ?: 0),
            variation = product.shadeLabel ?: "",
            brandName = product.brandNameOrEmpty
        )
        logBranchAddToCartEvent(
            product,
            product.categoryName ?: "",
            product.name ?: ""
        )
        facebookAnalytics.trackFacebookAddToCart(
            product,
            subCategoryName = "",
            productName = product.name ?: "",
            mPrefs = sharedPreferencesManager
        )
        AdobeAnalytics.trackMoveWishlistToBag()
        viewModel.trackSnowplowProduct(sharedPreferencesManager, product)
        // The product is now in the bag, so it leaves the wishlist
        val productId = cart.addedProduct.sku
        // Position 0 is never used here, because goToCart true skips the local list edit. If the
        // product has no sku, it is neither removed nor is the cart opened.
        productId?.let { removeProductAction.invoke(it, 0, true) }
    }

    /**
     * The list view is shown only for a successful load with a non-zero count. For example,
     * isSuccess true with totalCount 0, or any failed load, takes the empty-state branch.
     */
    private fun updateLoadStatus(status: InitialLoadStatus) {
        binding?.let {
            if (status.isSuccess && status.totalCount != 0) {
                it.nestedScrollView.visibility = View.GONE
                it.rvEmptyWishlist.adapter = null
            } else {
                it.nestedScrollView.visibility = View.VISIBLE
                it.rvEmptyWishlist.adapter = emptyWishlistAdapter
                // The products adapter is detached so the empty state is the only list shown.
                it.rvWishlistProducts.adapter = null
                // The remote config value picks the widget to embed; a blank value hides the
                // widget frame.
                val productWidgetId = firebaseRemoteConfig.getEmptyWishlist()
                if (productWidgetId.isNotBlank()) {
                    // The corner radius falls back to 0 when the fragment has no context.
                    val imageCornerRadius = context?.resources?.getDimension(R.dimen._7sdp)?.toInt() ?: 0
                    val fragment = NewWidgetFragment.newInstance(
                        productWidgetId,
                        imageCornerRadius,
                        null,
                        false,
                        false,
                        adobeEventData = getAdobeEventData()
                    )
                    // commitAllowingStateLoss lets the replace go through even after the state is
                    // saved. The transaction may then be lost if the state is restored.
                    childFragmentManager.beginTransaction().replace(R.id.flWidget, fragment).commitAllowingStateLoss()
                    it.flWidget?.visibility = View.VISIBLE
                } else {
                    it.flWidget?.visibility = View.GONE
                }
            }
        }
    }

    fun observePagedList() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // is added again by the next onViewCreated.
        viewModel.getProductPagedList().observe(viewLifecycleOwner) {
            submitProductList(it)
        }
    }

    fun observeInitialLoadStatus() {
        // If loadStatus is null, no observer is added and the empty state never toggles.
        viewModel.loadStatus?.let {
            // Observes only while the load status has no observers, so calling this again from
            // each paged list submission does not add another observer.
            if (!it.hasObservers())
                viewModel.loadStatus?.observe(viewLifecycleOwner) { status ->
                    updateLoadStatus(status)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the adapters and onProductAddedToCart use imageLoader
        // and facebookAnalytics.
        App.appComponent.inject(this)
        arguments?.let {
            vendorCode = it.getString("vendorCode")
        }
        // This is observed with the fragment as owner in onCreate, so there is one observer per
        // fragment instance rather than one per view.
        viewModel.addedToCart.observe(this) {
            onProductAddedToCart(it)
        }
        // The filter is set in onCreate, which runs before onViewCreated requests the paged list.
        viewModel.setFilterId(vendorCode)
        AdobeAnalytics.trackWishlistView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding lives in a nullable field, and the other methods reach views through safe
        // calls.
        binding = FragmentWishlistListingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so the first paged list goes to an adapter
        // that is already on screen.
        setUpRecyclerView()
        observePagedList()
    }
}
