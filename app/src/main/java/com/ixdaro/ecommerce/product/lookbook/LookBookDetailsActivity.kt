/*
 * Hosts a lookbook detail screen in a fragment container and uses the launching intent to decide
 * how to open it: from a parcelled lookbook, from a slug (deep link or plain extra), or from a
 * numeric id. Load and selection callbacks from the detail fragment show and colour the add-to-bag
 * bar. Back-stack changes swap the toolbar title, the menu items and the bar when a cart or
 * wishlist fragment comes on top. The add-to-bag and share actions read their state from whichever
 * LookBookDetailsFragment is current. Intents built by the companion helpers can carry one-shot
 * flags that start add-to-cart or share on the first selection callback.
 */
package com.ixdaro.ecommerce.product.lookbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiverImpl
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ActivityLookBookDetailsBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.model.Lookbook
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment
import kotlin.jvm.JvmStatic
import org.parceler.Parcels

open class LookBookDetailsActivity : BaseActivityCustomer(), FragmentManager.OnBackStackChangedListener, ProductDetailsFragment.ProductDetailsLoadedListener,
    VideoSlider.VideoInteractor {

    /**
     * Cleared in onDestroy so the activity's views are not held after it is destroyed, which is
     * why every use goes through a safe call.
     */
    private var binding: ActivityLookBookDetailsBinding? = null

    private var lookbookId: Long? = null
    private var slug: String? = null
    private var referralCode: String? = null
    private var lookbook: Lookbook? = null

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses from both the system and the toolbar arrow go through backPressedCallback.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_look_book_details)
        App.appComponent.inject(this)
        val isDeepLink = intent.getBooleanExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, false)
        // On the deep-link path the referral code is read only when a slug is present. Without a
        // slug, lookbook and lookbookId both stay null.
        if(isDeepLink) {
            intent.extras?.let {
                if(it.getString("slug") != null) {
                    slug = it.getString("slug")
                    if(it.getString("referralCode") != null) {
                        referralCode = it.getString("referralCode")
                    }
                }
            }
        } else if(intent.getStringExtra("slug") != null) {
            slug = intent.getStringExtra("slug")
        } else {
            // getLong returns 0 when the extra is missing, and lookbook may stay null if no parcel
            // was passed.
            lookbookId = intent.extras?.getLong("id")
            lookbook = Parcels.unwrap(intent.extras?.getParcelable("lookbook"))
        }

        supportFragmentManager.addOnBackStackChangedListener(this)

        setSupportActionBar(binding?.toolbar)
        setCartMenuVisible(true)
        setShareMenuVisible(true)
        setRetakeMenuVisible(false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Order of preference: the parcelled lookbook, then the slug, then the id. The id falls
        // back to 0L when nothing else was supplied.
        lookbook?.run {
            openFragment(LookBookDetailsFragment.newInstance(this))
        } ?: run {
            slug?.let {
                openFragment(LookBookDetailsFragment.newInstanceWithSlug(it, referralCode))
            } ?: run {
                openFragment(LookBookDetailsFragment.newInstanceWithId(lookbookId ?: 0L))
            }
        }

        setupToolbarNavigation()

        binding?.btnAddToBag?.text = getTranslatedString("addToBag", R.string.added_product_to_bag)

        binding?.btnAddToBag?.setOnClickListener {
            refreshDetailsFragment()
        }
    }

    /**
     * If handleBackPress does not consume the press, the callback disables itself so the
     * dispatcher's onBackPressed reaches the next handler instead of coming back here. It then
     * re-enables itself for later presses.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (handleBackPress()) return
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    private fun setupToolbarNavigation() {
        binding?.run {
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun handleBackPress(): Boolean {
        return when {
            // With exactly one back-stack entry the activity finishes through
            // supportFinishAfterTransition instead of popping. With more entries the top one is
            // popped and the cart menu is shown again. With none, popBackStackImmediate returns
            // false and the default back behaviour runs.
            supportFragmentManager.backStackEntryCount == 1 -> {
                supportFinishAfterTransition()
                true
            }
            supportFragmentManager.popBackStackImmediate() -> {
                showBottomBar()
                true
            }
            else -> false
        }
    }

    /**
     * Shows the add-to-bag bar with a cool_grey background when product details load.
     * onPositionSelected shows the same bar in black.
     */
    override fun onDataLoaded() {
        binding?.apply {
            if (btnAddToBag.visibility == View.GONE) {
                btnAddToBag.visibility = View.VISIBLE
            }
            if (llAddToBag.visibility == View.GONE) {
                llAddToBag.visibility = View.VISIBLE
            }
            btnAddToBag.setBackgroundColor(ContextCompat.getColor(this@LookBookDetailsActivity, R.color.cool_grey))
        }
    }

    /**
     * Add to bag hands off to the detail fragment and does nothing when some other fragment fills
     * the container.
     */
    fun refreshDetailsFragment() {
        val selectedFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (selectedFragment is LookBookDetailsFragment) {
            selectedFragment.submitSelectedProducts()
        }
    }

    private fun showBottomBar() {
        setCartMenuVisible(true)
    }

    override fun onPositionSelected(index: Int) {
        binding?.apply {
            if (btnAddToBag.visibility == View.GONE) {
                btnAddToBag.visibility = View.VISIBLE
            }
            if (llAddToBag.visibility == View.GONE) {
                llAddToBag.visibility = View.VISIBLE
            }
            btnAddToBag.setBackgroundColor(ContextCompat.getColor(this@LookBookDetailsActivity, R.color.black))
        }
        // Each flag is reset in the intent before it is acted on, so later selections do not
        // repeat the click or the share. Add-to-cart runs before share when both are set.
        if (intent.getBooleanExtra("add_to_cart", false)) {
            intent.putExtra("add_to_cart", false)
            binding?.btnAddToBag?.performClick()
        }
        if (intent.getBooleanExtra("share", false)) {
            intent.putExtra("share", false)
            onShareClicked()
        }
    }

    override fun onLoadFailed() {
        // No implementation required
    }

    override fun onButtonsUpdated(isLoading: Boolean, isRefreshing: Boolean) {
        // No implementation required
    }

    /**
     * Replaces the translated add-to-bag label with the given message.
     */
    override fun onMessage(text: String) {
        binding?.btnAddToBag?.text = text
    }

    override fun onVideoSelected(videoLabel: String, index: Int) {
        // No implementation required
    }

    override fun onVideoShared(videoUrl: String, imageUrl: String, title: String) {
        baseShareViewModel.share(
            ShareType.VIDEO, ShareBottomSheetConfig(
                shareTitle = title,
                shareUrl = videoUrl,
                from = "Home",
            )
        )
    }

    /**
     * Only cart, detail and wishlist fragments change the toolbar; any other type leaves it as it
     * is. The detail branch does not show the bar again, because only onDataLoaded and
     * onPositionSelected make it visible.
     */
    override fun onBackStackChanged() {
        when (val selectedFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)) {
            is CartFragment -> {
                binding?.toolbar?.title = getTranslatedString("shoppingBag", R.string.shopping_bag)
                setCartMenuVisible(false)
                setShareMenuVisible(false)
                binding?.apply {
                    if (btnAddToBag.visibility == View.VISIBLE) {
                        btnAddToBag.visibility = View.GONE
                    }
                    if (llAddToBag.visibility == View.VISIBLE) {
                        llAddToBag.visibility = View.GONE
                    }
                }
            }
            is LookBookDetailsFragment -> {
                setCartMenuVisible(true)
                setShareMenuVisible(true)
            }
            is WishlistProductsListingFragment -> {
                binding?.toolbar?.title = getTranslatedString("myWishlist", R.string.my_wishlist)
                setCartMenuVisible(true)
                // Only the wishlist branch hides the offers menu.
                setOffersMenuVisible(false)
                setShareMenuVisible(false)
                binding?.apply {
                    if (btnAddToBag.visibility == View.VISIBLE) {
                        btnAddToBag.visibility = View.GONE
                    }
                    if (llAddToBag.visibility == View.VISIBLE) {
                        llAddToBag.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Sharing happens only for LookBookDetailsFragment and only when the first look has a
     * non-blank short URL; in every other case the click does nothing. The link, image and share
     * name all come from that first look.
     */
    override fun onShareClicked() {
        when (val selectedFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)) {
            is LookBookDetailsFragment -> {
                val response = selectedFragment.lookbookData
                val look = response?.lookDataResponses?.firstOrNull()
                val branchLink = look?.genericUrlShortner?.shortUrl.orEmpty()
                val branchImage = look?.assets?.findImageUrl(ImageSize.Img200x200).orEmpty()
                // The referral code stored under deepLinkReferQuery is used, or an empty string
                // when nothing is stored.
                val referCode: String = sharedPreferencesManager.getString("deepLinkReferQuery", "")
                val analytics = ShareData(
                    category = selectedFragment.currentLookSlug,
                    productString = selectedFragment.productsJson,
                    analyticRoute = ANALYTICS.LOOKDETAIL
                )
                if (branchLink.isNotBlank()) {
                    // The share URL is the short link with referral data added; the bare short
                    // link is passed as the slug.
                    val deepLink = IxdaRoUtility.buildDeepLinkWithReferral(branchLink, sharedPreferencesManager, referCode)
                    baseShareViewModel.share(
                        type = ShareType.LOOKBOOK, dataValue = ShareObject(
                            shareType = ShareType.LOOKBOOK, shareData = analytics, bottomSheetConfig = ShareBottomSheetConfig(
                                shareName = response?.lookDataResponses?.firstOrNull()?.cmsText,
                                shareUrl = deepLink,
                                slug = branchLink,
                                imageUrlToLoad = branchImage,
                                from = "Lookbook"
                            )
                        )
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, slug: String?): Intent {
            val i = Intent(context, LookBookDetailsActivity::class.java)
            i.putExtra("slug", slug)
            i.putExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
            return i
        }

        @JvmStatic
        fun createAddToCartIntent(context: Context?, slug: String?): Intent {
            val i = createIntent(context, slug)
            i.putExtra("add_to_cart", true)
            return i
        }

        @JvmStatic
        fun createShareIntent(context: Context?, slug: String?): Intent {
            val i = createIntent(context, slug)
            i.putExtra("share", true)
            return i
        }
    }
}
