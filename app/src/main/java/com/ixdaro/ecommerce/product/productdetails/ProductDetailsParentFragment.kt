/*
 * Hosts one product-related child screen in a container and drives a shared bottom bar of notify,
 * add-to-bag and view-shades buttons for it. Launch arguments pick the child, which is a
 * deep-linked product, a subcategory listing, a product by slug or a product by id. They can also
 * request one-shot actions such as adding to cart or sharing. Child callbacks (data loaded,
 * position selected, buttons updated, back-stack changes) toggle the buttons and fire pending
 * actions once, clearing their argument flags, while button clicks are forwarded back to the child
 * details screen. When the activity delivers another instance of this fragment type, that
 * instance's arguments replace these and the routing runs again.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.BlogData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiverImpl
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.databinding.FragmentProductDetailsParentBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity
import com.ixdaro.ecommerce.product.productdetails.subcategory.ProductListingOfSubCategoryFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSlider
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import org.parceler.Parcels

class ProductDetailsParentFragment : BaseFragmentCustomer(),
    FragmentManager.OnBackStackChangedListener, ProductDetailsFragment.ProductDetailsLoadedListener,
    RecentlyViewedProductFragment.PeopleAlsoBoughtInteractor, LooksSlider.LooksInteractor,
    ComboProductSlider.ComboProductInteractor, VideoSlider.VideoInteractor {


    var savedSlug: String? = null
    var savedSource: String? = null
    // Set by the shade screen once its product is shown: it was loaded, from this vendor.
    var loaded = false
    var vendorCode: String? = null

    /**
     * Pending one-shot flags read from arguments. addToCart, scrollToVideo and surveyFreeProduct
     * change only when their key is present, so a rerun of handleArguments keeps earlier values
     * for missing keys, unlike navigateToWriteReview, which falls back to false.
     */
    private var addToCart = false
    private var scrollToVideo = false
    private var navigateToWriteReview = false
    private var surveyFreeProduct = false
    private var binding: FragmentProductDetailsParentBinding? = null
    private lateinit var parentActivity: BaseActivityCustomerEvent
    /**
     * Set in onButtonsUpdated; it decides whether the view-shades button takes the try-on path or
     * opens the child's shades.
     */
    private var tryOnEnabled: Boolean = false

    /**
     * Looks up the child in the container directly, whereas notify and try-on go through the
     * activity's current fragment; if the child is not a details screen, the click does nothing.
     */
    private fun addToBagInFragment() {
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is ProductDetailsFragment)
            fragment.addToBag()
    }

    @Suppress("DEPRECATION")
    private fun notifyMeInFragment(){
        if (parentActivity.currentFragment is ProductDetailsFragment)
            (parentActivity.currentFragment as ProductDetailsFragment).notifyMe()

    }
    private fun tryOnInFragment() {
        if (parentActivity.currentFragment is ProductDetailsFragment) {
            // When try-on is off, the button carries the view-shades label (see onButtonsUpdated)
            // and the click opens the child's shade list instead.
            if (tryOnEnabled) {
               val fragment = parentActivity.currentFragment as ProductDetailsFragment
               val productModel = fragment.productModel
                if(productModel?.groomefyProductId != null && productModel.productAttributeSet != null){
                if (productModel.productAttributeSet.isNotEmpty()) {
                    WebEngageAnalytics.deprecatedNoOp(("Product Details"), productModel.productAttributeSet.firstOrNull()?.productId ?: 0)
                }

                }
            } else {
                (parentActivity.currentFragment as ProductDetailsFragment).viewShades()
            }
        }
    }

    /**
     * Reads the launch flags first because the chosen factory receives them. It then picks at most
     * one child by first match: deep link, then subcategory listing (needs slug, parent_slug and
     * subcategory_name), then product by slug, then product by a non-empty v2_product_id. With
     * none of these, the current child stays.
     */
    private fun handleArguments(arguments: Bundle?) {
        arguments?.run {
            // Site-wide display defaults to on when the key is missing.
            val displaySiteWide = getBoolean("displaySiteWide", true)
            if (containsKey("add_to_cart")) {
                addToCart = getBoolean("add_to_cart", false)
            }
            // The analytics payload is unwrapped from a Parceler wrapper and is handed only to the
            // slug-based screen.
            val data = if (containsKey("ADOBE_ANALYTIC_DATA"))
                Parcels.unwrap<BlogData>(getParcelable<Parcelable>("ADOBE_ANALYTIC_DATA"))
            else null
            val share = if (containsKey("share"))
                getBoolean("share", false)
            else
                false
            if (containsKey("scroll_to_video")) {
                scrollToVideo = getBoolean("scroll_to_video", false)
            }
            navigateToWriteReview = getBoolean("navigate_to_write_review", false)
            if (containsKey("isSurveyFreeProduct")) {
                surveyFreeProduct = getBoolean("isSurveyFreeProduct", false)
            }

            if (getBoolean(BranchDeepLinkReceiverImpl.isDeepLinkKey, false)) {
                val slug = getString("slug")
                val referralCode = getString("referralCode")
                // Entry location: a missing key gives "Other", while a key present with a null
                // value gives an empty string.
                val source = if (containsKey("pr.pr.entry_location")) {
                    getString("pr.pr.entry_location") ?: ""
                } else {
                    "Other"
                }
                // The deep-link screen receives an empty slug if none was sent, and the referral
                // code may be null.
                replaceChildFragment(
                    ProductDetailsFragment.createWithReferral(
                        slug ?: "",
                        referralCode,
                        source,
                        addToCart,
                        share,
                        scrollToVideo,
                        getString("routerVideoUrl"),
                        displaySiteWide,
                        surveyFreeProduct,
                        navigateToWriteReview
                    )
                )
            } else if ((getString("parent_slug") != null && getString("slug") != null) && getString("subcategory_name") != null) {
                val slug = getString("slug") ?: ""
                val parentSlug = getString("parent_slug") ?: ""
                val subCategoryName = getString("subcategory_name") ?: ""
                // The subcategory listing goes through replaceFragment rather than
                // replaceChildFragment and takes none of the launch flags.
                replaceFragment( ProductListingOfSubCategoryFragment.newInstance(slug, parentSlug, subCategoryName))
            } else if (getString("slug") != null) {
                val slug = getString("slug") ?: ""
                val source = if (containsKey("pr.pr.entry_location")) {
                    getString("pr.pr.entry_location") ?: ""
                } else {
                    "Other"
                }
                replaceChildFragment(
                    ProductDetailsFragment.createForSlug(
                        slug,
                        source,
                        addToCart,
                        share,
                        scrollToVideo,
                        data,
                        getString("routerVideoUrl"),
                        displaySiteWide,
                        surveyFreeProduct,
                        navigateToWriteReview
                    )
                )
            } else if (getString("v2_product_id") != null) {
                getString("v2_product_id")?.let {
                    // An empty id is skipped, so no child is replaced.
                    if (it.isNotEmpty()) {

                        val source = if (containsKey("pr.pr.entry_location")) {
                            getString("pr.pr.entry_location") ?: ""
                        } else {
                            "Other"
                        }
                        // The id path forwards only source, addToCart and displaySiteWide; the
                        // share, video, survey and review flags are not passed here.
                        replaceChildFragment(
                            ProductDetailsFragment.createForProductId(
                                it,
                                source,
                                addToCart,
                                displaySiteWide
                            )
                        )
                    }
                }
            }

            // Runs after the child is chosen and opens the skin-preferences screen on top of it,
            // asking that screen to offer a skip.
            if (getBoolean("SHOULD_OPEN_SKIN_PREF", false)) {
                Intent(parentActivity, SkinPreferencesActivity::class.java).run {
                    putExtra("SHOULD_SHOW_SKIP", true)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Each label comes from the preference strings, with the string resource as fallback.
     */
    private fun updateButtonLabels() {
        binding?.run {
            btnNotify.text = getPreferenceString("notifyMe", R.string.notify_me)
            btnAddToBag.text = getPreferenceString("addToBag", R.string.add_to_bag)
            btnViewShades.text = getPreferenceString("tryOn", R.string.try_our_proudct)
        }
    }


    override fun onDataLoaded() {
        binding?.run {
            if (llBottom.visibility == View.GONE)
                llBottom.visibility = View.GONE

            if (btnNotify.visibility == View.GONE)
                // Notify becomes visible once data loads; onPositionSelected later swaps it for
                // add-to-bag.
                btnNotify.visibility = View.VISIBLE

            if (btnAddToBag.visibility == View.VISIBLE)
                btnAddToBag.visibility = View.GONE

            arguments?.run {
                // Share is one-shot: the flag is cleared in the arguments before sharing, so later
                // loads or position changes do not share again. The cast requires the host to be a
                // DrawerActivity.
                if (getBoolean("share", false)) {
                    putBoolean("share", false)
                    (parentActivity as DrawerActivity).shareFragment(currentFragment)
                }
            }
        }
    }

    override fun onLoadFailed() {
        // Refreshes the host's options menu; the product-click and combo callbacks reuse this for
        // the same refresh.
        parentActivity.invalidateOptionsMenu()
    }

    override fun onProductClicked(
        slug: String,
        source: String,
        product: Product
    ) {
    onLoadFailed()
    }

    override fun onFreeProductOffer(
        freeProductId: String,
        freeProductType: FreeProductType,
        offerText: String,
        autoAdd: Boolean,
        slug: String?
    ) {
        (currentFragment as? ProductDetailsFragment)?.let {
            // Acts only while a details screen is current, and the single offered id is wrapped in
            // a one-element list.
            showFreeProductSelection(it, listOf(freeProductId), freeProductType, offerText, autoAdd, slug)
        }
    }

    override fun onComboProductSelected(
        product: ComboProductDataResponse?,
        source: String
    ) {
        // Refreshes the options menu, then shows the success message.
        onLoadFailed()
        showMessage(
            getPreferenceString(
                "succesfullyAdded",
                R.string.added_product_to_bag
            )
        )
    }

    override fun onButtonsUpdated(showTryOn: Boolean, showTryOnItem: Boolean) {
        // Ignored unless a details screen is current. showTryOnItem sets both the label and
        // tryOnEnabled, so the label matches what the click will do; showTryOn alone controls
        // visibility.
        if (currentFragment is ProductDetailsFragment) {
            tryOnEnabled = showTryOnItem
            binding?.run {
                if(showTryOnItem) {
                    binding?.btnViewShades?.text = getPreferenceString("tryOn", R.string.try_our_proudct)
                }else {
                    binding?.btnViewShades?.text = getPreferenceString("viewShades", R.string.view_shades)
                }
                if (showTryOn) {
                    if (btnViewShades.visibility == View.GONE) {
                        btnViewShades.visibility = View.VISIBLE
                    }
                } else {
                    if (btnViewShades.visibility == View.VISIBLE) {
                        btnViewShades.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun openLookBook(slug: String, source: String) {
        // Opens the look book screen for the given slug.
        startActivity(
            LookBookDetailsActivity.createIntent(
                parentActivity,
                slug
            )
        )
    }


    override fun onPositionSelected(position: Int) {
        binding?.run {
            // Hides the bottom bar and notify and shows add-to-bag. A pending add_to_cart is
            // consumed once by clicking that button, which routes to addToBagInFragment, and a
            // pending share is consumed as in onDataLoaded.
            llBottom.visibility = View.GONE
            btnNotify.visibility = View.GONE
            btnAddToBag.visibility = View.VISIBLE
            arguments?.run {
                if (getBoolean("add_to_cart", false)) {
                    putBoolean("add_to_cart", false)
                    btnAddToBag.performClick()
                }

                if (getBoolean("share", false)) {
                    putBoolean("share", false)
                    (parentActivity as DrawerActivity).shareFragment(currentFragment)
                }
            }
        }
    }

    override fun onVideoSelected(videoLabel: String, videoId: Int) {
       (currentFragment as? ProductDetailsFragment)?.selectVideo(videoLabel, videoId)
    }

    override fun refreshOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    override fun onMessage(text: String) {
        // Messages from the child replace the add-to-bag label until another message arrives or
        // the view is recreated.
        binding?.btnAddToBag?.text = text
    }

    override fun onVideoShared(videoUrl: String, imageUrl: String, title: String) {
        // Shares through the activity's share view model as a video tagged with screen name Home,
        // using the video URL as the link and the title as the message.
        parentActivity.baseShareViewModel.share(
            ShareType.VIDEO,
            ShareBottomSheetConfig(
                shareUrl = videoUrl,
                shareMessage = title,
                screenName = "Home"
            )
        )
    }


    override fun onBackStackChanged() {
        // Called by the child manager (registered in onCreate) whenever its back stack changes.
        // The top child is passed to the drawer activity for configuration; then the bottom bar
        // hides for a details screen, and all three buttons hide for the cart. Other child types
        // leave the buttons as they were.
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        (parentActivity as DrawerActivity).configureForFragment(fragment)
        binding?.let {
            when (fragment) {
                is ProductDetailsFragment -> {
                    it.llBottom.visibility = View.GONE
                }
                is CartFragment -> {
                    it.run {
                        llBottom.visibility = View.GONE
                        btnNotify.visibility = View.GONE
                        btnAddToBag.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.appComponent.inject(this)
        // parentActivity is set only for a DrawerActivity host. Any other host leaves it
        // uninitialised, and its first read, in onViewCreated at the latest, throws.
        if (context is DrawerActivity) {
            parentActivity = context as BaseActivityCustomerEvent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the child manager, so only this fragment's nested transactions trigger
        // onBackStackChanged.
        childFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductDetailsParentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding lives only between onCreateView and onDestroyView. Every use goes through
        // binding?., so callbacks arriving after the view is gone do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are routed before labels and click listeners are set. The subscription reruns
        // the same routing when the activity delivers another instance of this fragment type, and
        // then puts this instance back in the drawer.
        handleArguments(arguments)
        updateButtonLabels()
        parentActivity.subscribeToEvent(
            ProductDetailsParentFragment::class.java,
            { fragment ->
                this.arguments?.clear()
                // The current bundle is cleared first and then replaced by the incoming instance's
                // arguments.
                this.arguments = fragment.arguments
                handleArguments(this.arguments)
                replaceDrawerFragment(this@ProductDetailsParentFragment)
            })

        binding?.run {
            btnNotify.setOnClickListener {
                notifyMeInFragment()
            }
            btnViewShades.setOnClickListener {
                tryOnInFragment()
            }
            btnAddToBag.setOnClickListener {
                addToBagInFragment()
            }
        }
    }

    override fun onCloseRequested() {
        /*no-opp*/
    }

    fun setUnusedFlag(value: Boolean) {
    }

    companion object

}
