/*
 * Hosts the product detail screens in one activity. The companion factories encode a slug, an
 * entry location, a vendor code and one-shot action flags as intent extras, and onCreate passes
 * them through showPdpFragment into the fragment container. Back presses go from a dispatcher
 * callback to handleBackPress, which finishes at the root entry, cuts a cart stack back to its
 * first entry, or pops one entry. Each back stack change resets the toolbar title, the navigation
 * icon and the menu flags for the fragment now on top. The share flag is consumed once, by
 * onDataLoaded or onPositionSelected, and handed to onShareClicked, which shares the loaded
 * product.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.BlogData
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants.PDP_ACTIONS
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiverImpl
import com.ixdaro.ecommerce.common.drawer.ToolbarProvider
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ActivityProductDetailsBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.product.model.MediaItem
import com.ixdaro.ecommerce.product.offers.OffersHostFragment
import com.ixdaro.ecommerce.product.productdetails.reviews.AllReviewsFragment
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListFragment
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment
import com.ixdaro.ecommerce.product.productdetails.subcategory.ProductListingOfSubCategoryFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSlider
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment
import com.orhanobut.logger.Logger
import org.parceler.Parcels

/**
 * Receives callbacks from its hosted fragments and sliders through these interfaces, and from its
 * own fragment manager through onBackStackChanged.
 */
class ProductDetailsActivity :
    BaseActivityCustomer(),
    FragmentManager.OnBackStackChangedListener,
    ProductDetailsFragment.ProductDetailsLoadedListener,
    ToolbarProvider,
    RecentlyViewedProductFragment.PeopleAlsoBoughtInteractor,
    LooksSlider.LooksInteractor,
    ComboProductSlider.ComboProductInteractor,
    VideoSlider.VideoInteractor
     {
    var loaded = false
    var vendorCode: String? = null
    var slug: String?=null
    var source: String? = null
    // When handleBackPress returns false, the callback turns itself off while goBack runs, so a
    // back dispatch made during that call skips this callback instead of re-entering it. It then
    // turns itself back on for later presses.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!handleBackPress()) {
                isEnabled = false
                goBack()
                isEnabled = true
            }
        }
    }

    // Read only by onShareClicked, which passes it to getFirstMediaUrl for the share image.
    private var mediaItems: List<MediaItem>? = null

    // Assigned by setContentView in onCreate. It is nullable so onDestroy can drop it.
    private var binding : ActivityProductDetailsBinding?=null



    // The toolbar arrow calls goBack directly. Unlike the system back button, it does not go
    // through handleBackPress and its cart or root-entry rules.
    private fun setupToolbarNavigation() {
        binding?.appBarNoScroll?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { goBack() }
        }
    }

    // The first fragment is added to the back stack so that handleBackPress sees a count of 1 and
    // finishes the activity rather than popping to a blank screen. A sub-category intent (a parent
    // slug and a name, see createSubcategoryIntent) lists that sub-category's products instead.
    private fun showPdpFragment() {
        // A blank or missing parent slug picks the pager. Only createSubcategoryIntent sets it, so
        // every other factory opens PDPViewPagerFragment. A missing slug or sub-category name
        // falls back to "".
        val parentSlug = intent.getStringExtra("parent_slug")
        replaceFragment(
            fragment = if (parentSlug.isNullOrBlank()) PDPViewPagerFragment.newInstance(intent)
            else ProductListingOfSubCategoryFragment.newInstance(
                intent.getStringExtra("slug") ?: "", parentSlug, intent.getStringExtra("subcategory_name") ?: "",
                intent.getStringExtra("vendorCode")
            ),
            addToBackStack = true
        )
    }

    // Returns true when the press was handled. It returns false only when popBackStackImmediate
    // finds nothing to pop, for example with a count of 0, and the callback then falls back to
    // goBack.
    private fun handleBackPress(): Boolean {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        return when {
            supportFragmentManager.backStackEntryCount == 1 -> {
                supportFinishAfterTransition()
                true
            }
            // With a cart on top and more than two entries, everything from index 1 upward is
            // popped inclusively. For example, [PDP, PDP2, Cart] (count 3) leaves only [PDP]. With
            // [PDP, Cart] (count 2) this branch is skipped and the else pops just the cart.
            currentFragment is CartFragment && supportFragmentManager.backStackEntryCount > 2 -> {
                val entryId = supportFragmentManager.getBackStackEntryAt(1).id
                Logger.d("lkad.. going back $entryId")
                supportFragmentManager.popBackStack(
                    entryId,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                true
            }
            else -> supportFragmentManager.popBackStackImmediate()
        }
    }

    // The back callback is registered first, so it covers the whole lifetime. The back stack
    // listener is added before showPdpFragment, so the commit of the first fragment also reaches
    // onBackStackChanged and sets the menu flags for it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this@ProductDetailsActivity, backPressedCallback)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_details)
        App.appComponent.inject(this)
        supportFragmentManager.addOnBackStackChangedListener(this)
        setSupportActionBar(binding?.appBarNoScroll?.toolbar)
        // Starting menu flags. onBackStackChanged overwrites them whenever a known fragment comes
        // to the top.
        showCartMenu = true
        showShareMenu = false
        showRetakeMenu = false
        setupToolbarNavigation()

        Logger.d("***** onCreate Called")
        showPdpFragment()
    }

    // The binding is cleared after super.onDestroy(). Every later access goes through binding?.,
    // and onPositionSelected returns early while it is null.
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    // Rebuilds the options menu so it picks up the current menu flags, such as after a cart
    // change.
    override fun refreshOptionsMenu() {
        invalidateOptionsMenu()
    }

    // The slug, source and product are not used. The only effect is a menu refresh.
    override fun onProductClicked(slug: String, source: String, product: Product) {
        refreshOptionsMenu()
    }

    override fun onFreeProductOffer(
        freeProductId: String,
        freeProductType: FreeProductType,
        offerText: String,
        shouldAddToBag: Boolean,
        source: String?
    ) {
        (currentFragment as? ProductDetailsFragment)?.let {
            showFreeProductSelection(
                fragment = it,
                freeProductIds = mutableListOf(freeProductId),
                freeProductType = freeProductType,
                offerText = offerText,
                shouldAddToBag = shouldAddToBag,
                source = source
            )
        }
    }

    // The response is not read. The method refreshes the menu and shows the translated
    // added-to-bag message.
    override fun onComboProductSelected(response: ComboProductDataResponse?, source: String) {
        refreshOptionsMenu()
        showMessage(getTranslatedString(
            "succesfullyAdded",
            R.string.added_product_to_bag
        ))
    }

    override fun onButtonsUpdated(showTryOn: Boolean, showTryOnItem: Boolean) {
        val isProductDetails = currentFragment is ProductDetailsFragment
    }

    // Only the slug is passed on. The source argument does not reach LookBookDetailsActivity.
    override fun openLookBook(slug: String, source: String) {
        startActivity(LookBookDetailsActivity.createIntent(this, slug))
    }

    // Returns early after onDestroy has cleared the binding. Each flag is set back to false before
    // acting, so a later position change does not repeat it. The add_to_cart flag is only cleared
    // here, with no add.
    override fun onPositionSelected(index: Int) {
        if(binding==null) return
        intent?.let {
            if (it.getBooleanExtra("add_to_cart", false)) {
                it.putExtra("add_to_cart", false)
            }

            if (it.getBooleanExtra("share", false)) {
                it.putExtra("share", false)
                onShareClicked()
            }
        }
    }

    override fun onVideoSelected(videoLabel: String, index: Int) {
        // Forwards the selection only while a ProductDetailsFragment is in the container.
        // Otherwise the call has no effect.
        if((supportFragmentManager.findFragmentById(R.id.fragmentContainer)) is ProductDetailsFragment) {
            (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ProductDetailsFragment)?.selectVideo(videoLabel, index)
        }
    }

    // Shares with ShareType.VIDEO, using the title and the video URL, under the fixed screen name
    // "Home". The imageUrl argument is not placed in the config.
    override fun onVideoShared(videoUrl: String, imageUrl: String, title: String) {
        baseShareViewModel.share(
            ShareType.VIDEO,
            ShareBottomSheetConfig(
                shareTitle = title,
                shareUrl = videoUrl,
                screenName = "Home"
            ))
    }

    // Reads whichever fragment is on top after the change. Fragments not matched by any branch
    // leave the toolbar title, the icon and all menu flags as the previous screen set them.
    override fun onBackStackChanged() {
        when (supportFragmentManager.findFragmentById(R.id.fragmentContainer)) {
            is CartFragment -> {
                showRetakeMenu = false
                binding?.apply {
                    appBarNoScroll.toolbar.title = getTranslatedString("shoppingBag", R.string.shopping_bag)
                    appBarNoScroll.toolbar.setNavigationIcon(R.drawable.ic_back)
                }
                showCartMenu = false
                showRetakeMenu = false
                showSearchMenu = false
            }
            is ProductDetailsFragment, is PDPViewPagerFragment -> {
                showRetakeMenu = false
                showCartMenu = true
                showSearchMenu=true
                binding?.apply {
                    appBarNoScroll.toolbar.setNavigationIcon(R.drawable.ic_back)
                }
            }
            is PromoCodeFragment -> {
                binding?.apply {
                    appBarNoScroll.toolbar.title = getTranslatedString("applyPromoCode", R.string.apply_promo_code)
                    appBarNoScroll.toolbar.setNavigationIcon(R.drawable.ic_back)
                }
                showRetakeMenu = false
                showCartMenu = false
            }
            is WishlistProductsListingFragment -> {
                binding?.apply {
                    appBarNoScroll.toolbar.setNavigationIcon(R.drawable.ic_back)
                    appBarNoScroll.toolbar.title = getTranslatedString("myWishlist", R.string.my_wishlist)
                }
                showRetakeMenu = false
                hideProfileIcon()
                showCartMenu = true
                showOffersMenu = false
                showSearchMenu = false
            }
            is ShadeSelectionFragment -> {
                binding?.apply {
                    appBarNoScroll.toolbar.setNavigationIcon(R.drawable.ic_back)
                    appBarNoScroll.toolbar.title = getTranslatedString("selectShade", R.string.select_shade_)
                }
                showRetakeMenu = false
                hideProfileIcon()
                showCartMenu = false
                showOffersMenu = false
                showSearchMenu = false
            }
            is ReviewImagesCollectionListFragment -> {
                binding?.apply {
                    appBarNoScroll.toolbar.setNavigationIcon(R.drawable.ic_back)
                    appBarNoScroll.toolbar.title =  getTranslatedString("reviewImagesTitle", R.string.review_images_title)
                }
                showRetakeMenu = false
                hideProfileIcon()
                showCartMenu = false
                showOffersMenu = false
                showSearchMenu = false
            }
            is AllReviewsFragment -> {
                binding?.apply {
                    appBarNoScroll.toolbar.setNavigationIcon(R.drawable.ic_back)
                    appBarNoScroll.toolbar.title =  getTranslatedString("allReviews", R.string.all_reviews)
                }
                showRetakeMenu = false
                hideProfileIcon()
                showCartMenu = false
                showOffersMenu = false
                showSearchMenu = false
            }
            is OffersHostFragment->{
                binding?.apply {
                    appBarNoScroll.toolbar.setNavigationIcon(R.drawable.ic_back)
                    appBarNoScroll.toolbar.title =  getTranslatedString("offers", R.string.offers_menu_action)
                }
                hideProfileIcon()
                showRetakeMenu = false
                showCartMenu = true
                showOffersMenu = false
                showSearchMenu = false
            }
        }
    }

    // Shares only when a ProductDetailsFragment is on top, its productModel is loaded, and the
    // stored deepLinkReferQuery is non-empty. If any of these fails, the method returns without
    // sharing.
    override fun onShareClicked() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is ProductDetailsFragment) {
            val prod = fragment.productModel ?: return
            if (sharedPreferencesManager.getString("deepLinkReferQuery", "")?.isNotEmpty() == true) {
                // The return value of the referral deep link builder is not used; the share below
                // uses prod.shareUrlV1 as its link.
                IxdaRoUtility.buildDeepLinkWithReferral(
                    prod.slug,
                    sharedPreferencesManager,
                    sharedPreferencesManager.getString(
                        "deepLinkReferQuery",
                        ""
                    )
                )
                // The category falls back to "" and the title to "Product". The link is
                // prod.shareUrlV1. The image is the first media URL found in mediaItems.
                baseShareViewModel.share(
                    ShareType.PRODUCT,
                    ShareObject(
                        ShareType.PRODUCT,
                        ShareData(
                            category = prod.category?.name ?: "",
                            productString = CheckoutCartProductsModel.buildProductString(prod),
                            analyticRoute = ANALYTICS.SHOPFLOW
                        ),
                        ShareBottomSheetConfig(
                            shareTitle = prod.name ?: "Product",
                            shareUrl = prod.shareUrlV1,
                            imageUrlToLoad = IxdaRoUtility.getFirstMediaUrl(mediaItems),
                            screenName = "Product Details"
                        )
                    )
                )
            }
        }

    }

    // This clears the share flag before sharing, the same way onPositionSelected does, so
    // one intent shares at most once.
    override fun onDataLoaded() {
        intent?.let {
            if (it.getBooleanExtra("share", false)) {
                it.putExtra("share", false)
                onShareClicked()
            }
        }
    }



    // Only logs after the base handling. No request code is checked here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d( "slug inside onactivityresult of ProductDetails activity")
    }

    override fun onCloseRequested() {
    }

    // A failed load only refreshes the menu, so the menu flags stay as last set.
    override fun onLoadFailed() {
        refreshOptionsMenu()
    }

    override fun onMessage(text: String) {
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }



    // Rebuilds the menu on each resume, so flag changes made while paused show up.
    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
    }

    // Prefers the support action bar. The let returns Unit, which is never null, so the toolbar
    // fallback runs only when supportActionBar itself is null. onCreate sets the toolbar as that
    // bar, so the fallback covers only the case where it is missing.
    override fun setToolbarTitle(title: String) {
        supportActionBar?.let {
            it.setTitle(title)
        }?: binding?.appBarNoScroll?.toolbar?.let { it.setTitle(title) }
    }

    // Each factory starts this activity and stores its inputs under fixed extra keys.
    // showPdpFragment, onPositionSelected and onDataLoaded read those keys back.
    companion object {
        @JvmStatic
        fun createProductIntent(
            context: Context?,
            slug: String,
            entryLocation: String?,
            pdpAction: PDP_ACTIONS = PDP_ACTIONS.SHOW,
            routerVideoUrl: String? = null,
            displaySiteWide: Boolean? = null,
            isSurveyFreeProduct: Boolean=false,
            vendorCode: String?=null
        ): Intent {
            // Writes every extra, including nulls and false, so later factories can override them
            // with a second putExtra. The action maps to one flag. For example, PDP_ACTIONS.ADD
            // sets add_to_cart, SHARE sets share, and SHOW adds nothing.
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("slug", slug)
            intent.putExtra("pr.pr.entry_location", entryLocation)
            intent.putExtra("routerVideoUrl", routerVideoUrl)
            intent.putExtra("displaySiteWide", displaySiteWide)
            intent.putExtra("isSurveyFreeProduct", isSurveyFreeProduct)
            intent.putExtra("vendorCode", vendorCode)
            when (pdpAction) {
                PDP_ACTIONS.ADD -> {
                    intent.putExtra("add_to_cart", true)
                }
                PDP_ACTIONS.SHARE -> {
                    intent.putExtra("share", true)
                }
                PDP_ACTIONS.SCROLL_TO_VIDEO -> {
                    intent.putExtra("scroll_to_video", true)
                }
                PDP_ACTIONS.RATING -> {
                    intent.putExtra("navigate_to_write_review", true)
                }
                PDP_ACTIONS.SHOW -> {}
            }
            return intent
        }

        @JvmStatic
        fun createReferralIntent(
            context: Context?,
            slug: String,
            referralCode: String,
            entryLocation: String?,
            routerVideoUrl: String? = null,
            displaySiteWide: Boolean? = null,
            isSurveyFreeProduct: Boolean=false,
            vendorCode: String?=null
        ): Intent {
            // Built with the default SHOW action. The repeated puts then replace the defaults that
            // createProductIntent wrote (null and false) with the caller's values. It also adds
            // the referral code and marks the intent as a deep link.
            val intent = createProductIntent(context, slug, entryLocation)
            intent.putExtra("referralCode", referralCode)
            intent.putExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
            intent.putExtra("routerVideoUrl", routerVideoUrl)
            intent.putExtra("displaySiteWide", displaySiteWide)
            intent.putExtra("isSurveyFreeProduct", isSurveyFreeProduct)
            intent.putExtra("vendorCode", vendorCode)
            return intent
        }

        @JvmStatic
        fun createBlogIntent(
            context: Context?,
            slug: String,
            entryLocation: String?,
            data: BlogData? = null,
            vendorCode: String?=null
        ): Intent {
            // Always sets add_to_cart. The analytics data is wrapped with Parceler, and a null
            // BlogData is wrapped as given.
            val intent = createProductIntent(context, slug, entryLocation)
            intent.putExtra("add_to_cart", true)
            intent.putExtra("ADOBE_ANALYTIC_DATA", Parcels.wrap(data))
            intent.putExtra("vendorCode", vendorCode)
            return intent
        }

        @JvmStatic
        fun createShareIntent(
            context: Context?,
            slug: String,
            entryLocation: String?,
            vendorCode: String?=null
        ): Intent {
            // The share flag is set directly on top of a SHOW intent. It is consumed once, by
            // onDataLoaded or onPositionSelected.
            val intent = createProductIntent(context, slug, entryLocation)
            // Replaces the null vendor code that createProductIntent stored with the caller's
            // value.
            intent.putExtra("share", true)
            intent.putExtra("vendorCode", vendorCode)
            return intent
        }

        @JvmStatic
        fun createSubcategoryIntent(
            context: Context?,
            slug: String,
            parentSlug: String,
            subcategoryName: String,
            entryLocation: String?,
            vendorCode: String?=null
        ): Intent {
            // Built without createProductIntent, so it carries no action flags and no video or
            // survey extras. Its parent_slug is what makes showPdpFragment show the sub-category
            // listing.
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("slug", slug)
            intent.putExtra("parent_slug", parentSlug)
            intent.putExtra("subcategory_name", subcategoryName)
            intent.putExtra("pr.pr.entry_location", entryLocation)
            intent.putExtra("vendorCode", vendorCode)
            return intent
        }

        @JvmStatic
        fun createActionReferralIntent(
            context: Context?,
            slug: String,
            referralCode: String,
            entryLocation: String?,
            pdpAction: PDP_ACTIONS = PDP_ACTIONS.SHOW,
            routerVideoUrl: String? = null,
            displaySiteWide: Boolean? = null,
            isSurveyFreeProduct: Boolean=false,
            vendorCode: String?=null
        ): Intent {
            // Passes pdpAction through. A SHARE call, for example, yields an intent with both the
            // referral code and the one-shot share flag.
            val intent = createProductIntent(context, slug, entryLocation, pdpAction)
            intent.putExtra("referralCode", referralCode)
            intent.putExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
            intent.putExtra("routerVideoUrl", routerVideoUrl)
            intent.putExtra("displaySiteWide", displaySiteWide)
            intent.putExtra("isSurveyFreeProduct", isSurveyFreeProduct)
            intent.putExtra("vendorCode", vendorCode)
            return intent
        }

        @JvmStatic
        fun createSlugIntent(context: Context?, slug: String?, entryLocation: String?, vendorCode: String?=null): Intent {
            // Carries only the slug, the entry location and the vendor code. The slug may be null,
            // and with no parent_slug it opens the pager.
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("slug", slug)
            intent.putExtra("pr.pr.entry_location", entryLocation)
            intent.putExtra("vendorCode", vendorCode)
            return intent
        }
    }
}
