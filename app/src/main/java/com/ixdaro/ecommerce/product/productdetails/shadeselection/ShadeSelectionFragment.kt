/*
 * Shows a product's shades on a product detail screen: a banner carousel, prices, wishlist and
 * try-on controls, and either tabbed shade families in a ViewPager2 or one list of all shades.
 * Values passed to newInstance sit in fields until onViewCreated hands them to
 * ShadeSelectionParentViewModel and asks it to load shade families. Observers registered in
 * onCreate react to the family list, wishlist state and add-to-bag events. When a child
 * ShadeFamilyFragment reports a pick through productSelectedCallback, the view model is updated
 * first, then banners, try-on, wishlist icon, prices, the host's slug and vendor code, and
 * analytics follow. The three action buttons lead to add to bag, notify-me or pre-order, and
 * onDestroyView releases the binding and the Rx subscriptions.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdaro.android.shared.BaseActivity
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.customview.setDebounceClick
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IndicatorProduct
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.isTryOnSupported
import com.ixdaro.ecommerce.common.utility.setPriceOffPercentageText
import com.ixdaro.ecommerce.databinding.ShadeSelectionParentFragment
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsParentFragment
import com.ixdaro.ecommerce.product.productdetails.ScreenName
import com.ixdaro.ecommerce.product.productdetails.banner.BannerAdapter
import com.ixdaro.ecommerce.product.productdetails.trackProductView
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderOutOfStockDialogFragment
import com.ixdaro.ecommerce.product.productdetails.shadeselection.modelClasses.ShadeFamily
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMasterDataDiscountDetailsResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.partitionBanners
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.abs

/**
 * Implements the free-gift sheet, notify-me dialog and pre-order invite-code callbacks, so those
 * dialogs report back to this fragment when they finish.
 */
class ShadeSelectionFragment : BaseFragmentCustomer(), FreeGiftBottomSheetInteractor, NotifyMeDialogFragment.NotifyMeDialogListener,
    PreOrderDialogFragment.OnInviteCodeApplicable {
    companion object {
        @BindingAdapter("setButtonText")
        @JvmStatic fun setButtonText(button: Button, key: String, @StringRes stringRes: Int, mPrefs: SharedPreferencesManager) {
            // Data binding calls this for the setButtonText attribute; the label is resolved by
            // the preferences manager from the key together with the string resource.
            button.text = mPrefs.getStringResolved(key, stringRes)
        }

        @BindingAdapter("setButtonVisibility")
        @JvmStatic fun setButtonVisibility(button: Button, product: Product?) {
            // A null product leaves the button's current visibility unchanged.
            product?.let {
                val isInStock = it.isInStock
                // A missing productMeta counts as not pre-order.
                val isPreOrder = it.productMeta?.isPreOrder ?: false
                // Of the three known buttons exactly one is visible for a given product: pre-order
                // takes precedence, then stock decides. E.g. out of stock with isPreOrder true
                // shows only btnPreOrder; in stock without pre-order shows only btnAddToBag.
                when (button.id) {
                    R.id.btnAddToBag -> {
                        button.visibility = if (isInStock && !isPreOrder) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    R.id.btnNotify -> {
                        button.visibility = if (!isInStock && !isPreOrder) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    R.id.btnPreOrder -> {
                        button.visibility = if (isPreOrder) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    else -> {
                        // Any other button bound with this attribute is hidden.
                        button.visibility = View.GONE
                    }
                }
            }
        }

        private fun TabLayout.Tab.setTabTitle(productShades: List<ShadeFamily>, position: Int) {
            // Positions come from TabLayoutMediator, whose adapter is built from the same list, so
            // the index stays in range; the name is upper-cased in the device locale and a null
            // name gives no text.
            text = productShades[position].name?.uppercase(Locale.getDefault())
        }

        @JvmStatic
        fun newInstance(
            shadesProductResponse: ProductResponse, discountDetails: HashMap<String, ProductMasterDataDiscountDetailsResponse>?,
            productTag: String, category: String, subCategory: String, discount: Double, hideDiscount: Boolean,
            initialShade: String?
        ): ShadeSelectionFragment {
            // Values go into fields, not a Bundle; onViewCreated later passes them to the view
            // model.
            return ShadeSelectionFragment().apply {
                setProductResponse(shadesProductResponse)
                // A null product list becomes empty, and onViewCreated then adds no shades.
                addProducts(shadesProductResponse.products?.toList() ?: mutableListOf())
                this.discountDetails = discountDetails
                this.productTag = productTag
                this.category = category
                this.subCategory = subCategory
                this.discount = discount
                this.hideDiscount = hideDiscount
                this.initialShade = initialShade
            }
        }
    }

    private var productResponse: ProductResponse? = null
    private val products = mutableListOf<Product>()
    private var discountDetails: HashMap<String, ProductMasterDataDiscountDetailsResponse>? = null
    private var productTag: String? = null
    /**
     * Internal so closures elsewhere in this package can read them; they also feed every analytics
     * call here.
     */
    internal var category: String? = null
    internal var subCategory: String? = null
    private var discount: Double? = null
    private var hideDiscount: Boolean = false
    /**
     * Written by measureTabs; true when the tabs' total width reaches the screen width, and only
     * then does page selection update the arrows.
     */
    private var tabsFit = true
    /**
     * Set once measureTabs has run, so the draw listener measures only on the first draw after
     * setup.
     */
    private var hasMeasuredTabs = false
    @Inject
    lateinit var imageLoader: ImageLoaderGlide
    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics
    private var binding: ShadeSelectionParentFragment? = null
    /**
     * Created lazily on first use and scoped to this fragment, so a retained instance keeps its
     * shades and response across view recreation.
     */
    private val parentViewModel: ShadeSelectionParentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ShadeSelectionParentViewModel::class.java)
    }
    private var initialShade: String? = null
    /**
     * Holds the camera-permission subscriptions started by the try-on button; disposed in
     * onDestroyView.
     */
    val disposables = CompositeDisposable()
    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment is the binding's lifecycle owner, and the preferences manager is handed to
        // the binding so bound expressions can resolve strings.
        binding = DataBindingUtil.inflate<ShadeSelectionParentFragment>(inflater, R.layout.fragment_shade_selection, container, false)?.apply {
            lifecycleOwner = this@ShadeSelectionFragment
            viewModel = parentViewModel
            setPreferencesManager(sharedPreferencesManager)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shades are pushed only when the view model has none yet, so a recreated view with a
        // retained view model does not add them twice.
        val shouldPassProducts = products.isNotEmpty() && parentViewModel.shades.isEmpty()
        if (shouldPassProducts) {
            parentViewModel.addShades(products)
        }
        productResponse?.let {
            // Same guard for the master response: an existing one in the view model is kept.
            if (parentViewModel.productResponse == null) {
                parentViewModel.setMasterResponse(it)
            }
        }
        // Blank or null tags are not forwarded, nor are empty discount maps.
        if (!productTag.isNullOrBlank()) {
            parentViewModel.setProductTag(productTag)
        }
        if (discountDetails?.isNotEmpty() == true) {
            parentViewModel.setDiscountDetails(discountDetails)
        }
        binding?.shadeSubtitle = productTag
        setupBannerIndicator()
        setButtonLabels()
        setOnClickListeners()
        // Runs last, after shades, response, tag and discounts are in place; the result arrives
        // through the shadeFamilyList observer registered in onCreate.
        parentViewModel.loadShadeFamilies(initialShade)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before anything reads imageLoader or facebookAnalytics.
        App.appComponent.inject(this)
        // Observers use the fragment, not its view, as owner and are registered once per instance;
        // they reach the UI only through the nullable binding, so emissions with no view change
        // nothing on screen.
        observeShadeFamilies()
        observeWishlist()
        observeAddToBag()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes wishlist ids every time the screen resumes, e.g. after returning from login.
        parentViewModel.fetchWishlistIds()
    }

    private fun observeShadeFamilies() {
        // A non-empty list shows family tabs, an empty list shows one list of all shades, and a
        // null emission only reveals the content layout.
        parentViewModel.shadeFamilyList.observe(this, androidx.lifecycle.Observer { shadeFamilies ->
            binding?.contentLayout?.visibility = View.VISIBLE
            shadeFamilies?.let {
                if (it.isNotEmpty()) {
                    showShadeFamilies(it)
                } else {
                    showAllShades()
                }
            }
        })
    }

    private fun showAllShades() {
        binding?.run {
            noShadeFamilyLayout.root.visibility = View.VISIBLE
            if (parentViewModel.shades.isNotEmpty()) {
                // The title is the selected shade family if there is one, else the localized "all"
                // string; productSelectedCallback only applies picks whose family equals
                // selectedShadeFamily.
                val title = viewModel?.selectedShadeFamily ?: context?.resources?.getString(R.string.all).orEmpty()
                val shadeFamilyFragment = ShadeFamilyFragment.newInstance(this@ShadeSelectionFragment, title, initialShade, productSelectedCallback)
                // The list fragment is added into R.id.fragmentShades; nothing is added when the
                // view model holds no shades.
                fragmentManager?.beginTransaction()
                    ?.add(R.id.fragmentShades, shadeFamilyFragment)
                    ?.commit()
            }
        }
    }

    private fun showShadeFamilies(shadeFamilies: List<ShadeFamily>) {
        binding?.familiesBinding?.root?.visibility = View.VISIBLE
        setupShadeFamilyTabs(shadeFamilies)
        setupArrowClicks()
    }

    private fun setupShadeFamilyTabs(shadeFamilies: List<ShadeFamily>) {
        binding?.familiesBinding?.run {
            setupHeightListeners()
            // User swipes are disabled, so page changes come from tab selection or code.
            shadeFamiliesViewPager.isUserInputEnabled = false
            val shadeFamilyFragments = createShadeFamilyFragments(shadeFamilies)
            val viewPagerAdapter = createViewPagerAdapter(shadeFamilyFragments)
            shadeFamiliesViewPager.adapter = viewPagerAdapter
            // Tabs are titled from the same shadeFamilies list that built the pages, so tab index
            // and page index match.
            TabLayoutMediator(shadeFamiliesTabs, shadeFamiliesViewPager, { tab, position ->
                tab.setTabTitle(shadeFamilies, position)
            }).attach()
            shadeFamiliesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The view model learns the new family before the page scrolls its list to the
                    // selected shade.
                    parentViewModel.selectFamily(position)
                    shadeFamilyFragments[position].scrollToSelectedShade()
                    // Arrows follow the page only when measureTabs found the tabs reach the screen
                    // width; otherwise they stay as measureTabs left them.
                    if (tabsFit) {
                        updateArrowVisibility(position)
                    }
                }
            })
            // Tab widths are only known after layout, so measuring waits for a draw;
            // hasMeasuredTabs keeps later draws from measuring again.
            drawListener = ViewTreeObserver.OnDrawListener {
                if (!hasMeasuredTabs) {
                    measureTabs()
                }
            }.also {
                shadeFamiliesTabs.viewTreeObserver.addOnDrawListener(it)
            }
        }
    }

    private fun setupHeightListeners() {
        val contentLayout = binding?.contentLayout
        val bannersLayout = binding?.bannersBinding?.rootLayout
        val priceLayout = binding?.priceLayout
        // Three shared cells starting at 0: each layout listener owns one and receives the other
        // two plus this fragment, so heights measured at different times can be combined.
        val contentHeight = AtomicReference<Int?>(0)
        val bannersHeight = AtomicReference<Int?>(0)
        val priceViewHeight = AtomicReference<Int?>(0)
        contentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            ShadeSelectionFragmentSetHeightOfShadeFamiliesClosure(
                contentLayout,
                contentHeight,
                this,
                bannersHeight, priceViewHeight
            )
        )
        bannersLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            ShadeSelectionFragmentSetHeightOfShadeFamiliesClosure2(
                bannersLayout,
                bannersHeight,
                this,
                contentHeight, priceViewHeight
            )
        )
        priceLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            ShadeSelectionFragmentSetHeightOfShadeFamiliesClosure3(
                priceLayout,
                priceViewHeight,
                this,
                contentHeight, bannersHeight
            )
        )
    }

    // Gives the shade families the height left over once all three measured heights are known.
    internal fun setShadeFamiliesHeight(contentHeight: Int, bannersHeight: Int, priceHeight: Int) {
        // Zero means not yet measured, so nothing changes until all three are known. E.g. content
        // 1200, banners 700 and price 150 give 350; 1000, 700 and 400 give -100, which abs turns
        // into 100.
        if (contentHeight != 0 && bannersHeight != 0 && priceHeight != 0) {
            val shadeFamiliesHeight = contentHeight - bannersHeight - priceHeight
            binding?.familiesBinding?.root?.layoutParams?.height = abs(shadeFamiliesHeight)
        }
    }

    private fun createShadeFamilyFragments(
        shadeFamilies: List<ShadeFamily>
    ): List<ShadeFamilyFragment> {
        // One child per family in list order, so fragment index equals tab position; each gets the
        // same initialShade and selection callback.
        return mutableListOf<ShadeFamilyFragment>().apply {
            for (shadeFamily in shadeFamilies) {
                val shadeFamilyFragment = ShadeFamilyFragment.newInstance(this@ShadeSelectionFragment, shadeFamily.name.orEmpty(), initialShade, productSelectedCallback)
                add(shadeFamilyFragment)
            }
        }
    }

    private fun createViewPagerAdapter(shadeFamilyFragments: List<ShadeFamilyFragment>): RecyclerView.Adapter<*> {
        // Uses childFragmentManager and this fragment's lifecycle, so the pages are nested under
        // this fragment.
        return ShadeSelectionFragmentCreateViewPagerAdapterClosure(shadeFamilyFragments, childFragmentManager, lifecycle)
    }

    private fun observeWishlist() {
        parentViewModel.wishlisted.observe(this, androidx.lifecycle.Observer {
            handleWishlistChange(it)
        })
    }

    private fun observeAddToBag() {
        parentViewModel.addToBag.observe(this, androidx.lifecycle.Observer {
            handleAddToBagEvent(it)
        })
    }

    private fun setupArrowClicks() {
        binding?.familiesBinding?.run {
            // Both arrow listeners receive the families binding and are debounced against rapid
            // taps.
            shadeLeftArrow.setDebounceClick(listener = ShadeSelectionFragmentSetupArrowClicksClosure1x1(this))
            shadeRightArrow.setDebounceClick(listener = ShadeSelectionFragmentSetupArrowClicksClosure1x2(this))
        }
    }

    private fun setupBannerIndicator() {
        binding?.bannersBinding?.run {
            val snapHelper = PagerSnapHelper()
            // attachToRecyclerView throws if the RecyclerView already has a fling listener, so the
            // snap helper is attached only when none is set.
            if (rvBanners.onFlingListener == null) {
                snapHelper.attachToRecyclerView(rvBanners)
            }
            // Indicator item widths come from dimension resources, falling back to 0 when no
            // activity is attached.
            val itemWidth = activity?.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 0
            productIndicator.itemWidth = itemWidth
            val itemVideoWidth = activity?.resources?.getDimension(R.dimen._9sdp)?.toInt() ?: 0
            productIndicator.videoWidth = itemVideoWidth
            productIndicator.itemGravity = Gravity.CENTER
            // A non-zero discount is formatted to one decimal into averageRatingText and shows the
            // card; 0.0 hides it and null leaves the layout's own visibility.
            discount?.let {
                if (it != 0.0) {
                    averageRatingText.text = IxdaRoUtility.formatOneDecimal(it)
                    averageRatingCard.visibility = View.VISIBLE
                } else {
                    averageRatingCard.visibility = View.GONE
                }
            }
        }
    }

    private fun updateProductTitles(product: Product) {
        // Slug and vendor code go to whichever host is present, a ProductDetailsActivity first,
        // else a ProductDetailsParentFragment parent, and each write also sets loaded; blank
        // values or other hosts change nothing.
        product.slug?.let { slug ->
            when {
                slug.isNotBlank() && activity is ProductDetailsActivity -> {
                    (activity as ProductDetailsActivity).slug = slug
                    (activity as ProductDetailsActivity).loaded = true
                }
                slug.isNotBlank() && parentFragment != null && parentFragment is ProductDetailsParentFragment -> {
                    (parentFragment as ProductDetailsParentFragment).savedSlug = slug
                    (parentFragment as ProductDetailsParentFragment).loaded = true
                }
                else -> null
            }
        }

        product.vendorCode?.let { vendorCode ->
            when {
                vendorCode.isNotBlank() && activity is ProductDetailsActivity -> {
                    (activity as ProductDetailsActivity).vendorCode = vendorCode
                    (activity as ProductDetailsActivity).loaded = true
                }
                vendorCode.isNotBlank() && parentFragment != null && parentFragment is ProductDetailsParentFragment -> {
                    (parentFragment as ProductDetailsParentFragment).vendorCode = vendorCode
                    (parentFragment as ProductDetailsParentFragment).loaded = true
                }
                else -> null
            }
        }
    }

    /**
     * Picks from any family page arrive here, but only those whose family equals the view model's
     * selected family are applied; a page of another family changes nothing.
     */
    private val productSelectedCallback = { selectedProduct: Product, shadeFamily: String ->
        if (shadeFamily == parentViewModel.selectedShadeFamily) {
            // Selection is stored first, so the click handlers and the updates below read the new
            // product.
            parentViewModel.selectProduct(selectedProduct)
            parentViewModel.replaceProductInMaster()
            // Only the first part of the partitioned assets goes to the carousel; a product
            // without assets gives null and the current banners stay.
            val banners = selectedProduct.assets?.filterNotNull()?.partitionBanners()?.first
            setupBanners(banners)
            updateTryOnVisibility(selectedProduct)
            updateWishlistIcon(selectedProduct)
            updatePrices(selectedProduct)
            updateProductTitles(selectedProduct)
            // Shade analytics fire only when the response passed to newInstance has at least one
            // product.
            if (productResponse != null) {
                if (productResponse?.products?.isNotEmpty() == true) {
                    AdobeAnalytics.trackShadeSelection(selectedProduct.id, category, subCategory)
                    trackShadeSelection(selectedProduct)
                }
            }
        }
    }

    private fun trackShadeSelection(product: Product?) {
        IxdaRoUtility.paiseToRupees(product?.mrp ?: 0)
        val isInStock = product?.isInStock
        // Discounted means a non-zero offer price that differs from finalPrice; e.g.
        // offerPriceValue 450.0 with finalPrice 500.0 gives true, and equal values give false.
        val isDiscounted = if (product?.offerPriceValue != 0.0 && product?.finalPrice != product?.offerPriceValue) {
            true
        } else {
            IxdaRoUtility.paiseToRupees(product?.offerPrice ?: 0)
            false
        }
        productResponse?.let { response ->
            val properties = PrepareAnalyticsMap.prepareProductViewProperties(
                product?.productName, product?.productSku, isDiscounted, isInStock ?: false,
                product?.productMeta?.tryItOn == true, "Shade Selection", response,
                discount ?: 0.0, product?.assets.findImageUrl(ImageSize.Img1200x1200), null, category, subCategory
            )
            WebEngageAnalytics.trackProductViewed(properties)
            // CleverTap receives the same properties whenever isClevertapEnabled returns non-null.
            if (isClevertapEnabled() != null) {
                ClevertapAnalytics.trackProductViewed(properties)
            }
        }
    }

    private fun addProducts(list: List<Product>) {
        products.addAll(list)
    }

    private fun setProductResponse(response: ProductResponse?) {
        productResponse = response
    }

    private fun setOnClickListeners() {
        binding?.run {
            // firstButton, secondButton and thirdButton map to add to bag, notify-me and
            // pre-order, matching the label order in setButtonLabels.
            firstButton.setDebounceClick(listener = {
                addToBag()
            })
            secondButton.setDebounceClick(listener = {
                showNotifyMe()
            })
            thirdButton.setDebounceClick(listener = {
                showPreOrder()
            })
            // Try-on needs device support and a granted camera permission; requestEach emits once
            // per permission, and the subscription is kept in disposables.
            bannersBinding.llTryOn.setDebounceClick(listener = {
                if (isTryOnSupported()) {
                    disposables.add(RxPermissions(activity as FragmentActivity)
                        .requestEach(Manifest.permission.CAMERA)
                        .subscribe({ permission ->
                            if (permission.granted) {
                                // Analytics are sent only when both a selected product and a
                                // response exist, while the camera opens whenever a selected
                                // product exists.
                                viewModel?.selectedProduct?.value?.let { product ->
                                    viewModel?.productResponse?.let {
                                        AdobeAnalytics.trackTryItOn("$category-$subCategory", "" + CheckoutCartProductsModel.buildProductResponseString(it))
                                        WebEngageAnalytics.trackVirtualTryOn(
                                            productTag,
                                            category ?: "",
                                            product.shadeName ?: "", product.finalPrice ?: 0.0)
                                        firebase.logVirtualTryOn(
                                            productTag ?: "", product.finalPrice ?: 0.0, product.offerPriceValue,
                                            category ?: "", subCategory ?: "")
                                        facebookAnalytics.logVirtualTryOn(
                                            productTag ?: "", product.finalPrice, product.offerPriceValue,
                                            category ?: "", subCategory ?: "")
                                    }
                                    openMakeupCam(viewModel?.selectedProductId, viewModel?.productSlug)
                                }
                            } else {
                                context?.let {
                                    // A denied permission shows a short toast with the
                                    // preference-resolved message.
                                    Toast.makeText(it, getPreferenceString("requiredCamPermission", R.string.required_camera_permission), Toast.LENGTH_SHORT).show()
                                }
                            }
                        },{
                            // Errors from the permission stream are only logged.
                            ExceptionLogger.logException(it)
                        })
                    )
                }
            })
            setupWishlistClick()
        }
    }

    private fun showDiscountLabel(mrp: Double, offerPrice: Double) {
        binding?.instantDiscountText?.run {
            visibility = View.VISIBLE
            // Both prices are truncated to Int before the percentage text is built, e.g. 499.9
            // becomes 499.
            setPriceOffPercentageText(mrp.toInt(), offerPrice.toInt(), sharedPreferencesManager)
        }
    }

    private fun updateTryOnVisibility(product: Product) {
        // Try-on shows only when the product allows it, is in stock and the device is supported.
        val isVisible = product.productMeta?.tryItOn == true && product.isInStock && isTryOnSupported()
        binding?.bannersBinding?.llTryOn?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateWishlistIcon(product: Product) {
        binding?.bannersBinding?.wishlistImage?.setImageResource(
            if (product.isInWishlist(sharedPreferencesManager)) {
                R.drawable.pdp_wishlist_added
            } else {
                R.drawable.pdp_wishlist_not_added
            }
        )
    }

    private fun setupBanners(banners: ArrayList<ProductBannerItem>?) {
        banners?.let {
            binding?.run {
                // The first banners create the adapter and indicator; later selections reuse the
                // adapter, swap its banners, rebuild the indicator items and scroll back to the
                // first banner.
                if (bannersBinding.rvBanners.adapter == null) {
                    val bannerAdapter =
                        BannerAdapter(imageLoader, it, activity as BaseActivity, false, function = ShadeSelectionFragmentSetupBannersAdapterClosure1x1x1(it, this@ShadeSelectionFragment, this))
                    bannersBinding.rvBanners.adapter = bannerAdapter
                    bannersBinding.productIndicator.setItems(bannersBinding.rvBanners, IndicatorProduct.createItems(it))
                } else {
                    // An adapter that is not a BannerAdapter makes the update a no-op.
                    val bannerAdapter = bannersBinding.rvBanners.adapter as? BannerAdapter
                    bannerAdapter?.let { adapter ->
                        adapter.setBanners(it)
                        bannersBinding.productIndicator.setItems(bannersBinding.rvBanners, IndicatorProduct.createItems(it))
                        bannersBinding.rvBanners.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }

    private fun updatePrices(product: Product) {
        binding?.run {
            // The shown MRP is mrp minus discountAmount, with missing parts as 0; e.g. mrp 1000
            // and discountAmount 100 give 900.0.
            val mrp = ((product.mrp ?: 0) - (product.discountAmount ?: 0)).toDouble()
            val offerPrice = (product.offerPrice ?: 0).toDouble()
            // Coupons are matched by product tag. If several match, the first one is used, and a null
            // amount shows as 0.0.
            val couponAmount = App.sessionToken?.filter { product.productTag == it.productTag }
            val finalMrp: Double = if (!couponAmount.isNullOrEmpty()) {
                couponAmount.firstOrNull()?.payableAmount?.toDouble() ?: 0.0
            } else {
                mrp
            }
            IxdaRoUtility.showPriceWithFreeLabel(
                finalMrp,
                offerPrice,
                mrpText,
                offeredPriceText,
                ContextCompat.getColor(requireContext(), R.color.black),
                hideDiscount,
                getPreferenceString("free", R.string.free)
            )
            // The percentage label compares offerPrice with mrp from above, not finalMrp; e.g. mrp
            // 900.0 and offer 600.0 show it unless hideDiscount is set.
            val shouldShowDiscount = offerPrice < mrp && !hideDiscount
            if(shouldShowDiscount) {
                showDiscountLabel(mrp, offerPrice)
            } else {
                hideDiscountLabel()
            }
        }
    }

    fun hideDiscountLabel() {
        binding?.instantDiscountText?.visibility = View.GONE
    }

    private fun handleWishlistChange(isWishlisted: Boolean?) {
        // Null is treated as removed from the wishlist.
        val isAddedToWishList = isWishlisted ?: false
        if (isAddedToWishList) {
            parentViewModel.productResponse?.let { productWishList ->
                AdobeAnalytics.trackProductPageAddToWishlist(category.orEmpty(), subCategory.orEmpty(), CheckoutCartProductsModel.buildProductResponseString(productWishList))
                parentViewModel.selectedProduct.value?.let {
                    val priceWithoutDiscount =
                        IxdaRoUtility.paiseToRupees(it.mrp ?: 0)
                    val offerPrice =
                        IxdaRoUtility.paiseToRupees(it.offerPrice ?: 0)
                    var discount = 0.0
                    var price = offerPrice
                    // When the offer differs from a positive MRP, discount becomes offer minus MRP
                    // and the reported price the MRP; e.g. MRP 500 and offer 400 give discount
                    // -100.0 and price 500.0.
                    if (offerPrice != priceWithoutDiscount && priceWithoutDiscount > 0) {
                        discount = offerPrice - priceWithoutDiscount
                        price = priceWithoutDiscount
                    }
                    branchAnalytics.trackAddToWishlist(skuCode = it.productSku,
                        categoryId = productWishList.getRelationalValue(
                            CategoryType.CHILD
                        ), productName = it.name,
                        price = priceWithoutDiscount,
                        userId = if (sharedPreferencesManager.isLoggedIn)
                            sharedPreferencesManager.consumerId else "", finalPrice = offerPrice,
                        variation = it.shadeName ?: "", brandName = it.brandName ?: "IxdaRo")
                    facebookAnalytics.trackAddToWishlist(it.productSku, priceWithoutDiscount, offerPrice)
                    firebase.logAddToWishlist(it.id, it.name, price, it.brandName, discount)
                }
            }
            // The toast and icon update run even when no response or selected product was
            // available for analytics.
            showToast(getPreferenceString("addedToWishlist",R.string.added_to_wishlist))
            binding?.bannersBinding?.wishlistImage?.setImageResource(R.drawable.pdp_wishlist_added)
        } else {
            parentViewModel.productResponse?.let {
                AdobeAnalytics.trackRemoveFromWishlist(category.orEmpty(), subCategory.orEmpty(), CheckoutCartProductsModel.buildProductResponseString(it))
            }
            showToast(getPreferenceString("removedFromWishlist",R.string.removed_from_wishlist))
            binding?.bannersBinding?.wishlistImage?.setImageResource(R.drawable.pdp_wishlist_not_added)
        }
    }

    private fun handleAddToBagEvent(event: AddToBagWrapper?) {
        // LogAddToBag sends analytics and opens the cart when asked; ShowPWP shows the free-gift
        // sheet with this fragment as interactor; null does nothing.
        when (event) {
            is LogAddToBag -> {
                trackProductView(parentViewModel.productResponse)
                if (event.shouldMoveToCart) {
                    openCart()
                }
            }
            is ShowPWP -> {
                val intr = FreeGiftBottomSheet.newInstance(
                    event.freeProductId,
                    event.parentProductId ?: parentViewModel.selectedProductId,
                    event.freeProductType,
                    event.hideAddToBag,
                    event.offerText
                )
                intr.interactor = this
                val bottomSheetFragment =
                    fragmentManager?.beginTransaction()
                bottomSheetFragment?.add(intr, "FreeGiftBottomSheet")
                // commitAllowingStateLoss lets the sheet be added even after the host saved its
                // state, at the cost of it not being restored.
                bottomSheetFragment?.commitAllowingStateLoss()
            }
            null -> {}
        }
    }

    private fun addToBag() {
        parentViewModel.addToBag()
    }

    // Arrows are only needed when the tabs together are at least as wide as the screen.
    private fun measureTabs() {
        // Child 0 of the TabLayout is treated as the strip holding the tab views, and their widths
        // are summed. E.g. four 300px tabs on a 1080px screen sum to 1200, so tabsFit is true and
        // the right arrow shows.
        val tabs = binding?.familiesBinding?.shadeFamiliesTabs
        var width = 0
        var maxWidth = 0
        val tabCount = tabs?.tabCount ?: 0
        for (position in 0 until tabCount) {
            val v = (tabs?.getChildAt(0) as ViewGroup).getChildAt(position)
            val w = v?.width ?: 0
            width += w
            maxWidth = maxOf(maxWidth, w)
        }
        tabsFit = width >= Resources.getSystem().displayMetrics.widthPixels
        if (!tabsFit) hideArrows() else showRightArrow()
        hasMeasuredTabs = true
    }

    /**
     * The first page hides the left arrow, the last hides the right, others show both; INVISIBLE
     * keeps the arrows' space. Position 0 takes the first branch even when it is also the last
     * page.
     */
    private fun updateArrowVisibility(position: Int) {
        binding?.familiesBinding?.run {
            when {
                position == 0 -> {
                    shadeLeftArrow.visibility = View.INVISIBLE
                    shadeRightArrow.visibility = View.VISIBLE
                }
                position == parentViewModel.shadeFamilyCount - 1 -> {
                    shadeRightArrow.visibility = View.INVISIBLE
                    shadeLeftArrow.visibility = View.VISIBLE
                }
                else -> {
                    shadeRightArrow.visibility = View.VISIBLE
                    shadeLeftArrow.visibility = View.VISIBLE
                }
            }
        }
    }

    fun showRightArrow() {
        binding?.familiesBinding?.shadeRightArrow?.visibility = View.VISIBLE
    }

    fun hideArrows() {
        binding?.familiesBinding?.shadeLeftArrow?.visibility = View.INVISIBLE
        binding?.familiesBinding?.shadeRightArrow?.visibility = View.INVISIBLE
    }

    private fun trackProductView(body: ProductResponse?) {
        body?.let {
            // The try-on flag reported here comes from the response's first product, not the
            // selected one.
            AdobeAnalytics.trackProductView(category, subCategory, CheckoutCartProductsModel.buildProductResponseString(body), body.firstProduct?.productMeta?.tryItOn == true)
            it.firstProduct?.let { firstProduct ->
                val branchPdpTag = "PDP"
                val productProperties = PrepareAnalyticsMap.prepareProductProperties(firstProduct, null, branchPdpTag)
                WebEngageAnalytics.trackProductAddedToCart(productProperties)
                if (isClevertapEnabled() != null) {
                    // Invite Code and Shade are removed only for CleverTap, after WebEngage has
                    // received the map.
                    PrepareAnalyticsMap.removeKeys(productProperties, listOf("Invite Code", "Shade"))
                    ClevertapAnalytics.trackProductAddedToCart(productProperties)
                }
            }
            // Firebase, Branch and Facebook events use the selected shade and its id, with an
            // empty string for a missing id.
            parentViewModel.selectedProduct.value?.let { selectedProduct ->
                logFirebaseAddToCartEvent(selectedProduct, category.orEmpty(), selectedProduct.id.orEmpty())
                logBranchAddToCartEvent(selectedProduct, category.orEmpty(), selectedProduct.id.orEmpty())
                facebookAnalytics.trackProductView(selectedProduct, category.orEmpty(), selectedProduct.id.orEmpty(), sharedPreferencesManager)
            }
        }
    }

    override fun openCartAfterProductAdded(productResponse: ProductResponse?, isSuccess: Boolean, cartMasterResponse: CartMasterResponse?, shouldOpenCart: Boolean, throwable: Throwable?) {
        // A throwable shows a snackbar regardless of isSuccess; the cart opens only on success.
        throwable?.let { showSnackbar(NetworkUtil.getErrorMessage(it)) }
        if (isSuccess) {
            openCart()
        }
    }

    private fun openCart() {
        replaceFragment(CartFragment.newInstance())
    }

    private fun setButtonLabels() {
        binding?.run {
            // Each pair gives a preference key and a fallback string resource, the same form
            // setButtonText takes.
            setLabelOne("addToBag")
            setCountOne(R.string.add_to_bag)
            setLabelTwo("notifyMe")
            setCountTwo(R.string.notify_me)
            setLabelThree("preOrderNow")
            setCountThree(R.string.pre_order_now)
        }
    }

    private fun showNotifyMe() {
        // The second argument is true when no product is selected or the selected product is out
        // of stock.
        NotifyMeDialogFragment.newInstance(parentViewModel.selectedProductId, parentViewModel.selectedProduct.value?.isInStock?.not() ?: true, ScreenName.PDP.value).apply {
            setListener(this@ShadeSelectionFragment)
        }.show(fragmentManager!!, "NoticeDialogFragment")
    }

    private fun showPreOrder() {
        parentViewModel.productMeta?.let {
            // Pre-order proceeds only when the meta marks pre-order and both quantity fields are
            // present; otherwise the tap does nothing.
            if (it.isPreOrder == true && it.preOrderDetails?.quantityUsed != null && it.preOrderDetails?.maxOrderQuantity != null) {
                val quantityUsed = it.preOrderDetails?.quantityUsed ?: 0
                val maxOrderQty = it.preOrderDetails?.maxOrderQuantity ?: 0
                // E.g. quantityUsed 3 of maxOrderQuantity 5 proceeds; 5 of 5 shows the
                // out-of-stock dialog.
                if (quantityUsed < maxOrderQty) {
                    if (it.preOrderDetails?.allowInviteCode == true) {
                        // With invite codes allowed, an existing cart goes straight to add to bag;
                        // without one the invite-code dialog opens, and onInviteCodeApplied adds
                        // to bag afterwards.
                        if (sharedPreferencesManager.cart != null) {
                            addToBag()
                        }else{
                            PreOrderDialogFragment.createInstance(parentViewModel.selectedProductId).show(childFragmentManager, "PreOrderDialogFragment")
                        }
                    } else {
                        addToBag()
                    }
                } else {
                    PreOrderOutOfStockDialogFragment.newInstance(sharedPreferencesManager.isLoggedIn).show(childFragmentManager, "PreOrderOutOfStockDialogFragment")
                }
            }
        }
    }

    override fun onDialogNegativeClick(dialog: BaseDialogFragment) {
    }

    override fun onDialogPositiveClick(dialog: BaseDialogFragment, emailAddress: String) {
        // Confirming an email in the notify-me dialog shows a snackbar message resolved from
        // preferences.
        showSnackbar(getPreferenceString("notifyByEmail",R.string.notify_by_email))
    }

    override fun onInviteCodeApplied() {
        addToBag()
    }

    override fun onWaitlistJoined() {
    }

    fun setupWishlistClick() {
        binding?.run {
            bannersBinding.wishlistImage?.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    // Guests go to login with request code 1009, and onActivityResult then
                    // refreshes prices and the wishlist icon.
                    if (!sharedPreferencesManager.isLoggedIn) {
                        context?.let { context ->
                            val intent = AuthenticationActivity.createFullIntent(
                                context, DrawerActivity.LOGIN_FROM.PRODUCT,
                                parentViewModel.productSlug,
                                "Product Details"
                            )
                            startActivityForResult(intent, 1009)
                        }
                    } else {
                        if (parentViewModel.selectedProduct.value?.isInWishlist(sharedPreferencesManager) == true) {
                            // The view model updates the wishlist; the outcome reaches
                            // handleWishlistChange through the wishlisted observer.
                            parentViewModel.updateWishlist()
                        } else {
                            parentViewModel.updateWishlist()
                        }
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for 1009 triggers the refresh, whatever resultCode is.
        if (requestCode == 1009) {
            parentViewModel.selectedProduct.value?.let {
                updatePrices(it)
                updateWishlistIcon(it)
            }
        }
    }

    override fun onDestroyView() {
        // Disposing ends pending permission streams together with the view.
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
        // Cleared so observer callbacks after the view is gone leave the UI alone.
        binding = null
        super.onDestroyView()
    }

}

/** Whether the signed-in user has this product in the wishlist (the ids the app keeps after loading it). */
private fun Product.isInWishlist(prefs: SharedPreferencesManager): Boolean =
    prefs.isLoggedIn() && App.wishlistedProductIds?.contains(productId) == true
