/*
 * Shows one product page whose data comes entirely from ProductDetailsPresenter. onCreate reads
 * the launch arguments and registers this fragment as the presenter's view. onViewCreated wires
 * the image lists, the reviews list and the buttons, then asks the presenter to load. The
 * presenter answers through the ProductScreenContract.View callbacks, which write into the
 * data-binding views and keep shared state in productResponse, shades, reviews and isWishlisted.
 * The companion factories pack arguments into a Bundle that onCreate reads back, and the view
 * stays registered until onDestroy while the bindings are dropped in onDestroyView, so
 * view-writing callbacks reach views only through nullable bindings.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.BlogData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ContentProductDetailsBinding
import com.ixdaro.ecommerce.databinding.LayoutPdpSwipeImagesBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.productdetails.banner.BannerAdapter
import com.ixdaro.ecommerce.product.productdetails.models.TagFlagColors
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsAdapter
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsParentFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeSelectedListener
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadesAdapter
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.ixdaro.ecommerce.v2.cart.models.CommissionResponse
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ContentDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import com.ixdaro.ecommerce.v2.product.models.ProductMetaResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.TagsResponse
import com.orhanobut.logger.Logger
import kotlinx.coroutines.launch
import org.parceler.Parcels
import javax.inject.Inject

/**
 * The product page: loads one product by slug (or v2 product id) through ProductDetailsPresenter
 * and shows its title, prices, stock, shades, offers, wishlist state and reviews. The host is told
 * through ProductDetailsLoadedListener which bottom buttons to show.
 */
class ProductDetailsFragment : BaseFragmentCustomer(), ProductScreenContract.View,
    ShadeSelectedListener, ProductReviewsAdapter.PostProductReviewClickListener {

    /** Told by the product page what its host's bottom bar must show. */
    interface ProductDetailsLoadedListener {
        /** A product that can't be bought now was loaded: the host shows notify-me. */
        fun onDataLoaded()
        /**
         * Sent when there is no non-empty slug to load (loadProduct) and after every error the
         * presenter reports (showError).
         */
        fun onLoadFailed()
        /**
         * showTryOn is true when the product's meta has tryItOn or the shades list is non-empty;
         * showTryOnItem carries the meta flag alone. Shades is whatever the last showAllShades
         * delivered, so it is still empty on a first load unless that callback came earlier.
         */
        fun onButtonsUpdated(showTryOn: Boolean, showTryOnItem: Boolean)
        /** A product that can be bought was loaded at this shade position: the host shows add-to-bag. */
        fun onPositionSelected(position: Int)
        /**
         * Receives the same text that setCartButtonText puts on the add-to-cart button.
         */
        fun onMessage(text: String)
        /** Products were added to the bag: the host redraws its toolbar menu (the bag count). */
        fun refreshOptionsMenu()
    }

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var userDatabase: UserDatabase

    @Inject
    lateinit var gson: Gson

    /**
     * Holds the selected product and shade index; it gets this fragment as its view in onCreate
     * and loses it in onDestroy.
     */
    @Inject
    lateinit var productDetailsPresenter: ProductDetailsPresenter

    /**
     * Fed the growing reviews list by appendReviews and attached to the reviews RecyclerView in
     * onViewCreated.
     */
    @Inject
    lateinit var productReviewsAdapter: ProductReviewsAdapter

    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    var productModel: com.ixdaro.ecommerce.product.model.Product? = null

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that arrive outside that
     * window change nothing on screen.
     */
    private var binding: ContentProductDetailsBinding? = null
    /**
     * Inflated into binding.frameOne and cleared together with binding.
     */
    private var swipeImagesBinding: LayoutPdpSwipeImagesBinding? = null
    /**
     * Null when neither the parent fragment nor the activity implements the interface, and then
     * every listener call is skipped.
     */
    private var listener: ProductDetailsLoadedListener? = null

    /**
     * Holds either the slug or the v2 product id from the arguments, and is replaced by the tapped
     * shade's slug in onShadeSelected.
     */
    private var slug: String? = null
    /**
     * Entry location from the arguments, passed on to the free-gift sheet when the offer text is
     * tapped.
     */
    private var source: String = ""
    /**
     * One-shot request to add the product to the bag as soon as a buyable product loads.
     */
    private var addToCart = false
    /**
     * May be null; it is forwarded to the presenter, the widget page, the free-gift sheet and the
     * cart page.
     */
    private var vendorCode: String? = null
    private var blogData: BlogData? = null
    /**
     * Stays null until the first onProductLoaded. notifyMe, handleMetaResponse and the free-gift
     * sheet's parent id read it.
     */
    private var productResponse: ProductResponse? = null
    /**
     * Last list from showAllShades, read by onProductLoaded to decide the try-on button.
     */
    private var shades: List<Product> = emptyList()
    /**
     * Only appendReviews changes it, always by adding to the end, and the whole list is handed to
     * the adapter each time.
     */
    private val reviews = ArrayList<ActiveReviewsDataDataResponse>()
    private var bannerAdapter: BannerAdapter? = null
    private var thumbsAdapter: BannerAdapter? = null
    /**
     * Chooses whether toggleWishlist asks the presenter to remove or to add; setWishlisted keeps
     * it in step with the wishlist view.
     */
    private var isWishlisted = false

    fun userDatabase() = userDatabase
    fun gson() = gson
    /**
     * Returns an empty Product() when the presenter has no selected product, so callers never
     * receive null.
     */
    fun product(): Product = productDetailsPresenter.getSelectedProduct() ?: Product()
    fun productResponse() = productResponse
    fun getSwipeImagesBinding() = swipeImagesBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener wins over the activity.
        listener = (parentFragment as? ProductDetailsLoadedListener) ?: (context as? ProductDetailsLoadedListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before productDetailsPresenter is used two statements later.
        App.appComponent.inject(this)
        arguments?.let {
            // The product-id key is read only when there is no slug key. Both values go to the
            // same getProductDetailsForSlugV2 request.
            slug = it.getString(KEY_SLUG) ?: it.getString(KEY_PRODUCT_ID)
            source = it.getString(KEY_SOURCE) ?: ""
            addToCart = it.getBoolean(KEY_ADD_TO_CART, false)
            vendorCode = it.getString(KEY_VENDOR_CODE)
            // create skips null values, so a factory given no blogData leaves this key out
            // entirely. unwrap reverses the Parcels.wrap done in the factories.
            if (it.containsKey(KEY_BLOG_DATA)) {
                blogData = Parcels.unwrap<BlogData>(it.getParcelable<Parcelable>(KEY_BLOG_DATA))
            }
        }
        // Registered before any view exists, so presenter callbacks that arrive before
        // onCreateView meet null bindings and do nothing.
        productDetailsPresenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.content_product_details, container, false)
        binding?.let {
            // attachToRoot is true, so the swipe-image views become part of frameOne's tree as
            // soon as they are inflated.
            swipeImagesBinding = LayoutPdpSwipeImagesBinding.inflate(inflater, it.frameOne, true)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before loadProduct so the banner adapters exist when showBanners and
        // showBannerItems arrive. Without them those calls would be dropped by the safe calls.
        setupBanners()
        binding?.run {
            productDetailsInfoLayout.reviewsRecyclerView.layoutManager = LinearLayoutManager(context)
            productDetailsInfoLayout.reviewsRecyclerView.adapter = productReviewsAdapter
            // Further pages come back through appendReviews.
            productDetailsInfoLayout.tvShowMoreReviews.setOnClickListener { productDetailsPresenter.loadMoreReviews() }
            // Each label is looked up under a preference key, with the string resource as
            // fallback.
            pricingColorSelectionLayout.addToCartButton.text = getPreferenceString("addToBag", R.string.add_to_bag)
            pricingColorSelectionLayout.addToCartButton.setOnClickListener { addToBag() }
            pricingColorSelectionLayout.actionButton.text = getPreferenceString("notifyMe", R.string.notify_me)
            pricingColorSelectionLayout.actionButton.setOnClickListener { notifyMe() }
            pricingColorSelectionLayout.wishlistText.setOnClickListener { toggleWishlist() }
        }
        // Runs last, so every button and adapter is wired before any presenter callback can
        // arrive.
        loadProduct()
    }

    override fun onDestroyView() {
        // The presenter's subscription ends with the view, while the presenter keeps this fragment
        // as its view until onDestroy.
        productDetailsPresenter.clearSubscription()
        binding = null
        swipeImagesBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        productDetailsPresenter.setView(null)
        super.onDestroy()
    }

    private fun loadProduct() {
        // A null or empty slug makes no request and tells the host the load failed.
        slug?.takeIf { it.isNotEmpty() }?.let {
            productDetailsPresenter.getProductDetailsForSlugV2(it, false, false, vendorCode)
        } ?: listener?.onLoadFailed()
    }

    private fun setupBanners() {
        // Without a context both adapters stay null and later banner lists are ignored.
        val context = context ?: return
        swipeImagesBinding?.let {
            bannerAdapter = BannerAdapter(imageLoaderGlide, mutableListOf(), context, false) { }
            it.rvBanners.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.rvBanners.adapter = bannerAdapter
            // The thumbnail strip gets a scroll listener that holds this fragment.
            thumbsAdapter = BannerAdapter(imageLoaderGlide, mutableListOf(), context, true, function = ThumbBannerScrollListener(this))
            it.rvBannersThumbs.layoutManager = LinearLayoutManager(context)
            it.rvBannersThumbs.adapter = thumbsAdapter
            it.ivUpArrow.setOnClickListener { _ -> it.rvBannersThumbs.smoothScrollToPosition(0) }
            it.ivDownArrow.setOnClickListener { _ ->
                it.rvBannersThumbs.smoothScrollToPosition(((thumbsAdapter?.itemCount ?: 1) - 1).coerceAtLeast(0))
            }
        }
    }

    /** Adds the loaded product to the bag; a second tap after a success opens the bag. */
    fun addToBag() {
        productDetailsPresenter.addProductToCart(hashMapOf())
    }

    fun notifyMe() {
        // Does nothing until a product with a first entry has loaded.
        val product = productResponse?.firstProduct ?: return
        val dialog = NotifyMeDialogFragment.newInstance(product.id, product.productMeta?.isPreOrder == true, "Product Details")
        dialog.setListener(object : NotifyMeDialogFragment.NotifyMeDialogListener {
            override fun onDialogPositiveClick(dialog: BaseDialogFragment, emailAddress: String) {
                // A positive answer only shows a confirmation snackbar here.
                showSnackbar(getPreferenceString("notifyByEmail", R.string.notify_by_email))
            }

            override fun onDialogNegativeClick(dialog: BaseDialogFragment) {
            }
        })
        dialog.show(childFragmentManager, "NotifyMe")
    }

    /** Brings the shade list into view. */
    fun viewShades() {
        binding?.let { it.scrollView.smoothScrollTo(0, it.pricingColorSelectionLayout.colorLayout.top) }
    }

    /** Shows the banner whose title is the video's label. */
    fun selectVideo(videoLabel: String, videoId: Int) {
        val items = productDetailsPresenter.getBannerItems()
        // A banner title equal to the label wins; otherwise videoId is used as the index. With
        // titles [A, B, Clip], label "Clip" gives 2; an unknown label with videoId 1 gives 1;
        // videoId 7 fails the range check below and nothing scrolls.
        val index = items.indexOfFirst { it.title == videoLabel }.takeIf { it >= 0 } ?: videoId
        if (index in items.indices) {
            swipeImagesBinding?.rvBanners?.smoothScrollToPosition(index)
        }
    }

    private fun toggleWishlist() {
        if (isWishlisted) productDetailsPresenter.loadWishlistRemoval()
        else productDetailsPresenter.loadProductDetailsForWishlist()
    }

    /** Shows the product's pre-order state from its meta. */
    fun handleMetaResponse(meta: ProductMetaResponse?) {
        // A missing meta counts as not pre-order. In that case showPreOrder leaves the buttons as
        // they were.
        showPreOrder(meta?.isPreOrder == true, meta?.preOrderDetails, productResponse?.firstProduct?.inStock == true)
    }

    override fun onShadeSelected(position: Int, slug: String, label: String, fromPosLabelClick: Boolean, skinTone: String?) {
        // The presenter's index is updated before the reload, and the tapped shade's slug then
        // replaces the launch slug, so loadProduct fetches that shade.
        productDetailsPresenter.setSelectedIndex(position)
        this.slug = slug
        loadProduct()
    }

    override fun onImageClick(imagePosition: Int, reviewPosition: Int) {
        // Review image taps are only logged.
        Logger.d("review image $imagePosition of review $reviewPosition")
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    override fun showError(message: String?) {
        // A null message is shown as an empty one, and the host is also told the load failed.
        showErrorMessage(message ?: "")
        listener?.onLoadFailed()
    }

    override fun showCommission(data: CommissionResponse.CommissionDataResponse) {
        binding?.textViewFive?.run {
            // The commission view is hidden whenever there are no earnings to show.
            text = data.commissionEarnings?.toString() ?: ""
            visibility = if (data.commissionEarnings != null) View.VISIBLE else View.GONE
        }
    }

    override fun onProductLoaded(response: ProductResponse) {
        // Saved before the null check, so a response without a first product still replaces the
        // earlier one, and notifyMe then does nothing.
        productResponse = response
        val product = response.firstProduct ?: return
        // A product counts as buyable when it is in stock or on pre-order. For example, an
        // out-of-stock pre-order product still gets add-to-bag, through onPositionSelected.
        val canBuy = product.inStock == true || product.productMeta?.isPreOrder == true
        if (canBuy) listener?.onPositionSelected(productDetailsPresenter.getSelectedProductIndex())
        else listener?.onDataLoaded()
        val tryOn = product.productMeta?.tryItOn == true
        listener?.onButtonsUpdated(tryOn || shades.isNotEmpty(), tryOn)
        facebookAnalytics.trackProductView(product, response.getChildValue(), product.name ?: "", sharedPreferencesManager)
        // Runs in the fragment's lifecycle scope, not the view's, so saving to the database is
        // cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch { storeViewedProductInDb(response) }
        // The product page's widget page runs as this page's child (a combo it adds opens the bag).
        childFragmentManager.beginTransaction().replace(
            R.id.flWidget,
            NewWidgetFragment.newProductInstance(
                firebaseRemoteConfig.getPdpBottomSection(), response, null, widgetTopSpacing = 0,
                recyclerViewBackgroundColor = null, useSwipeRefreshLayout = false, adobeEventData = null, vendorCode = vendorCode
            )
        ).commitAllowingStateLoss()
        // The request is honoured only for a buyable product, so an out-of-stock load keeps the
        // flag for a later load.
        if (addToCart && canBuy) {
            // The add-to-cart request from the opener is acted on once.
            addToCart = false
            // The arguments are cleared too, because onCreate reads addToCart back from them when
            // the fragment is recreated.
            arguments?.putBoolean(KEY_ADD_TO_CART, false)
            addToBag()
        }
    }

    override fun setProductTitles(productTag: String, name: String) {
        binding?.pricingColorSelectionLayout?.titleText?.text = name
    }

    override fun setBrandName(brandName: String) {
        binding?.textViewOne?.text = brandName
    }

    override fun showProductDetails(response: ProductResponse, skinConcernFlag: String?) {
        val product = response.firstProduct ?: return
        binding?.pricingColorSelectionLayout?.run {
            // A missing price counts as 0 and a missing offer price as the full price. For price
            // 1000 and offer 750, the discount is 250 * 100 / 1000 = 25%. Integer division
            // truncates, so 999 and 750 give 24%. Without a lower offer price the MRP is hidden
            // and the discount text is empty.
            val price = product.price ?: 0
            val offerPrice = product.offerPrice ?: price
            priceText.text = IxdaRoUtility.formatPricePaise(offerPrice)
            mrpText.text = IxdaRoUtility.formatPricePaise(price)
            mrpText.visibility = if (offerPrice < price) View.VISIBLE else View.GONE
            discountText.text = if (price > 0 && offerPrice < price) "${(price - offerPrice) * 100 / price}%" else ""
        }
    }

    override fun showBanners(banners: ArrayList<ProductBannerItem>) {
        // bannerAdapter is null if setupBanners had no context, and these banners are then
        // dropped.
        bannerAdapter?.setBanners(banners)
    }

    override fun showBannerItems(bannerItems: ArrayList<ProductBannerItem>) {
        thumbsAdapter?.setBanners(bannerItems)
        // Launched in the view's lifecycle scope, so updating the arrows stops if the view is
        // destroyed.
        swipeImagesBinding?.let { viewLifecycleOwner.lifecycleScope.launch { updateSwipeArrows(it) } }
    }

    override fun showShades(isPreOrder: Boolean?) {
        binding?.pricingColorSelectionLayout?.colorLayout?.visibility = View.VISIBLE
    }

    override fun hideShades() {
        binding?.pricingColorSelectionLayout?.colorLayout?.visibility = View.GONE
    }

    override fun showAllShades(shades: List<Product>) {
        // Kept for the try-on decision in the next onProductLoaded.
        this.shades = shades
        binding?.pricingColorSelectionLayout?.colorRecycler?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A new adapter is built on every call, with the highlighted position taken from the
            // presenter's selection among these shades.
            adapter = ShadesAdapter(
                shades,
                shadeSelectedListener = this@ProductDetailsFragment,
                imageLoader = imageLoaderGlide,
                sharedPreferencesManager = sharedPreferencesManager,
                isFromGrid = true,
                selectedPosition = productDetailsPresenter.getSelectedIndexOf(shades)
            )
        }
    }

    override fun loadReviews(productIds: ArrayList<String>, selectedProductIds: ArrayList<String>) {
        // The reviews page replaces whatever the container holds, using the container's id.
        binding?.productDetailsInfoLayout?.frameContainer?.let {
            childFragmentManager.beginTransaction()
                .replace(it.id, ProductReviewsParentFragment.newInstance(productIds, selectedProductIds))
                .commitAllowingStateLoss()
        }
    }

    override fun appendReviews(reviews: List<ActiveReviewsDataDataResponse>) {
        this.reviews.addAll(reviews)
        // The whole accumulated list is re-set and fully redrawn, not only the new page.
        productReviewsAdapter.setReviews(this.reviews, this)
        productReviewsAdapter.notifyDataSetChanged()
    }

    override fun showCouponState(couponType: String, fromPLP: Boolean) {
        // Only hides the coupon text, whatever the coupon type.
        binding?.textViewFour?.visibility = View.GONE
    }

    override fun showRecommendedCoupons(coupons: List<Coupon>, product: Product, fromPLP: Boolean) {
        val b = binding ?: return
        if (coupons.isEmpty()) {
            b.textViewFour.visibility = View.GONE
            return
        }
        // One line per coupon: its offer text, otherwise its name, otherwise its code, otherwise
        // an empty line.
        b.textViewFour.text = coupons.joinToString("\n") { it.offerText ?: it.couponName ?: it.couponCode ?: "" }
        b.textViewFour.visibility = View.VISIBLE
        b.tertiaryGroup.visibility = View.VISIBLE
        // Runs in the view's lifecycle scope with the binding captured here.
        viewLifecycleOwner.lifecycleScope.launch { hidePartnershipCoupon(b) }
    }

    override fun showFreeProductOffer(
        freeProductIds: List<String>,
        freeProductType: FreeProductType,
        offerText: String,
        overrideOfferData: OverrideOfferData?
    ) {
        binding?.pricingColorSelectionLayout?.offerText?.run {
            // The override's small-icon title is used when it is non-empty; otherwise the
            // presenter's offer text is shown.
            text = overrideOfferData?.smallIconTitle.takeUnless { it.isNullOrEmpty() } ?: offerText
            visibility = View.VISIBLE
            setOnClickListener {
                // A tap opens the sheet with autoAdd false and this fragment's own source.
                showFreeProductSheet(freeProductIds, freeProductType, offerText, false, source, null, null)
            }
        }
    }

    override fun hideFreeProductOffer() {
        binding?.pricingColorSelectionLayout?.offerText?.visibility = View.GONE
    }

    override fun showFreeProductSheet(
        freeProductIds: List<String>,
        freeProductType: FreeProductType,
        offerText: String,
        autoAdd: Boolean,
        source: String?,
        rewardWasApplied: Boolean?,
        ruleId: Int?
    ) {
        // autoAdd becomes hideAddToBag. The parent id is null until a product has loaded.
        FreeGiftBottomSheet.newInstance(
            freeProductIds,
            parentIdOfFreeProduct = productResponse?.firstProduct?.id,
            freeProductType = freeProductType,
            hideAddToBag = autoAdd,
            description = offerText,
            vendorCode = vendorCode
        ).show(childFragmentManager, "FreeGift")
    }

    override fun showPriceLabel(freeProductCount: Double, productCount: Double) {
        Logger.d("price label $freeProductCount of $productCount")
    }

    override fun showStockLoading() {
        // Blanks the stock label while stock is being fetched.
        binding?.pricingColorSelectionLayout?.stockText?.text = ""
    }

    override fun showStock(response: ProductResponse, stock: Int?) {
        val inStock = response.firstProduct?.inStock == true
        // A product is buyable when in stock or on pre-order: add-to-cart shows for a buyable
        // product and notify-me for any other, never both.
        val canBuy = inStock || response.firstProduct?.productMeta?.isPreOrder == true
        binding?.pricingColorSelectionLayout?.run {
            stockText.text = getPreferenceString(
                if (inStock) "inStock" else "outOfStock",
                if (inStock) R.string.in_stock else R.string.out_of_stock
            )
            addToCartButton.visibility = if (canBuy) View.VISIBLE else View.GONE
            actionButton.visibility = if (canBuy) View.GONE else View.VISIBLE
        }
    }

    override fun showLowStock(stock: Int) {
        binding?.textViewSix?.run {
            text = stock.toString()
            visibility = View.VISIBLE
        }
    }

    override fun showPreOrder(isPreOrder: Boolean, preOrderDetails: ProductMetaPreOrderDetailsResponse?, isInStock: Boolean) {
        binding?.pricingColorSelectionLayout?.run {
            // Only the pre-order case changes anything. It relabels add-to-cart and swaps the
            // buttons.
            if (isPreOrder) {
                addToCartButton.text = getPreferenceString("preOrder", R.string.pre_order)
                addToCartButton.visibility = View.VISIBLE
                actionButton.visibility = View.GONE
            }
        }
    }

    override fun setWishlisted(isWishlisted: Boolean) {
        // Both the field and the view's selected state change together, and each wishlist callback
        // below routes through here.
        this.isWishlisted = isWishlisted
        binding?.pricingColorSelectionLayout?.wishlistText?.isSelected = isWishlisted
    }

    override fun showWishlistLoggedOut() {
        // A logged-out user is shown as not having the product wishlisted.
        setWishlisted(false)
    }

    override fun onAddedToWishlist() {
        setWishlisted(true)
    }

    override fun onRemovedFromWishlist() {
        setWishlisted(false)
    }

    override fun showSearchTags(tags: List<String>) {
        binding?.textViewThree?.run {
            text = tags.joinToString(", ")
            visibility = View.VISIBLE
        }
    }

    override fun hideSearchTags() {
        binding?.textViewThree?.visibility = View.GONE
    }

    override fun showProductTags(tags: TagsResponse, colors: TagFlagColors?) {
        binding?.pricingColorSelectionLayout?.ratingText?.run {
            // The ranking name is preferred, with the tag's name as fallback.
            text = tags.rankingName ?: tags.name
            visibility = View.VISIBLE
        }
    }

    override fun hideProductTags() {
        binding?.pricingColorSelectionLayout?.ratingText?.visibility = View.GONE
    }

    override fun showContent(content: ContentDataResponse) {
        binding?.textViewSeven?.text = content.name ?: ""
    }

    override fun showAddedToCart(response: ProductResponse, source: String, queueProduct: Boolean) {
        response.firstProduct?.let {
            // Analytics run only when a first product exists, while the success message is always
            // shown.
            facebookAnalytics.trackAddToBagProduct(it, response.getChildValue(), it.name ?: "", sharedPreferencesManager)
        }
        showMessage(getPreferenceString("succesfullyAdded", R.string.added_product_to_bag))
    }

    override fun setCartButtonText(text: String) {
        binding?.pricingColorSelectionLayout?.addToCartButton?.text = text
        listener?.onMessage(text)
    }

    override fun showGoToBag() {
        // Opens the bag for the same vendor code this page was opened with.
        replaceFragment(CartFragment.newInstance(vendorCode))
    }

    companion object {
        /**
         * onCreate reads each of these keys back, and KEY_ADD_TO_CART is also rewritten there
         * after a one-shot add.
         */
        private const val KEY_SLUG = "slug"
        private const val KEY_PRODUCT_ID = "v2_product_id"
        private const val KEY_SOURCE = "pr.pr.entry_location"
        private const val KEY_ADD_TO_CART = "add_to_cart"
        private const val KEY_VENDOR_CODE = "vendorCode"
        private const val KEY_BLOG_DATA = "ADOBE_ANALYTIC_DATA"

        /**
         * Only String, Boolean and Parcelable values are stored; null values match no branch and
         * are skipped. A null vendorCode therefore leaves its key absent, and getString returns
         * null for it.
         */
        private fun create(vararg args: Pair<String, Any?>) = ProductDetailsFragment().apply {
            arguments = Bundle().apply {
                args.forEach { (key, value) ->
                    when (value) {
                        is String -> putString(key, value)
                        is Boolean -> putBoolean(key, value)
                        is Parcelable -> putParcelable(key, value)
                    }
                }
            }
        }

        fun createWithReferral(
            slug: String, referralCode: String?, source: String, addToCart: Boolean, share: Boolean,
            scrollToVideo: Boolean, routerVideoUrl: String?, displaySiteWide: Boolean,
            isSurveyFreeProduct: Boolean, navigateToWriteReview: Boolean, vendorCode: String? = null
        ) = create(
            KEY_SLUG to slug, "referralCode" to referralCode, KEY_SOURCE to source, KEY_ADD_TO_CART to addToCart,
            "share" to share, "scroll_to_video" to scrollToVideo, "routerVideoUrl" to routerVideoUrl,
            "displaySiteWide" to displaySiteWide, "isSurveyFreeProduct" to isSurveyFreeProduct,
            "navigate_to_write_review" to navigateToWriteReview, KEY_VENDOR_CODE to vendorCode
        )

        fun createForSlug(
            slug: String, source: String, addToCart: Boolean, share: Boolean, scrollToVideo: Boolean,
            blogData: BlogData?, routerVideoUrl: String?, displaySiteWide: Boolean,
            isSurveyFreeProduct: Boolean, navigateToWriteReview: Boolean, vendorCode: String? = null
        ) = create(
            KEY_SLUG to slug, KEY_SOURCE to source, KEY_ADD_TO_CART to addToCart, "share" to share,
            "scroll_to_video" to scrollToVideo, KEY_BLOG_DATA to blogData?.let { Parcels.wrap(it) },
            "routerVideoUrl" to routerVideoUrl, "displaySiteWide" to displaySiteWide,
            "isSurveyFreeProduct" to isSurveyFreeProduct, "navigate_to_write_review" to navigateToWriteReview,
            KEY_VENDOR_CODE to vendorCode
        )

        /**
         * The id goes under KEY_PRODUCT_ID, which onCreate uses as the slug when no slug key is
         * present.
         */
        fun createForProductId(
            productId: String, source: String, addToCart: Boolean, displaySiteWide: Boolean, vendorCode: String? = null
        ) = create(
            KEY_PRODUCT_ID to productId, KEY_SOURCE to source, KEY_ADD_TO_CART to addToCart,
            "displaySiteWide" to displaySiteWide, KEY_VENDOR_CODE to vendorCode
        )

        /**
         * Sets no vendor code, so vendorCode stays null for pages opened this way.
         */
        fun createDefault(slug: String, blogData: BlogData?, source: String, addToCart: Boolean, share: Boolean) =
            create(
                KEY_SLUG to slug, KEY_BLOG_DATA to blogData?.let { Parcels.wrap(it) }, KEY_SOURCE to source,
                KEY_ADD_TO_CART to addToCart, "share" to share
            )

        /** The analytics value for whether a product can be tried on. */
        fun isTryOnAvailable(hasTryOn: Boolean) = if (hasTryOn) "yes" else "no"
    }
}

/** Opens the free-gift sheet of the product page, as its host asks when a free-product offer is tapped. */
fun showFreeProductSelection(
    fragment: ProductDetailsFragment, freeProductIds: List<String>, freeProductType: FreeProductType,
    offerText: String, shouldAddToBag: Boolean, source: String?
) {
    // shouldAddToBag is passed as autoAdd, which hides the sheet's add-to-bag button.
    fragment.showFreeProductSheet(freeProductIds, freeProductType, offerText, shouldAddToBag, source, null, null)
}
